/*
 * Keeps a shared list of back stack entries in step with one entry's lifecycle events. The entry
 * is added when it starts, or on any event while enabled is true. It is removed when it stops.
 */
package app.navigation.compose;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

import java.util.List;

public final class BackStackLifecycleObserver implements LifecycleEventObserver {
    public final boolean enabled;
    public final List entries;
    public final NavBackStackEntry entry;

    public BackStackLifecycleObserver(boolean enabled, List entries, NavBackStackEntry entry) {
        this.enabled = enabled;
        this.entries = entries;
        this.entry = entry;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // The contains checks stop the entry from being added twice. Example: with enabled true
        // and an ON_STOP event, the entry is added here and then removed below, so it ends up
        // absent.
        if (enabled && !entries.contains(entry)) {
            entries.add(entry);
        }
        if (event == Lifecycle.Event.ON_START && !entries.contains(entry)) {
            entries.add(entry);
        }
        if (event == Lifecycle.Event.ON_STOP) {
            entries.remove(entry);
        }
    }
}
