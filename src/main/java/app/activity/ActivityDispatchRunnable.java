/*
 * Packs two actions for a ComponentActivity into one Runnable. The kind value fixed at
 * construction picks which action runs each time run is called.
 */
package app.activity;

import androidx.activity.ComponentActivity;

public final class ActivityDispatchRunnable implements Runnable {
    public final int kind;
    public final ComponentActivity activity;

    public ActivityDispatchRunnable(ComponentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Kind 0 invalidates the activity's menu. Every other kind value, not only 1, falls to the
        // default branch and passes the activity to the static ComponentActivity.b.
        switch (kind) {
            case 0:
                int i = ComponentActivity.e;
                activity.invalidateMenu();
                break;
            default:
                ComponentActivity.b(activity);
                break;
        }
    }
}
