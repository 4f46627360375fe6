package org.dorvaro.access_point.ui.utils;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class PlatformUtilsKt {
    /**
     * Must run inside a composition, because it reads a composition local and uses the remember
     * slot table.
     */
    public static final boolean isRunningOnTV(Composer $composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.b);
        // Remembered so the feature lookup runs once per composition
        Object remembered = composerImpl.L();
        // The empty sentinel only appears the first time this call site runs; later recompositions
        // reuse the stored answer.
        if (remembered == Composer.Companion.a) {
            // The answer is false on devices that do not declare the leanback feature.
            remembered = Boolean.valueOf(context.getPackageManager().hasSystemFeature("android.software.leanback"));
            composerImpl.h0(remembered);
        }
        // The cast holds because only a Boolean is ever stored in this slot.
        return ((Boolean) remembered).booleanValue();
    }
}
