/*
 * Acts both as a Guava function that maps any input to one fixed integer and as a listener-set
 * event that writes that integer into a MediaMetricsListener.
 */
package app.player;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;

import com.google.common.base.Function;

public final class MetricsEventFunction implements Function, ListenerSet.Event {
    public final int kind;
    public final int value;

    /**
     * Parameter order is reversed from field order: value comes before kind.
     */
    public MetricsEventFunction(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object apply(Object obj) {
        Integer num = (Integer) obj;
        // The incoming Integer is cast but ignored; every call returns the stored value.
        return Integer.valueOf(value);
    }

    @Override
    public void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        MediaMetricsListener metricsListener = (MediaMetricsListener) analyticsListener;
        int reason = value;
        // A value of 1 also sets v to true; any other value leaves v as it was, while l is always
        // overwritten.
        if (reason == 1) {
            metricsListener.v = true;
        }
        metricsListener.l = reason;
    }

    /**
     * Only value is kept; kind becomes 2 and the event time and both positions are discarded.
     */
    public MetricsEventFunction(AnalyticsListener.EventTime time, int value, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
        kind = 2;
        this.value = value;
    }
}
