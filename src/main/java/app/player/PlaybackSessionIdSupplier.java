/*
 * Supplies either a new DefaultLoadControl or a fresh random session id string, by the kind chosen
 * at construction; any kind other than 0 or 1 throws IllegalStateException on get.
 */
package app.player;

import android.util.Base64;

import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager;

import com.google.common.base.Supplier;

public final class PlaybackSessionIdSupplier implements Supplier {
    public final int kind;

    public PlaybackSessionIdSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new DefaultLoadControl();

            case 1: {
                // Twelve bytes split evenly into base64 groups of three, giving a 16-character id
                // with no padding.
                byte[] bytes = new byte[12];
                DefaultPlaybackSessionManager.i.nextBytes(bytes);

                // 10 = URL_SAFE | NO_WRAP
                return Base64.encodeToString(bytes, 10);
            }
        }

        throw new IllegalStateException();
    }
}
