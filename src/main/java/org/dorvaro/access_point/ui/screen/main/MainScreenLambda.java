/*
 * Captures an int and, on invoke, passes it with the Composer and Integer to one of three targets.
 * Selector 0 calls MainScreenKt.topBarLogo, selector 1 calls topBarIconButton, and any other value
 * calls PlayerContentKt.updatePreloader.
 */
package org.dorvaro.access_point.ui.screen.main;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import org.dorvaro.access_point.ui.screen.player.PlayerContentKt;

public final class MainScreenLambda implements Function2 {

    public final int selector;

    public final int intArg;

    /**
     * The first argument is the int and the second is the selector.
     */
    public MainScreenLambda(int i, int i2) {
        this.selector = i2;
        this.intArg = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.selector) {
            case 0:
                return MainScreenKt.topBarLogo(intArg, (Composer)p0, ((Integer)p1).intValue());  // Pass intArg as the first argument
            case 1:
                return MainScreenKt.topBarIconButton(intArg, (Composer) p0, ((Integer) p1).intValue());
            default:
                return PlayerContentKt.updatePreloader(intArg, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
