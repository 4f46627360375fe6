/*
 * Clears the StaticLayout builder's use-bounds-for-width flag in place; the builder itself is
 * changed and nothing is returned.
 */
package app.compat;

import android.text.StaticLayout;

public abstract class StaticLayoutHelper {
    public static void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }
}
