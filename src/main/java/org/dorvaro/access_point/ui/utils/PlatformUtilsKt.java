/*
 * Tells a composable whether the device reports the leanback feature, using the Context from
 * LocalContext and PackageManager.hasSystemFeature.
 */
package org.dorvaro.access_point.ui.utils;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class PlatformUtilsKt {
    public static final boolean isRunningOnTV(Composer $composer, int $changed) {
        Context context = (Context) $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // Remembered so the feature lookup runs once per composition
        Object remembered = $composer.rememberedValue();
        // Composer.Empty marks the first pass at this slot; later passes reuse the stored Boolean,
        // even if the Context has changed.
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = Boolean.valueOf(context.getPackageManager().hasSystemFeature("android.software.leanback"));
            $composer.updateRememberedValue(remembered);
        }
        return ((Boolean) remembered).booleanValue();
    }
}
