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

/**
 * The four Object fields change meaning with kind. The casts in invoke throw ClassCastException if
 * the constructor was given types meant for the other kind.
 */
public final class ThemedLazyLayoutContent implements Function2 {
    // 0 runs the lazy layout, anything else the material theme
    public final int kind;
    public final Object placeableValue;
    public final Object zoomableState;
    public final Object stateOrTypography;
    public final Object block;

    /**
     * The changed argument is not kept. Both branches pass fixed flag values instead.
     */
    public ThemedLazyLayoutContent(Object obj, Object obj2, Object obj3, Object obj4, int changed, int kind) {
        this.kind = kind;
        this.placeableValue = obj;
        this.zoomableState = obj2;
        this.stateOrTypography = obj3;
        this.block = obj4;
    }

    public final Object invoke(Object obj, Object obj2) {
        if (this.kind != 0) {
            ColorScheme colorScheme = (ColorScheme) this.placeableValue;
            Shapes shapes = (Shapes) this.zoomableState;
            Typography typography = (Typography) this.stateOrTypography;
            Function2 function2 = (Function2) this.block;
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            // The theme branch always passes the constant 385, whatever changed was at
            // construction.
            int changed = RecomposeScopeImplKt.updateChangedFlags(385);
            MaterialThemeKt.b(colorScheme, shapes, typography, function2, composer, changed);
            return Unit.INSTANCE;
        }
        Function0 itemProvider = (Function0) this.placeableValue;
        Modifier modifier = (Modifier) this.zoomableState;
        LazyLayoutPrefetchState lazyLayoutPrefetchState = (LazyLayoutPrefetchState) this.stateOrTypography;
        LazyLayoutMeasurePolicy lazyLayoutMeasurePolicy = (LazyLayoutMeasurePolicy) this.block;
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).intValue();
        // The layout branch always passes flag value 1 through updateChangedFlags.
        int a2 = RecomposeScopeImplKt.updateChangedFlags(1);
        LazyLayoutKt.a(itemProvider, modifier, lazyLayoutPrefetchState, lazyLayoutMeasurePolicy, composer2, a2);
        return Unit.INSTANCE;
    }
}
