/*
 * Wraps a color, a text style and a content callback so that, when invoked with a Composer, they
 * are handed to ProvideContentColorTextStyleKt.a with refreshed change flags, returning Unit.
 */
package app.ui.theme;

import androidx.compose.material3.internal.ProvideContentColorTextStyleKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentColorTextStyleLambda implements Function2 {
    public final long color;
    public final TextStyle textStyle;
    public final Function2 content;
    public final int changedFlags;

    public ContentColorTextStyleLambda(long color, TextStyle textStyle, Function2 content, int changedFlags) {
        this.color = color;
        this.textStyle = textStyle;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) intObj).intValue();
        // Setting bit 0 turns stored flags of 2 into 3 before updateChangedFlags; the incoming
        // Integer's value above is read but discarded.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ProvideContentColorTextStyleKt.a(color, textStyle, content, composer, $dirty);
        return Unit.INSTANCE;
    }
}
