/*
 * Adapts the platform OnBackInvokedCallback to either a BackPressedCallback (kind 0) or a plain
 * Runnable (any other kind). One class can then be registered with the platform for both.
 */
package app.activity;

import android.window.OnBackInvokedCallback;

public final class BackInvokedAdapter implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackInvokedAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onBackInvoked() {
        // The target is cast on every back event, so it must match the kind chosen at construction
        // or a ClassCastException is thrown.
        switch (this.kind) {
            case 0:
                ((BackPressedCallback) this.target).invoke();
                break;
            default:
                ((Runnable) this.target).run();
                break;
        }
    }
}
