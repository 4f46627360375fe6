package org.dorvaro.access_point.ui.components.player;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Captures two values and passes them to updateEllipse together with the Composer and change bits
 * on each invoke.
 */
public final class PlayerPlaceholderLambda implements Function2 {
    public final boolean enabled;
    public final int changed;

    /**
     * changed comes before enabled here, the reverse of the order updateEllipse takes them in.
     */
    public PlayerPlaceholderLambda(int changed, boolean enabled) {
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return PlayerPlaceholderKt.updateEllipse(this.enabled, this.changed, (Composer) obj, ((Integer) obj2).intValue());
    }
}
