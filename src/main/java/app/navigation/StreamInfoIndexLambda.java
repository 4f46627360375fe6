package app.navigation;

import androidx.compose.runtime.Composer;

import com.ramcosta.composedestinations.navigation.DestinationsNavigator;

import kotlin.jvm.functions.Function2;

import org.dorvaro.access_point.ui.screen.stream_info.StreamInfoScreenKt;

public final class StreamInfoIndexLambda implements Function2 {
    public final int kind;
    public final DestinationsNavigator navigator;
    public final int streamId;

    /**
     * Parameter order differs from field order: streamId comes before kind. Swapping
     * them at a call site still compiles but routes to the wrong call.
     */
    public StreamInfoIndexLambda(DestinationsNavigator destinationsNavigator, int streamId, int kind) {
        this.kind = kind;
        navigator = destinationsNavigator;
        this.streamId = streamId;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        Composer composer = (Composer) composerObj;
        int $dirty = ((Integer) intObj).intValue();
        // Kind 0 calls streamInfoSection; any other value calls streamInfoDetails.
        switch (kind) {
            case 0:
                return StreamInfoScreenKt.streamInfoSection(navigator, streamId, composer, $dirty);
            default:
                return StreamInfoScreenKt.streamInfoDetails(navigator, streamId, composer, $dirty);
        }
    }
}
