/*
 * Applies one update to a BackgroundThreadStateHandler by storing value in its d field and calling
 * c.a with the old and new values when they differ. Kind 0 stores only when the handler's f field
 * is already zero. Any other kind first decrements f and stores only when f reaches zero, so only
 * the runnable that brings f to zero writes its value.
 */
package app.media.compat;

import androidx.media3.common.util.BackgroundThreadStateHandler;

public final class StateUpdateRunnable implements Runnable {
    // 0 applies the value directly; any other value first decrements the handler's counter.
    public final int kind;
    public final BackgroundThreadStateHandler handler;
    public final Object value;

    public StateUpdateRunnable(BackgroundThreadStateHandler handler, Object value, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BackgroundThreadStateHandler backgroundThreadStateHandler = this.handler;
        switch (this.kind) {
            case 0: {
                // The value is applied only while the counter is zero.
                if (backgroundThreadStateHandler.f == 0) {
                    Object oldValue = backgroundThreadStateHandler.d;
                    Object newValue = this.value;
                    backgroundThreadStateHandler.d = newValue;
                    // equals is called on the stored value, so d must be non-null. Equal values
                    // are still stored, but c.a is not called.
                    if (!oldValue.equals(newValue)) {
                        backgroundThreadStateHandler.c.a(oldValue, newValue);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                // Example: with f at 2, the first such runnable leaves 1 and writes nothing, and
                // the second reaches 0 and writes its own value.
                int count = backgroundThreadStateHandler.f;
                int remaining = count - 1;
                backgroundThreadStateHandler.f = remaining;
                if (remaining == 0) {
                    Object oldValue = backgroundThreadStateHandler.d;
                    Object newValue = this.value;
                    backgroundThreadStateHandler.d = newValue;
                    if (!oldValue.equals(newValue)) {
                        backgroundThreadStateHandler.c.a(oldValue, newValue);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
