/*
 * Observes lifecycle events for a ComponentActivity and routes each event by the kind fixed at
 * construction. Kind 0 handles stop events itself. Every other kind forwards the source and event
 * unchanged to the static ComponentActivity.c.
 */
package app.activity;

import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityLifecycleObserver implements LifecycleEventObserver {
    public final int kind;
    public final ComponentActivity activity;

    public ActivityLifecycleObserver(ComponentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                int i = ComponentActivity.e;
                // Kind 0 acts only on ON_STOP and ignores every other event. On ON_STOP it cancels
                // input events still pending on the decor view.
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = activity.getWindow();
                    // peekDecorView returns null when no decor view exists yet. A missing window
                    // or decor view therefore just skips the cancel.
                    if (window != null) {
                        View decorView = window.peekDecorView();
                        if (decorView != null) {
                            decorView.cancelPendingInputEvents();
                        }
                    }
                }
                break;
            default:
                ComponentActivity.c(activity, source, event);
                break;
        }
    }
}
