/*
 * Packs four unrelated three-argument lambdas into one Function3 class, chosen by kind. They apply
 * a resolved typeface to a span range, forward to BufferedChannel.c, call
 * TopBarKt.TopBarActionIcon, and call AboutScreenKt.aboutContent. first and second are fixed at
 * construction, while the three invoke arguments change per call. Every branch casts both the
 * stored values and the call arguments, so they must match the kind or a ClassCastException is
 * thrown.
 */
package app.text;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.android.style.TypefaceSpan;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;

import org.dorvaro.access_point.ui.components.TopBarKt;
import org.dorvaro.access_point.ui.screen.about.AboutScreenKt;
import org.dorvaro.access_point.ui.vm.AboutVm;

public final class DispatchFunction3 implements Function3 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchFunction3(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                Spannable spannable = (Spannable) this.first;
                androidx.compose.ui.text.platform.a_2 typefaceResolver = (androidx.compose.ui.text.platform.a_2) this.second;
                SpanStyle spanStyle = (SpanStyle) p1;
                int spanStart = (Integer) p2;
                int spanEnd = (Integer) p3;
                // Missing style parts get defaults before the resolver is called. A null weight
                // becomes FontWeight.q, a null style becomes style value 0, and a null synthesis
                // becomes 65535.
                FontFamily fontFamily = spanStyle.f;
                FontWeight fontWeight = spanStyle.c;
                FontWeight fontWeight2 = fontWeight == null ? FontWeight.q : fontWeight;
                FontStyle styleValue = spanStyle.d;
                int fontStyleValue = styleValue != null ? styleValue.a : 0;
                FontStyle fontStyle = new FontStyle(fontStyleValue);
                FontSynthesis fontSynthesis = spanStyle.e;
                int fontSynthesisValue = fontSynthesis != null ? fontSynthesis.a : 65535;
                // The resolver receives family, weight, style and synthesis, and its result is
                // cast to Typeface. A result that is not a Typeface throws ClassCastException.
                Typeface typeface = (Typeface) typefaceResolver.invoke(fontFamily, fontWeight2, fontStyle, new FontSynthesis(fontSynthesisValue));
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE (0x21). Text inserted exactly at
                // either edge of the range therefore does not pick up this typeface.
                spannable.setSpan(new TypefaceSpan(typeface), spanStart, spanEnd, 33);
                return Unit.INSTANCE;
            // Kind 1 puts the stored handler and second value first. It then passes p1 as the
            // exception, p2 unchanged and p3 as the coroutine context. It returns
            // BufferedChannel.c's result rather than Unit.
            case 1:
                Function1 handler = (Function1) this.first;
                Throwable exception = (Throwable) p1;
                CoroutineContext context = (CoroutineContext) p3;
                return BufferedChannel.c(handler, this.second, exception, p2, context);
            case 2:
                // Kind 2 takes first as an Integer and second as a Function0. p1 to p3 are cast to
                // row scope, composer and Integer flags in that order.
                return TopBarKt.TopBarActionIcon((Integer) this.first, (Function0) this.second, (RowScope) p1, (Composer) p2, (Integer) p3);
            default:
                // Every other kind passes first as the Modifier and second as the AboutVm. The
                // call arguments are cast to padding values, composer and Integer flags.
                return AboutScreenKt.aboutContent((Modifier) this.first, (AboutVm) this.second, (PaddingValues) p1, (Composer) p2, (Integer) p3);
        }
    }
}
