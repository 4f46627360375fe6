package org.dorvaro.access_point.ui.screen.player;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.dorvaro.access_point.ui.vm.VideoPlayerVm;

/**
 * Holds everything contentBody needs except what the caller supplies: padding, composer and change
 * flags.
 */
public final class VideoScreenContent implements Function3 {
    public final boolean condition;
    public final MutableState mutableState;
    public final VideoPlayerVm videoPlayerVm;
    public final boolean otherCondition;
    public final State state;

    /**
     * The second state arrives as a MutableState but is stored as State. contentBody gets its
     * current value.
     */
    public VideoScreenContent(boolean condition, MutableState mutableState, VideoPlayerVm videoPlayerVm, boolean otherCondition, MutableState state) {
        this.condition = condition;
        this.mutableState = mutableState;
        this.videoPlayerVm = videoPlayerVm;
        this.otherCondition = otherCondition;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object padding, Object composer, Object changed) {
        // The first argument must be PaddingValues and the third a non-null Integer.
        VideoScreenKt.contentBody(this.condition, this.mutableState, this.videoPlayerVm, this.otherCondition, (VideoPlayerVm.PlayerState) this.state.getValue(), (PaddingValues) padding, (Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }
}
