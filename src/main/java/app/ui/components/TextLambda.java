/*
 * Stores the arguments of a plain-string text call plus two change-flag words and a default-flag
 * word, and on invocation passes them with the Composer to TextKt.b, returning Unit.
 */
package app.ui.components;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final long color;
    public final long fontSize;
    public final FontWeight fontWeight;
    public final FontFamily fontFamily;
    public final long letterSpacing;
    public final TextAlign textAlign;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final TextStyle style;
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;

    /**
     * Every parameter goes to the same-named field; the three flag ints are kept so invoke can
     * rebuild the flags it passes at call time.
     */
    public TextLambda(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, int changedFlags, int changedFlags1, int defaultFlags) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.style = style;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The second argument is cast to Integer only to check its type; null or another type
        // throws, and its value is ignored.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Only the first flag word gets bit 0 set: stored 8 becomes 9 before updateChangedFlags,
        // while changedFlags1 below goes in as stored.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int $dirty1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags1);
        // After style come the composer, the two updated flag words, then defaultFlags unchanged;
        // keep this in step with the constructor if parameters move.
        TextKt.b(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, $dirty, $dirty1, defaultFlags);
        return Unit.INSTANCE;
    }
}
