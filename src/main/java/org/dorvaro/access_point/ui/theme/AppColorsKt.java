package org.dorvaro.access_point.ui.theme;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;

public final class AppColorsKt {
    /**
     * A static local: reads are not tracked, so providing a new AppColors recomposes the whole
     * subtree under the provider rather than only the readers.
     */
    private static final ProvidableCompositionLocal<AppColors> LocalAppColors = CompositionLocalKt.staticCompositionLocalOf(AppColorsKt::defaultAppColors);

    /**
     * Builds a new AppColors on every call; all five color slots get the same value,
     * Color.Unspecified.
     */
    private static final AppColors LocalAppColors$lambda$0() {
        // javac sees no constructor of AppColors (its Color parameters), so Kotlin builds it
        return ThemeNames.unspecifiedAppColors();
    }

    // Gives the default colors of LocalAppColors to its provider
    public static AppColors defaultAppColors() {
        // Each call returns a distinct instance, so callers should compare by value, not identity.
        return LocalAppColors$lambda$0();
    }

    public static final ProvidableCompositionLocal<AppColors> getLocalAppColors() {
        return LocalAppColors;
    }
}
