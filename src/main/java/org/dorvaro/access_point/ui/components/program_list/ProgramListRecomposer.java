/*
 * Captures a modifier, a list, a click callback and two ints. On invoke it forwards them, together
 * with the Composer and Integer it receives, to a restart entry point chosen by selector. Selector
 * 0 calls invokeFilledProgramsList. Any other value calls programsListContent, which re-enters
 * ProgramsList.
 */
package org.dorvaro.access_point.ui.components.program_list;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgramListRecomposer implements Function2 {

    public final int selector;

    public final Modifier modifier;
    public final List items;
    public final Function0 onClick;
    public final int intArg1;
    public final int intArg2;

    /**
     * The selector is the last constructor argument. The two ints before it land unchanged in
     * intArg1 and intArg2, and all values are passed on in the same order.
     */
    public ProgramListRecomposer(Modifier modifier, List list, Function0 function0, int i, int i2, int i3) {
        this.selector = i3;
        this.modifier = modifier;
        this.items = list;
        this.onClick = function0;
        this.intArg1 = i;
        this.intArg2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.selector) {
            case 0:
                return FilledProgramsListKt.invokeFilledProgramsList(modifier, items, onClick, intArg1, intArg2, (Composer) p0, ((Integer) p1).intValue());
            default:
                return ProgramsListKt.programsListContent(modifier, items, onClick, intArg1, intArg2, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
