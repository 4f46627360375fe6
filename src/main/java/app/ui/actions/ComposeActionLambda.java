/*
 * One Function0 class that serves four different Compose callbacks, chosen by kind, with target
 * holding the object each one acts on. Kind 0 clears L on a text node and runs the node helpers.
 * Kind 1 hands an AboutVm to the about screen's action, and kind 2 runs the draw helper on a
 * ripple node. Any other kind resumes the continuation that the recomposer's x() returns.
 */
package app.ui.actions;

import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.material.ripple.AndroidRippleNode;
import androidx.compose.runtime.Recomposer;
import androidx.compose.ui.node.DrawModifierNodeKt;
import androidx.compose.ui.node.LayoutModifierNodeKt;
import androidx.compose.ui.node.SemanticsModifierNodeKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.dorvaro.access_point.ui.screen.about.AboutScreenKt;
import org.dorvaro.access_point.ui.vm.AboutVm;

public final class ComposeActionLambda implements Function0 {
    // Selects which action invoke runs; target's type depends on it.
    public final int kind;
    /**
     * Its type must match kind, or invoke fails with a ClassCastException.
     */
    public final Object target;

    public ComposeActionLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Continuation continuation;
        switch (this.kind) {
            case 0:
                TextStringSimpleNode node = (TextStringSimpleNode) this.target;
                // Resets the node and invalidates its semantics, layout and drawing.
                node.L = null;
                SemanticsModifierNodeKt.a(node);
                LayoutModifierNodeKt.a(node);
                DrawModifierNodeKt.a(node);
                return Boolean.TRUE;
            case 1:
                return AboutScreenKt.onAboutVmAction((AboutVm) this.target);
            case 2:
                DrawModifierNodeKt.a((AndroidRippleNode) this.target);
                return Unit.INSTANCE;
            default:
                Recomposer recomposer = (Recomposer) this.target;
                MutableStateFlow flow = Recomposer.z;
                synchronized (recomposer.c) {
                    continuation = recomposer.x();
                    // Checked under the lock after x() has run: a state at or below ShuttingDown
                    // throws a CancellationException with recomposer.e as its cause, so nothing is
                    // resumed.
                    if (((Recomposer.State) recomposer.u.getValue()).compareTo(Recomposer.State.ShuttingDown) <= 0) {
                        throw ExceptionsKt.CancellationException("Recomposer shutdown; frame clock awaiter will never resume", recomposer.e);
                    }
                }
                // Resumed outside the synchronized block, so the resumed code does not run while
                // recomposer.c is held. A null result is skipped.
                if (continuation != null) {
                    continuation.resumeWith(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
        }
    }
}
