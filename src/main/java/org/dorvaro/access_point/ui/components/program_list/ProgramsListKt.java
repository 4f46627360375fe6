package org.dorvaro.access_point.ui.components.program_list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.dorvaro.access_point.domain.Slot;

/**
 * Chooses between the filled and the empty program list. A null or empty slot list always shows
 * the empty one.
 */
public final class ProgramsListKt {
    public static final void ProgramsList(Modifier modifier, List<Slot> list, Function0<Unit> onClick, Composer composer, int i, int i2) {
        final Modifier modifier2;
        final List<Slot> emptyList;
        Function0<Unit> function0;
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1715091070);
        int changed;
        // Bits 1, 2 and 4 of i2 mark modifier, list and onClick as defaulted. Each defaulted
        // parameter gets its slot in changed forced to all ones: 6, 48 or 384.
        if ((i2 & 1) != 0) {
            changed = i | 6;
        } else if ((i & 6) == 0) {
            changed = (composerImpl.changed(modifier) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        if ((i2 & 2) != 0) {
            changed |= 48;
        } else if ((i & 48) == 0) {
            changed |= composerImpl.changedInstance(list) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            changed |= 384;
        } else if ((i & 384) == 0) {
            changed |= composerImpl.changedInstance(onClick) ? 256 : 128;
        }
        // 147 = 1|2|16|128 and 146 = 2|16|128. The second argument is false only when bit 0 is
        // clear and all three slots took their lower value (2, 16, 128).
        if (composerImpl.shouldExecute((changed & 147) != 146, changed & 1)) {
            modifier2 = (i2 & 1) != 0 ? Modifier.Companion : modifier;
            if ((i2 & 2) != 0) {
                // A defaulted list becomes null, and the check below sends null to the empty list.
                emptyList = null;
            } else {
                emptyList = list;
            }
            if ((i2 & 4) != 0) {
                // Remembered no-op default for onClick
                Object remembered = composerImpl.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0<Unit>) ProgramsListKt::defaultOnClick;
                    composerImpl.updateRememberedValue(remembered);
                }
                function0 = (Function0<Unit>) remembered;
            } else {
                function0 = onClick;
            }
            if (emptyList != null && !emptyList.isEmpty()) {
                composerImpl.startReplaceGroup(1064930011);
                // 1022 keeps bits 1 to 9, which are the three parameter slots without bit 0.
                FilledProgramsListKt.FilledProgramsList(modifier2, emptyList, function0, composerImpl, changed & 1022, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1064928424);
                // 14 keeps bits 1 to 3, only the modifier slot, because the empty list takes no
                // items or callback.
                EmptyProgramsListKt.EmptyProgramsList(modifier2, composerImpl, changed & 14, 0);
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
            // This branch captures the incoming arguments, not resolved defaults.
            modifier2 = modifier;
            emptyList = list;
            function0 = onClick;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Selector 1 goes back through programsListContent into ProgramsList with the same
            // arguments and i2.
            scope.updateScope((c, i3) -> programsListContent(modifier2, emptyList, function0, i, i2, c, i3));
        }
    }

    private static final Unit ProgramsList$lambda$0$0() {
        return Unit.INSTANCE;
    }

    private static final Unit ProgramsList$lambda$1(Modifier modifier, List list, Function0 onClick, int i, int i2, Composer composer, int i3) {
        // Bit 0 of i is forced on before the value passes through RecomposeScopeImplKt.a.
        ProgramsList(modifier, list, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    public static Unit programsListContent(Modifier modifier, List list, Function0 onClick, int i, int i2, Composer composer, int i3) {
        return ProgramsList$lambda$1(modifier, list, onClick, i, i2, composer, i3);
    }

    /**
     * Named target for the no-op default click handler. It only returns Unit.
     */
    public static Unit defaultOnClick() {
        return ProgramsList$lambda$0$0();
    }
}
