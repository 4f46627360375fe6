/*
 * Restart lambda for stream item composables. When invoked with a Composer and an Integer flags
 * value, it calls one of four recompose functions: the compact item, its content, the full item,
 * or its content. Every call gets the same captured stream, callbacks, text and changed value,
 * plus the composer and flags supplied at invocation.
 */
package app.ui.lambda2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.dorvaro.access_point.domain.Stream;
import org.dorvaro.access_point.ui.components.StreamItemCompactKt;
import org.dorvaro.access_point.ui.components.StreamItemKt;

public final class StreamItemLambda implements Function2 {
    // Selects which composable invoke restarts.
    public final int kind;
    public final Stream stream;
    public final Function1 callback;
    public final String text;
    public final Function1 extraCallback;
    /**
     * Captured at creation and passed unchanged on each invocation, unlike the flags argument,
     * which is supplied fresh with every call.
     */
    public final int changed;

    public StreamItemLambda(Stream stream, Function1 callback, String text, Function1 extraCallback, int changed, int kind) {
        this.kind = kind;
        this.stream = stream;
        this.callback = callback;
        this.text = text;
        this.extraCallback = extraCallback;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        // The second argument must be a non-null Integer; unboxing a null throws.
        int intValue = ((Integer) flags).intValue();
        switch (this.kind) {
            case 0:
                return StreamItemCompactKt.recomposeStreamItemCompact(this.stream, this.callback, this.text, this.extraCallback, this.changed, composer, intValue);
            case 1:
                return StreamItemCompactKt.recomposeStreamItemCompactContent(this.stream, this.callback, this.text, this.extraCallback, this.changed, composer, intValue);
            case 2:
                return StreamItemKt.recomposeStreamItem(this.stream, this.callback, this.text, this.extraCallback, this.changed, composer, intValue);
            default:
                return StreamItemKt.recomposeStreamItemContent(this.stream, this.callback, this.text, this.extraCallback, this.changed, composer, intValue);
        }
    }
}
