/*
 * Implements several callback interfaces in one class, with the kind value fixed at construction
 * choosing which body runs in apply and invoke. The other callbacks do nothing beyond a cast or a
 * forward: a and cancel are empty, b only casts its listener, and c passes a Boolean result to
 * MainActivity.onPermissionResult.
 */
package app.media;

import androidx.activity.result.ActivityResultCallback;
import androidx.compose.runtime.CancellationHandle;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Format;
import androidx.media3.common.Label;
import androidx.media3.common.Player;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.common.base.Function;
import com.google.common.collect.Ordering;

import org.dorvaro.access_point.ui.activity.MainActivity;

public final class MediaCallbackDispatcher implements TransportScheduleCallback, ActivityResultCallback, Function, ListenerSet.Event, CancellationHandle, ListenerSet.IterationFinishedEvent {
    // selects which callback body runs
    public final int kind;

    public MediaCallbackDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void a(Exception exc) {
    }

    @Override
    public Object apply(Object obj) {
        // Kind 2 joins the label's two fields with a colon and space, so "x" and "y" give "x: y".
        // Kind 3 returns the cue's r field. Every other kind treats the input as a Clock and wraps
        // it in a new DefaultAnalyticsCollector.
        switch (this.kind) {
            case 2:
                Label label = (Label) obj;
                int formatField = Format.Q;
                return label.a + ": " + label.b;
            case 3:
                Ordering ordering = CueGroup.b;
                return ((Cue) obj).r;
            default:
                return new DefaultAnalyticsCollector((Clock) obj);
        }
    }

    @Override
    public void b(Object obj, FlagSet flagSet) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
    }

    public void c(Object obj) {
        // The cast throws ClassCastException if the result is not a Boolean.
        MainActivity.onPermissionResult((Boolean) obj);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void invoke(Object obj) {
        // Kind 5 notifies a Player.Listener of the first rendered frame. Any other kind only casts
        // to AnalyticsListener and calls getClass, which throws NullPointerException for a null
        // listener.
        switch (this.kind) {
            case 5:
                ((Player.Listener) obj).onRenderedFirstFrame();
                return;
            default:
                ((AnalyticsListener) obj).getClass();
                return;
        }
    }
}
