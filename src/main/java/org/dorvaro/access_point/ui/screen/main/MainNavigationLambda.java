/*
 * Turns one String argument into a navigation call on the captured DestinationsNavigator. The
 * selector picks one of six MainScreenKt helpers: selectors 0 to 4 each map to their own helper,
 * and any other value goes to navigateToPlayerById.
 */
package org.dorvaro.access_point.ui.screen.main;

import com.ramcosta.composedestinations.navigation.DestinationsNavigator;

import kotlin.jvm.functions.Function1;

public final class MainNavigationLambda implements Function1 {

    public final int selector;

    public final DestinationsNavigator navigator;

    public MainNavigationLambda(DestinationsNavigator destinationsNavigator, int selector) {
        this.selector = selector;
        this.navigator = destinationsNavigator;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return MainScreenKt.navigateToPlayerFromStreams(navigator, (String) obj);
            case 1:
                return MainScreenKt.navigateToPlayerLink(navigator, (String) obj);
            case 2:
                return MainScreenKt.navigateToVideo(navigator, (String) obj);
            case 3:
                return MainScreenKt.navigateToVideoById(navigator, (String) obj);
            case 4:
                return MainScreenKt.navigateToPlayer(navigator, (String) obj);
            default:
                return MainScreenKt.navigateToPlayerById(navigator, (String) obj);
        }

    }
}
