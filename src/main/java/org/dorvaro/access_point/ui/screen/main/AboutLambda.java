/*
 * Captures a modifier, an AboutVm and two ints. It forwards them, with the Composer and Integer
 * passed to invoke, to one of two restart entry points. Selector 0 calls
 * AboutContentKt.recomposeAboutContent, and any other value calls AboutScreenKt.recomposeContent.
 */
package org.dorvaro.access_point.ui.screen.main;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import org.dorvaro.access_point.ui.screen.about.AboutScreenKt;
import org.dorvaro.access_point.ui.vm.AboutVm;

public final class AboutLambda implements Function2 {

    public final int selector;

    public final Modifier modifier;
    public final AboutVm vm;
    public final int intArg1;
    public final int intArg2;

    /**
     * The two ints come before the selector, which is the last argument.
     */
    public AboutLambda(Modifier modifier, AboutVm aboutVm, int i, int i2, int i3) {
        this.selector = i3;
        this.modifier = modifier;
        this.vm = aboutVm;
        this.intArg1 = i;
        this.intArg2 = i2;
    }

    @Override
    public final Object invoke(final Object p0, Object p1) {
        switch (this.selector) {
            case 0:
                return AboutContentKt.recomposeAboutContent(modifier, vm, intArg1, intArg2, (Composer) p0, ((Integer) p1).intValue());
            default:
                return AboutScreenKt.recomposeContent(modifier, vm, intArg1, intArg2, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
