/*
 * Orientation modes map onto Android ActivityInfo screen-orientation constants and answer two
 * layout questions: whether a mode is portrait and whether it counts as fullscreen. The MANUAL_
 * variants return the same constant as their plain counterparts, so they differ only as enum
 * identities and not in the orientation they request.
 */
package org.dorvaro.access_point.domain;

import android.content.pm.ActivityInfo;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.dorvaro.access_point.utils.SecureLog;

public enum Orientation {
    PORTRAIT,
    MANUAL_PORTRAIT,
    LANDSCAPE,
    LANDSCAPE_REVERSE,
    MANUAL_LANDSCAPE,
    SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
    SCREEN_ORIENTATION_UNSPECIFIED;

    private static final EnumEntries<Orientation> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Orientation> getEntries() {
        return $ENTRIES;
    }

    /**
     * Only PORTRAIT and MANUAL_PORTRAIT count, so SCREEN_ORIENTATION_UNSPECIFIED is neither
     * portrait nor fullscreen.
     */
    public final boolean isPortrait() {
        return this == PORTRAIT || this == MANUAL_PORTRAIT;
    }

    /**
     * Returns an ActivityInfo value of the kind passed to setRequestedOrientation; for example
     * MANUAL_LANDSCAPE yields SCREEN_ORIENTATION_LANDSCAPE, the same value as LANDSCAPE.
     */
    public final int asRequestedOrientation() {
        switch (this) {
            case SCREEN_ORIENTATION_UNSPECIFIED:
                return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            case SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
                return ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            case PORTRAIT:
            case MANUAL_PORTRAIT:
                return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            case LANDSCAPE:
            case MANUAL_LANDSCAPE:
                return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            case LANDSCAPE_REVERSE:
                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            // Every current constant has a case above, so this branch is reached only if a
            // constant is added without a mapping.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Any landscape variant counts as fullscreen, including reverse and sensor landscape, and each
     * call writes a debug log entry before the check.
     */
    public final boolean isFullscreen() {
        SecureLog.INSTANCE.d("FULLSCREEN ===", "isFullscreen = " + this);
        return this == SCREEN_ORIENTATION_SENSOR_LANDSCAPE ||
                this == MANUAL_LANDSCAPE ||
                this == LANDSCAPE ||
                this == LANDSCAPE_REVERSE;
    }
}
