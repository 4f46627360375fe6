/*
 * Carries one skip-silence flag and, each time a listener set delivers this event, casts the
 * listener to Player.Listener and passes it that flag through onSkipSilenceEnabledChanged.
 */
package app.player;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class SkipSilenceEvent implements ListenerSet.Event {
    public final boolean skipSilenceEnabled;

    public SkipSilenceEvent(boolean skipSilenceEnabled) {
        this.skipSilenceEnabled = skipSilenceEnabled;
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }
}
