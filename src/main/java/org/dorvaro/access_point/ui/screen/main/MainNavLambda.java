/*
 * Captures a DestinationsNavigator, a MainVm and an int, and on invoke passes them with the
 * Composer and Integer to MainScreenKt. Selector 0 calls recomposeMainTopBar, and every other
 * value calls recomposeTvMainScreen. Both targets take the same arguments, so only the selector
 * tells them apart.
 */
package org.dorvaro.access_point.ui.screen.main;

import androidx.compose.runtime.Composer;

import com.ramcosta.composedestinations.navigation.DestinationsNavigator;

import kotlin.jvm.functions.Function2;

import org.dorvaro.access_point.ui.vm.MainVm;

public final class MainNavLambda implements Function2 {

    public final int selector;

    public final DestinationsNavigator navigator;
    public final MainVm vm;
    public final int intArg;

    /**
     * The int precedes the selector in the argument list.
     */
    public MainNavLambda(DestinationsNavigator destinationsNavigator, MainVm mainVm, int i, int i2) {
        this.selector = i2;
        this.navigator = destinationsNavigator;
        this.vm = mainVm;
        this.intArg = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(final Object p0, Object p1) {
        switch (this.selector) {
            case 0:
                return MainScreenKt.recomposeMainTopBar(navigator, vm, intArg, (Composer) p0, ((Integer) p1).intValue());
            default:
                return MainScreenKt.recomposeTvMainScreen(navigator, vm, intArg, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
