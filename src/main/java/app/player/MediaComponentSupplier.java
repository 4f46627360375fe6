/*
 * Builds media playback components on demand from a kind code and one source object, as a Guava
 * Supplier. Kinds 0 to 4 treat the source as an Android Context and yield an audio manager, a
 * renderers factory, a media source factory with a configured extractors factory, a track
 * selector, or a shared bandwidth meter. Any other kind treats the source as a Class and
 * instantiates it reflectively. Kinds 1 to 3 and the reflective case build a new object per call,
 * while kind 4 hands back one meter.
 */
package app.player;

import android.content.Context;

import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.SystemClock;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.text.DefaultSubtitleParserFactory;

import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableList;

import java.util.HashMap;

public final class MediaComponentSupplier implements Supplier {
    public final int kind;
    public final Object source;

    /**
     * The type the source must have depends on kind, so a mismatched pair fails with
     * ClassCastException only when get runs, not here.
     */
    public MediaComponentSupplier(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                return AudioManagerCompat.getAudioManager((Context) source);
            }
            case 1: {
                Context context = (Context) source;

                return new DefaultRenderersFactory(context);
            }
            case 2: {
                Context context = (Context) source;
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                // Both fields on the extractors factory are set before it reaches the media source
                // factory's constructor.
                extractorsFactory.g = new DefaultSubtitleParserFactory();
                extractorsFactory.f = true;

                return new DefaultMediaSourceFactory(
                        context,
                        extractorsFactory
                );
            }
            case 3: {
                Context context = (Context) source;

                return new DefaultTrackSelector(context);
            }
            case 4: {
                Context context = (Context) source;
                ImmutableList immutableList = DefaultBandwidthMeter.p;

                // Lazily creates the shared bandwidth meter instance.
                synchronized (DefaultBandwidthMeter.class) {
                    // The null check runs inside the lock, so concurrent first calls create at
                    // most one meter; later calls get that meter whatever Context they pass, since
                    // a builder is only made when none exists.
                    if (DefaultBandwidthMeter.v == null) {
                        DefaultBandwidthMeter.Builder builder = new DefaultBandwidthMeter.Builder(context);
                        Context builderContext = builder.a;
                        HashMap hashMap = builder.b;
                        int maxWeight = builder.c;
                        SystemClock systemClock = builder.d;
                        boolean resetOnNetworkChange = builder.e;

                        DefaultBandwidthMeter.v = new DefaultBandwidthMeter(
                                builderContext,
                                hashMap,
                                maxWeight,
                                systemClock,
                                resetOnNetworkChange
                        );
                    }

                    return DefaultBandwidthMeter.v;
                }
            }
            default: {
                // This cast sits outside the try, so a source that is not a Class throws
                // ClassCastException directly rather than being wrapped.
                Class parameter = (Class) source;

                // The class needs a public no-argument constructor; a missing constructor, a
                // throwing constructor or an instance that is not a MediaSource.Factory all end in
                // the catch below.
                try {
                    return (MediaSource.Factory) parameter
                            .getConstructor()
                            .newInstance();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

}
