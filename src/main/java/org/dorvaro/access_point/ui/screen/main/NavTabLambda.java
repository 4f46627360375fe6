/*
 * Captures a NavTab and forwards it, with invoke's Composer and Integer, to MainScreenKt. Selector
 * 0 calls navTabIcon and every other value calls navTabLabel.
 */
package org.dorvaro.access_point.ui.screen.main;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class NavTabLambda implements Function2 {

    public final int selector;

    public final NavTab tab;

    public NavTabLambda(NavTab navTab, int selector) {
        this.selector = selector;
        this.tab = navTab;
    }

    @Override
    public final Object invoke(final Object p0, Object p1) {
        switch (this.selector) {
            case 0:
                return MainScreenKt.navTabIcon(tab, (Composer) p0, ((Integer) p1).intValue());
            default:
                return MainScreenKt.navTabLabel(tab, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
