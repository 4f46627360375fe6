/*
 * Adapts the platform MediaCodec frame-rendered callback to a Media3 MediaCodecAdapter listener,
 * so frames the codec renders reach code written against the adapter interface.
 */
package app.compat;

import android.media.MediaCodec;

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;
import androidx.media3.exoplayer.mediacodec.SynchronousMediaCodecAdapter;

public final class FrameRenderedForwarder implements MediaCodec.OnFrameRenderedListener {
    public final MediaCodecAdapter.OnFrameRenderedListener listener;

    public FrameRenderedForwarder(SynchronousMediaCodecAdapter synchronousMediaCodecAdapter, MediaCodecAdapter.OnFrameRenderedListener onFrameRenderedListener) {
        this.listener = onFrameRenderedListener;
    }

    @Override // android.media.MediaCodec.OnFrameRenderedListener
    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
        // Only the presentation time in microseconds is passed on; the codec instance and the
        // system nanoTime are dropped.
        this.listener.a(presentationTimeUs);
    }
}
