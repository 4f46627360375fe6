package app.media.compat;

import androidx.media3.common.util.Util;

import java.util.concurrent.ThreadFactory;

public final class AudioTrackThreadFactory implements ThreadFactory {
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable r) {
        // Reading the field makes sure Util is initialized.
        String ignored = Util.DEVICE;
        // Each call creates a new thread, and all of them share this name.
        return new Thread(r, "ExoPlayer:AudioTrackReleaseThread");
    }
}
