/*
 * Supplies a two-argument callback that takes a Composer and an Integer and, by the kind fixed at
 * construction, hands the stored navigator to one of two stream-info composables, returning
 * whatever that call returns.
 */
package app.navigation;

import androidx.compose.runtime.Composer;

import com.ramcosta.composedestinations.navigation.DestinationsNavigator;

import kotlin.jvm.functions.Function2;

import org.dorvaro.access_point.ui.screen.stream_info.StreamInfoScreenKt;

public final class StreamInfoLambda implements Function2 {
    public final int kind;
    public final DestinationsNavigator navigator;

    public StreamInfoLambda(DestinationsNavigator destinationsNavigator, int kind) {
        this.kind = kind;
        navigator = destinationsNavigator;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        Composer composer = (Composer) composerObj;
        int $dirty = ((Integer) intObj).intValue();
        // Only kind 0 picks streamInfoScreen; every other value, negative ones included, falls to
        // streamInfoContent.
        switch (kind) {
            case 0:
                return StreamInfoScreenKt.streamInfoScreen(navigator, composer, $dirty);
            default:
                return StreamInfoScreenKt.streamInfoContent(navigator, composer, $dirty);
        }
    }
}
