/*
 * Renders a list of Slot items as a composable. A non-null, non-empty list goes to
 * FilledProgramsList, and a null or empty one goes to EmptyProgramsList. ProgramsList builds a
 * changed mask from the caller's $changed and $default bits, skips its body when nothing relevant
 * changed, and resolves defaulted parameters to Modifier.Companion, a null list and a remembered
 * no-op click. On exit it registers a restart lambda that calls programsListContent, which goes
 * through ProgramsList$lambda$1 back into ProgramsList.
 */
package org.dorvaro.access_point.ui.components.program_list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.dorvaro.access_point.domain.Slot;

public final class ProgramsListKt {
    /**
     * Each parameter owns a three-bit slot in $changed, starting at bits 1, 4 and 7. Bit 0 is the
     * force flag that the restart path sets.
     */
    public static final void ProgramsList(Modifier modifier, List<Slot> list, Function0<Unit> onClick, Composer composer, int $changed, int $default) {
        final Modifier resolvedModifier;
        final List<Slot> slots;
        Function0<Unit> onItemClick;
        composer.startRestartGroup(-1715091070);
        int changed;
        // Bits 1, 2 and 4 of $default mark modifier, list and onClick as defaulted. Each defaulted
        // parameter gets its slot in changed forced to all ones: 6, 48 or 384.
        if (($default & 1) != 0) {
            changed = $changed | 6;
        } else if (($changed & 6) == 0) {
            // Within the modifier slot, 4 means different and 2 means same. A slot that the caller
            // already filled is kept as it is.
            changed = (composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            changed = $changed;
        }
        if (($default & 2) != 0) {
            changed |= 48;
        } else if (($changed & 48) == 0) {
            // changedInstance compares by reference, so a new list object with equal contents
            // still yields 32.
            changed |= composer.changedInstance(list) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            changed |= 384;
        } else if (($changed & 384) == 0) {
            changed |= composer.changedInstance(onClick) ? 256 : 128;
        }
        // Mask 147 is bit 0 plus the low bit of each slot (1+2+16+128). With modifier 2, list 16
        // and onClick 128 and no force bit, the masked value is 146 and the body may be skipped.
        // With a changed list (32), the masked value is 2+0+128=130, so the body runs.
        if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
            resolvedModifier = ($default & 1) != 0 ? Modifier.Companion : modifier;
            if (($default & 2) != 0) {
                // A defaulted list becomes null, which leads to the EmptyProgramsList branch
                // below.
                slots = null;
            } else {
                slots = list;
            }
            if (($default & 4) != 0) {
                // Remembered no-op default for onClick
                Object remembered = composer.rememberedValue();
                // getEmpty marks a slot with nothing stored, so the method reference is stored on
                // the first composition. Later compositions get that same instance, which keeps
                // onItemClick stable.
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0<Unit>) ProgramsListKt::defaultOnClick;
                    composer.updateRememberedValue(remembered);
                }
                onItemClick = (Function0<Unit>) remembered;
            } else {
                onItemClick = onClick;
            }
            // Each branch has its own replace-group key, so switching between empty and filled
            // replaces the previous branch's group instead of reusing it.
            if (slots != null && !slots.isEmpty()) {
                composer.startReplaceGroup(1064930011);
                // changed & 1022 keeps bits 1 to 9, all three parameter slots, so the child gets
                // the change information for modifier, slots and onItemClick.
                FilledProgramsListKt.FilledProgramsList(resolvedModifier, slots, onItemClick, composer, changed & 1022, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1064928424);
                // changed & 14 keeps only bits 1 to 3, the modifier slot, because
                // EmptyProgramsList takes only the modifier.
                EmptyProgramsListKt.EmptyProgramsList(resolvedModifier, composer, changed & 14, 0);
                composer.endReplaceGroup();
            }
        } else {
            // On a skip the raw arguments are kept, so the restart lambda replays exactly what the
            // caller passed.
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
            slots = list;
            onItemClick = onClick;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Selector 1 goes back through programsListContent into ProgramsList with the same
            // arguments and $default.
            scope.updateScope((c, force) -> programsListContent(resolvedModifier, slots, onItemClick, $changed, $default, c, force));
        }
    }

    private static final Unit ProgramsList$lambda$0$0() {
        return Unit.INSTANCE;
    }

    /**
     * The force argument is ignored. Only the original $changed and $default travel into the
     * re-run.
     */
    private static final Unit ProgramsList$lambda$1(Modifier modifier, List list, Function0 onClick, int $changed, int $default, Composer composer, int force) {
        // Bit 0 of $changed is forced on before the value passes through updateChangedFlags.
        ProgramsList(modifier, list, onClick, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    public static Unit programsListContent(Modifier modifier, List list, Function0 onClick, int $changed, int $default, Composer composer, int force) {
        return ProgramsList$lambda$1(modifier, list, onClick, $changed, $default, composer, force);
    }

    /**
     * This is the remembered default callback. It does nothing and returns Unit.
     */
    public static Unit defaultOnClick() {
        return ProgramsList$lambda$0$0();
    }
}
