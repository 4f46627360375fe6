/*
 * Gathers many small single-method callbacks behind one class, so a single instance tagged with a
 * kind number can act as a component factory, a color transfer function, an extractor source, a
 * mapping function and more. Methods that switch on kind pick their branch from it, and a kind no
 * case lists falls to that method's default branch. Methods without a switch behave the same for
 * every kind. Kind 9's mapping creates a kind-10 instance to map each element, so those two kinds
 * work as a pair.
 */
package app.dispatch;

import androidx.compose.runtime.ShouldPauseCallback;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.mediacodec.LoudnessCodecController;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.amr.AmrExtractor;
import androidx.media3.extractor.flac.FlacExtractor;
import androidx.media3.extractor.flv.FlvExtractor;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.components.Lazy;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.database.DatabaseRegistrar;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class MediaCallbacks implements ComponentRegistrarProcessor,
                    Deferred.DeferredHandler,
                    LoudnessCodecController.LoudnessParameterUpdateListener,
                    MediaCodecSelector,
                    ComponentFactory,
                    Function,
                    OnFailureListener,
                    Consumer,
                    DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
                    DoubleFunction,
                    ExtractorsFactory,
                    Transformer,
                    Id3Decoder.FramePredicate,
                    ShouldPauseCallback {
    /**
     * Read by handle, create, invoke, apply, getConstructor and createExtractors only; the other
     * methods ignore it.
     */
    public final int kind;

    public MediaCallbacks(int kind) { this.kind = kind; }

    private void ignoreProvider(Provider provider) {}

    @Override
    public void handle(Provider provider) {
        // Kind 1 ignores the provider; any other kind calls get on it and then always throws
        // ClassCastException.
        switch (kind) {
            case 1: { return; }
            default: {
                provider.get().getClass();
                throw new ClassCastException();
            }
        }
    }

    /**
     * Returns the registrar's component list as it comes, without filtering.
     */
    @Override
    public List processRegistrar(ComponentRegistrar registrar) { return registrar.getComponents(); }

    /**
     * The exception argument is not passed on; only Logger.a.b() is called.
     */
    @Override
    public void onFailure(Exception error) { Logger.a.b(); }

    @Override
    public Object create(ComponentContainer container) {
        // Kinds 4, 5 and 6 each read a different lazy field of ExecutorsRegistrar, 7 returns the
        // UiExecutor singleton, and every other kind delegates to DatabaseRegistrar.a with the
        // container.
        switch (kind) {
            case 4: { return (ScheduledExecutorService) ExecutorsRegistrar.a.get(); }
            case 5: { return (ScheduledExecutorService) ExecutorsRegistrar.c.get(); }
            case 6: { return (ScheduledExecutorService) ExecutorsRegistrar.b.get(); }
            case 7: {
                // forces ExecutorsRegistrar class initialization
                Lazy executorLazy = ExecutorsRegistrar.a;
                return UiExecutor.INSTANCE;
            }
            default: {
                return DatabaseRegistrar.a(container);
            }
        }
    }

    @Override
    public double invoke(double value) {
        switch (kind) {
            case 16: {
                float[] colorSpacesInit = ColorSpaces.a;
                // Works on the magnitude and restores the input's sign with copySign, so negative
                // inputs mirror positive ones. Above the threshold a power curve applies, below it
                // a division: for 0.5, 0.5^0.41667 ≈ 0.7492, minus 0.05213 gives 0.6971, and
                // divided by 0.94787 that is ≈ 0.7354.
                double magnitude = value < 0.0 ? -value : value;
                return Math.copySign(magnitude >= 0.0031308049535603718
                        ? (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                        : magnitude / 0.07739938080495357, value);
            }
            case 17: {
                float[] colorSpacesInit = ColorSpaces.a;
                // Same sign handling, linear below 0.04045 and power 2.4 above it. For -0.01 the
                // magnitude 0.01 is below the threshold, giving 0.01 × 0.07739938 ≈ 0.000774, and
                // copySign returns -0.000774.
                double magnitude = value < 0.0 ? -value : value;
                return Math.copySign(magnitude >= 0.04045
                        ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                        : magnitude * 0.07739938080495357, value);
            }
            case 18: {
                // Kinds 18 to 21 delegate to ColorSpaces helpers and differ only in which helper
                // they call and whether they pass its c or d field.
                float[] colorSpacesInit = ColorSpaces.a;
                return ColorSpaces.b(ColorSpaces.c, value);
            }
            case 19: {
                float[] colorSpacesInit = ColorSpaces.a;
                return ColorSpaces.a(ColorSpaces.c, value);
            }
            case 20: {
                float[] colorSpacesInit = ColorSpaces.a;
                return ColorSpaces.d(ColorSpaces.d, value);
            }
            case 21: {
                float[] colorSpacesInit = ColorSpaces.a;
                return ColorSpaces.c(ColorSpaces.d, value);
            }
            default: {
                // Unknown kinds act as the identity function and return the input unchanged.
                return value;
            }
        }
    }

    @Override
    public void accept(Object executor) { ((ExecutorService) executor).shutdown(); }

    @Override
    public boolean shouldPause() { return false; }

    /**
     * Rejects every ID3 frame whatever its version or id bytes.
     */
    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) { return false; }

    @Override
    public List getDecoderInfos(String mimeType, boolean secure, boolean tunneling)
                    throws MediaCodecUtil.DecoderQueryException {
        // Passes the query straight through, so a DecoderQueryException reaches the caller
        // unchanged.
        return MediaCodecUtil.getDecoderInfos(mimeType, secure, tunneling);
    }

    @Override
    public Object apply(Object object) {
        switch (kind) {
            // Kind 8 names an extractor by its simple class name, for example "FlvExtractor" for
            // an FlvExtractor.
            case 8: { return ((Extractor) object).getClass().getSimpleName(); }
            case 9: {
                // Lists.transform yields a lazy view that maps each element of p().b through a new
                // kind-10 instance; that view is handed to ImmutableList.x.
                return ImmutableList.x(
                        Lists.transform(((MediaPeriod) object).p().b, new MediaCallbacks(10))
                );
            }
            case 10: {
                // forces TrackGroupArray class initialization
                TrackGroupArray empty = TrackGroupArray.EMPTY;
                return ((TrackGroup) object).c;
            }
            default: {
                // getClass throws NullPointerException if DataTransportCrashlyticsReportSender.b
                // is null; otherwise the report is turned into a String by
                // CrashlyticsReportJsonTransform.a.b and encoded as UTF-8 bytes.
                DataTransportCrashlyticsReportSender.b.getClass();
                return CrashlyticsReportJsonTransform.a.b(
                        (CrashlyticsReport) object
                ).getBytes(Charset.forName("UTF-8"));
            }
        }
    }

    @Override
    public Constructor getConstructor()
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        switch (kind) {
            case 14: {
                int[] extractorOrder = DefaultExtractorsFactory.i;
                // Returns a FlacExtractor constructor taking one int only when
                // FlacLibrary.isAvailable() returns exactly Boolean.TRUE; false or null yields
                // null. Both classes are looked up by name, so a missing class raises
                // ClassNotFoundException to the caller.
                return !Boolean.TRUE.equals(
                        Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable")
                             .invoke(null)
                ) ? null : Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                                .asSubclass(Extractor.class)
                                .getConstructor(Integer.TYPE);
            }
            default: {
                // Any kind other than 14 returns MidiExtractor's no-argument constructor; if that
                // class cannot be found, ClassNotFoundException propagates.
                int[] extractorOrder = DefaultExtractorsFactory.i;
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                             .asSubclass(Extractor.class)
                             .getConstructor();
            }
        }
    }

    @Override
    public Extractor[] createExtractors() {
        // Each call builds a new one-element array with a fresh extractor, so callers never share
        // extractor state; 23 gives AMR, 25 gives FLAC, and all other kinds give FLV.
        switch (kind) {
            case 23: { return new Extractor[] { new AmrExtractor() }; }
            case 25: { return new Extractor[] { new FlacExtractor() }; }
            default: { return new Extractor[] { new FlvExtractor() }; }
        }
    }
}
