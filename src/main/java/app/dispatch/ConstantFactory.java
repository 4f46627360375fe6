/*
 * Returns one fixed value from create whatever container asks, and does nothing when invoked as a
 * listener event.
 */
package app.dispatch;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ConstantFactory implements ComponentFactory, ListenerSet.Event {
    public final Object value;

    /**
     * Keeps only value; eventTime and extra are ignored, so both constructors build the same kind
     * of object.
     */
    public ConstantFactory(AnalyticsListener.EventTime eventTime, Object value, long extra) {
        this.value = value;
    }

    public ConstantFactory(Object value) { this.value = value; }

    @Override public Object create(ComponentContainer container) { return value; }

    @Override public void invoke(Object listener) { /* no-op listener invocation */ }
}
