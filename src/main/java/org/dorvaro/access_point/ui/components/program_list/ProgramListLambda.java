/*
 * Holds one captured object and two ints, and when invoked as a (Composer, Integer) function
 * forwards them to one of two restart entry points picked by selector. Selector 0 casts the
 * captured object to Modifier and calls invokeEmptyProgramsList. Every other value casts it to
 * AppVm and calls appScreenContent.
 */
package org.dorvaro.access_point.ui.components.program_list;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import org.dorvaro.access_point.ui.screen.AppScreenKt;
import org.dorvaro.access_point.ui.vm.AppVm;

public final class ProgramListLambda implements Function2 {

    /**
     * Set once in the constructor, it fixes which branch of invoke runs and so which type captured
     * must hold. A mismatch makes the cast in invoke throw ClassCastException.
     */
    public final int selector;

    public final Object captured;
    public final int intArg1;
    public final int intArg2;

    /**
     * The parameters arrive as intArg1, intArg2, selector and then captured, an order unlike the
     * field order.
     */
    public ProgramListLambda(int i, int i2, int i3, Object obj) {
        this.selector = i3;
        this.captured = obj;
        this.intArg1 = i;
        this.intArg2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.selector) {
            case 0:
                // p1 must be a non-null Integer, because it is unboxed with intValue.
                return EmptyProgramsListKt.invokeEmptyProgramsList((Modifier) captured, intArg1, intArg2, (Composer) p0, ((Integer) p1).intValue());
            default:
                return AppScreenKt.appScreenContent((AppVm) captured, intArg1, intArg2, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
