/*
 * Click handler for a stream list item that forwards its five captured values to either the
 * compact or the full item's click function, depending on kind. Kind 0 picks the compact one;
 * every other value picks the full one.
 */
package app.ui.lambda2;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.dorvaro.access_point.domain.Stream;
import org.dorvaro.access_point.ui.components.StreamItemCompactKt;
import org.dorvaro.access_point.ui.components.StreamItemKt;

public final class StreamItemClickLambda implements Function0 {
    // Selects which click handler invoke runs.
    public final int kind;
    public final Stream stream;
    public final Function1 callback;
    public final Context context;
    public final String text;
    public final Function1 extraCallback;

    public StreamItemClickLambda(Stream stream, Function1 callback, Context context, String text, Function1 extraCallback, int kind) {
        this.kind = kind;
        this.stream = stream;
        this.callback = callback;
        this.context = context;
        this.text = text;
        this.extraCallback = extraCallback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Both targets get the same arguments in the same order, so one set of fields
                // serves both item styles. The result is returned to the caller unchanged.
                return StreamItemCompactKt.onStreamItemCompactClick(stream, callback, context, text, extraCallback);
            }
            default: {
                return StreamItemKt.onStreamItemClick(stream, callback, context, text, extraCallback);
            }
        }
    }
}
