/*
 * Zero-argument navigation handler that holds one DestinationsNavigator. Kind 0 runs the about
 * screen's navigate function and any other kind runs the stream info screen's; each is given the
 * navigator and its result is returned.
 */
package app.ui.navigation;

import com.ramcosta.composedestinations.navigation.DestinationsNavigator;

import kotlin.jvm.functions.Function0;

import org.dorvaro.access_point.ui.screen.about.AboutScreenKt;
import org.dorvaro.access_point.ui.screen.stream_info.StreamInfoScreenKt;

public final class NavigatorLambda implements Function0 {
    // Selects which screen's navigation action invoke runs.
    public final int kind;
    public final DestinationsNavigator navigator;

    /**
     * The navigator is stored as given and reused every time invoke runs.
     */
    public NavigatorLambda(DestinationsNavigator destinationsNavigator, int kind) {
        this.kind = kind;
        this.navigator = destinationsNavigator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return AboutScreenKt.onAboutNavigate(navigator);
            }
            default: {
                return StreamInfoScreenKt.onStreamInfoNavigate(navigator);
            }
        }
    }
}
