/*
 * Runnable that releases an ExoPlayer through one of two screen helpers chosen by variant: 0 uses
 * the player content's release, any other value the video content's. The player is fixed at
 * construction, so every run targets that same instance.
 */
package org.dorvaro.access_point.ui.screen.player;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerActionRunnable implements Runnable {
    public final int variant;
    public final ExoPlayer player;

    public PlayerActionRunnable(ExoPlayer player, int variant) {
        this.variant = variant;
        this.player = player;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                PlayerContentKt.releasePlayer(this.player);
                return;
            default:
                VideoContentKt.releasePlayer(this.player);
                return;
        }
    }
}
