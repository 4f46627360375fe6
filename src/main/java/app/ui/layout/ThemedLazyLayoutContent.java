/*
 * Replays one of two composable calls using four stored objects. For kind 0 they are cast as item
 * provider, modifier, prefetch state and measure policy for LazyLayoutKt.a. For any other kind
 * they are cast as color scheme, shapes, typography and content for MaterialThemeKt.b. Callers
 * must store the objects in the order that kind casts them, or invoke throws ClassCastException.
 */
package app.ui.layout;

import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemedLazyLayoutContent implements Function2 {
    // 0 runs the lazy layout, anything else the material theme
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The changed argument is not stored. Each branch passes its own fixed flags constant instead.
     */
    public ThemedLazyLayoutContent(Object first, Object second, Object third, Object fourth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public final Object invoke(Object obj, Object obj2) {
        // Every nonzero kind, negative values included, takes the theme branch.
        if (this.kind != 0) {
            ColorScheme colorScheme = (ColorScheme) this.first;
            Shapes shapes = (Shapes) this.second;
            Typography typography = (Typography) this.third;
            Function2 function2 = (Function2) this.fourth;
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            // The constant 385 is passed through updateChangedFlags on every call.
            int changed = RecomposeScopeImplKt.updateChangedFlags(385);
            MaterialThemeKt.b(colorScheme, shapes, typography, function2, composer, changed);
            return Unit.INSTANCE;
        }
        Function0 itemProvider = (Function0) this.first;
        Modifier modifier = (Modifier) this.second;
        LazyLayoutPrefetchState lazyLayoutPrefetchState = (LazyLayoutPrefetchState) this.third;
        LazyLayoutMeasurePolicy lazyLayoutMeasurePolicy = (LazyLayoutMeasurePolicy) this.fourth;
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lazy layout branch always starts from flags value 1, whatever was passed at
        // construction.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        LazyLayoutKt.a(itemProvider, modifier, lazyLayoutPrefetchState, lazyLayoutMeasurePolicy, composer2, changed);
        return Unit.INSTANCE;
    }
}
