/*
 * One-argument callback bound to a MutableState that routes the incoming value by variant number.
 * Variants 0 to 5 hand a Boolean or Orientation, together with the state, to player-screen and
 * video-screen helpers; variant 6 writes substituted text, variant 7 stores a list, and any other
 * variant forwards a FocusState to the stream item's focus handler. Each branch casts the argument
 * directly, so its runtime type must match the variant.
 */
package org.dorvaro.access_point.ui.screen.player;

import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.dorvaro.access_point.domain.Orientation;
import org.dorvaro.access_point.ui.components.StreamItemTVKt;

public final class StateUpdateFunction implements Function1 {
    public final int variant;
    public final MutableState state;

    public StateUpdateFunction(MutableState mutableState, int variant) {
        this.variant = variant;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        AnnotatedString annotatedString;
        int i = this.variant;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                return PlayerScreenKt.onFullscreenToggled(mutableState, ((Boolean) obj).booleanValue());
            case 1:
                return PlayerScreenKt.updateOrientationState(mutableState, (Orientation) obj);
            case 2:
                return PlayerScreenKt.onFullscreenChanged(mutableState, ((Boolean) obj).booleanValue());
            case 3:
                return VideoScreenKt.onFullscreenUp(mutableState, ((Boolean) obj).booleanValue());
            case 4:
                return VideoScreenKt.onFullscreenDown(mutableState, ((Boolean) obj).booleanValue());
            case 5:
                return VideoScreenKt.updateOrientation(mutableState, (Orientation) obj);
            case 6:
                TextAnnotatedStringNode.TextSubstitutionValue textSubstitutionValue = (TextAnnotatedStringNode.TextSubstitutionValue) obj;
                // When the value's c flag is true its b string is written to the state, otherwise
                // its a string; either way invoke returns Unit.
                if (textSubstitutionValue.c) {
                    annotatedString = textSubstitutionValue.b;
                } else {
                    annotatedString = textSubstitutionValue.a;
                }
                mutableState.setValue(annotatedString);
                return Unit.INSTANCE;
            case 7:
                List list = (List) obj;
                // Only this branch checks for a null state; with null the list is dropped and Unit
                // is still returned.
                if (mutableState != null) {
                    mutableState.setValue(list);
                }
                return Unit.INSTANCE;
            default:
                // Every variant from 8 upward lands here.
                return StreamItemTVKt.onStreamFocusChanged(mutableState, (FocusState) obj);
        }
    }
}
