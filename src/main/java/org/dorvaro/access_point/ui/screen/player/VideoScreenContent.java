/*
 * Three-argument composable lambda for the video screen body. It holds the fullscreen flag,
 * orientation state, view model, TV flag and UI state captured at construction. On each invoke it
 * passes them, with the padding, composer and change flags, to the video screen's content body.
 */
package org.dorvaro.access_point.ui.screen.player;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.dorvaro.access_point.ui.vm.VideoPlayerVm;

public final class VideoScreenContent implements Function3 {
    public final boolean isFullscreen;
    public final MutableState orientationState;
    public final VideoPlayerVm videoPlayerVm;
    public final boolean isTV;
    public final State uiState;

    /**
     * The second state arrives as a MutableState but is stored as State. contentBody gets its
     * current value.
     */
    public VideoScreenContent(boolean isFullscreen, MutableState orientationState, VideoPlayerVm videoPlayerVm, boolean isTV, MutableState uiState) {
        this.isFullscreen = isFullscreen;
        this.orientationState = orientationState;
        this.videoPlayerVm = videoPlayerVm;
        this.isTV = isTV;
        this.uiState = uiState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object padding, Object composer, Object changed) {
        // The cast requires the state to hold a VideoPlayerVm.PlayerState, otherwise
        // ClassCastException; contentBody's own return value is discarded and Unit is returned
        // instead.
        VideoScreenKt.contentBody(this.isFullscreen, this.orientationState, this.videoPlayerVm, this.isTV, (VideoPlayerVm.PlayerState) this.uiState.getValue(), (PaddingValues) padding, (Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }
}
