/*
 * Captures every argument of an annotated-text call and, when invoked with a Composer, replays
 * them to TextKt.c, returning Unit.
 */
package app.ui.components;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AnnotatedTextLambda implements Function2 {
    public final AnnotatedString text;
    public final Modifier modifier;
    public final long color;
    public final long fontSize;
    public final long letterSpacing;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final Map inlineContent;
    public final Function1 onTextLayout;
    public final TextStyle style;

    /**
     * Each argument except changedFlags lands in a same-named field, and those fields are passed
     * in this same order at the call below.
     */
    public AnnotatedTextLambda(AnnotatedString text, Modifier modifier, long color, long fontSize, long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent, Function1 onTextLayout, TextStyle style, int changedFlags) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.inlineContent = inlineContent;
        this.onTextLayout = onTextLayout;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Both arguments must have the types cast here: a non-Composer throws ClassCastException,
        // and a null or non-Integer second argument fails on the next line even though its value
        // is never read.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The changed flags are fixed here; the constructor's flags are not used.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(24577);
        // Argument order matches the constructor, with the composer and the fixed flags appended;
        // swapping two of the long parameters such as color and fontSize would still compile.
        TextKt.c(text, modifier, color, fontSize, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout, style, composer, $dirty);
        // Any result of TextKt.c is discarded and Unit.INSTANCE is returned instead.
        return Unit.INSTANCE;
    }
}
