/*
 * Restart lambda for the TV stream item: when invoked with a Composer and an Integer, it calls
 * either the item's or its content's recompose function. Kind 0 selects the item and any other
 * value selects the content. Both get the captured stream, callback, text and changed value.
 */
package app.ui.lambda2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.dorvaro.access_point.domain.Stream;
import org.dorvaro.access_point.ui.components.StreamItemTVKt;

public final class StreamItemTvLambda implements Function2 {
    // Selects which composable invoke restarts.
    public final int kind;
    public final Stream stream;
    public final Function1 callback;
    public final String text;
    public final int changed;

    public StreamItemTvLambda(Stream stream, Function1 callback, String text, int changed, int kind) {
        this.kind = kind;
        this.stream = stream;
        this.callback = callback;
        this.text = text;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        // The flags argument must be a non-null Integer; a null throws when unboxed.
        int intValue = ((Integer) flags).intValue();
        switch (this.kind) {
            case 0:
                return StreamItemTVKt.recomposeStreamItemTv(this.stream, this.callback, this.text, this.changed, composer, intValue);
            default:
                return StreamItemTVKt.recomposeStreamItemTvContent(this.stream, this.callback, this.text, this.changed, composer, intValue);
        }
    }
}
