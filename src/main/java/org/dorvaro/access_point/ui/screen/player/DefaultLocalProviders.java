/*
 * Zero-argument function that returns a fixed default value chosen by the provider id it was built
 * with. Ids 0 to 21 each map to one value: an orientation state, zero offsets, null, top bar and
 * navigation bar overrides, a color scheme, booleans, sizes, ripple, shape and typography objects,
 * or the app's colors. Any other id raises an error instead of returning.
 */
package org.dorvaro.access_point.ui.screen.player;

import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.DefaultNavigationBarOverride;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.InteractiveComponentSizeKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.RippleConfiguration;
import androidx.compose.material3.RippleKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.tokens.TypographyTokensKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function0;

import org.dorvaro.access_point.ui.components.TopBarKt;
import org.dorvaro.access_point.ui.theme.AppColorsKt;

/**
 * Selects the branch in invoke; it is fixed at construction, so one instance always yields the
 * same kind of value.
 */
public final class DefaultLocalProviders implements Function0 {
    public final int providerId;

    public DefaultLocalProviders(int providerId) {
        this.providerId = providerId;
    }

    // The unused locals below only read a static field, which initializes its class.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.providerId) {
            case 0:
                return VideoScreenKt.createOrientationState();
            case 1: {
                // Ids 1 and 5 give null as their value after reading the static.
                StaticProvidableCompositionLocal local = BasicText_androidKt.a;
                return null;
            }
            case 2:
                // Ids 2 and 3 each build a new IntOffset from the packed value 0L, so repeated
                // calls return equal but distinct objects.
                return new IntOffset(0L);
            case 3:
                return new IntOffset(0L);
            case 4:
                return TopBarKt.emptyAction();
            case 5: {
                DynamicProvidableCompositionLocal local = SelectionRegistrarKt.a;
                return null;
            }
            case 6:
                return TextSelectionColorsKt.b;
            case 7: {
                DynamicProvidableCompositionLocal local = AppBarKt.a;
                // Ids 7 and 8 read the same static but return different objects: the single-row
                // and the two-rows top app bar override.
                return DefaultSingleRowTopAppBarOverride.a;
            }
            case 8: {
                DynamicProvidableCompositionLocal local = AppBarKt.a;
                return DefaultTwoRowsTopAppBarOverride.a;
            }
            case 9:
                // A new color scheme is built on each call, with 0L passed for every long
                // argument.
                return ColorSchemeKt.d(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1);
            case 10: {
                StaticProvidableCompositionLocal local = ColorSchemeKt.a;
                return Boolean.TRUE;
            }
            case 11:
                // Id 11 returns a boxed 1.0f; ids 10 and 12 return TRUE and id 14 returns FALSE.
                return Float.valueOf(1.0f);
            case 12: {
                HorizontalAlignmentLine line = InteractiveComponentSizeKt.a;
                return Boolean.TRUE;
            }
            case 13: {
                HorizontalAlignmentLine line = InteractiveComponentSizeKt.a;
                // Id 13 gives 48 dp while id 18 gives 0 dp; both are fresh Dp objects.
                return new Dp(48);
            }
            case 14: {
                StaticProvidableCompositionLocal local = MaterialThemeKt.a;
                return Boolean.FALSE;
            }
            case 15: {
                float value = NavigationBarKt.a;
                return DefaultNavigationBarOverride.a;
            }
            case 16: {
                DynamicProvidableCompositionLocal local = RippleKt.a;
                // Ids 16, 17 and 20 construct new library objects on every call, unlike ids 6, 7,
                // 8, 15 and 19, which return existing statics.
                return new RippleConfiguration();
            }
            case 17: {
                StaticProvidableCompositionLocal local = ShapesKt.a;
                return new Shapes();
            }
            case 18: {
                DynamicProvidableCompositionLocal local = SurfaceKt.a;
                return new Dp(0);
            }
            case 19: {
                DynamicProvidableCompositionLocal local = TextKt.a;
                return TypographyTokensKt.a;
            }
            case 20: {
                StaticProvidableCompositionLocal local = TypographyKt.a;
                return new Typography(null, 32767);
            }
            case 21:
                // Id 21 delegates to the app's own colors factory, so its value depends on that
                // function.
                return AppColorsKt.defaultAppColors();
            default:
                // Ids outside 0 to 21, including negative ones, end here; the throw after the call
                // keeps invoke from returning normally.
                ComposerKt.b("Unexpected call to default provider");
                throw new KotlinNothingValueException();
        }
    }
}
