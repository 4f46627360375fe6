/*
 * Renders the player screen: a spinner while loading, otherwise the media player, plus the
 * stream's slot schedule beside or below it. PlayerContent picks the layout from whether the
 * device is a TV and the fullscreen flag, then hands off to Preloader, ThePlayer and Schedule.
 * Playback errors reported by MediaPlayer flow through onPlaybackError. For network connection
 * failures only, that function posts a delayed releasePlayer call to the main looper.
 */
package org.dorvaro.access_point.ui.screen.player

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.ExoPlayer
import org.dorvaro.access_point.domain.Slot
import org.dorvaro.access_point.ui.components.player.MediaPlayer
import org.dorvaro.access_point.ui.components.program_list.EmptyProgramsList
import org.dorvaro.access_point.ui.components.program_list.ProgramsList
import org.dorvaro.access_point.ui.theme.LocalAppColors
import org.dorvaro.access_point.ui.utils.isRunningOnTV
import org.dorvaro.access_point.ui.vm.PlayerVm.PlayerState
import org.dorvaro.access_point.utils.SecureLog

@Composable
fun PlayerContent(
    modifier: Modifier = Modifier,
    state: PlayerState,
    isLoading: Boolean = false,
    isFullscreen: Boolean = false,
    onFullscreenClick: (Boolean) -> Unit,
    onExit: () -> Unit = { }
) {

    // On TV the schedule is hidden in fullscreen and also while loading, because it sits inside
    // the non-loading branch.
    if (isRunningOnTV()){
        Row (
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxHeight()
        ) {
            if (isLoading) {
                Preloader()
            } else {
                ThePlayer(state = state, onFullscreenClick = onFullscreenClick, showControls = isFullscreen)
                if (state.stream != null && !isFullscreen) {
                    Schedule(state.stream.slots, onExit, isFillMax = true)
                }
            }
        }
    } else {
        // On other devices the schedule is shown whenever a stream exists, even while the spinner
        // is up. Fullscreen places it beside the player in a Row; otherwise it goes below the
        // player in a Column.
        if (isFullscreen){
            Row (
                verticalAlignment = Alignment.CenterVertically,
                modifier = modifier.fillMaxWidth()
            ) {
                if (isLoading) {
                    Preloader()
                } else {
                    // showControls mirrors isFullscreen, so inside this branch it is always true,
                    // while in the Column branch below it is always false.
                    ThePlayer(state = state, onFullscreenClick = onFullscreenClick, showControls = isFullscreen)
                }
                if (state.stream != null) {
                    Schedule(state.stream.slots, onExit, isFillMax = true, isOffsetTop = true)
                }
            }
        } else {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = modifier,

                ) {
                if (isLoading) {
                    Preloader()
                } else {
                    ThePlayer(state = state, onFullscreenClick = onFullscreenClick, showControls = isFullscreen)
                }
                if (state.stream != null) {
                    // Relies on Schedule's default isFillMax of true, so the list still gets
                    // fillMaxSize here.
                    Schedule(state.stream.slots, onExit)
                }
            }
        }
    }


}

@Composable
fun Preloader() {
    // aspectRatio(1f) keeps the loading placeholder square at whatever width its parent gives it.
    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .background(MaterialTheme.colorScheme.surface, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            color = LocalAppColors.current.progressColor,
        )
    }
}

@Composable
fun Schedule(
    slots: List<Slot>?,
    onItemClick: () -> Unit = { },
    isFillMax: Boolean = true,
    isOffsetTop: Boolean = false
) {
    SecureLog.d("PLAYER", "RENDER PROGRAM isFillMax=$isFillMax isOffsetTop=$isOffsetTop")
    // A null slot list and an empty one both fall through to EmptyProgramsList.
    if (!slots.isNullOrEmpty()){
        ProgramsList(
            modifier = if (isFillMax) Modifier.fillMaxSize() else Modifier,
            programs = slots,
            onItemClick = onItemClick,
        )
    } else {
        EmptyProgramsList(modifier = Modifier)
    }

}

@Composable
fun ThePlayer(state: PlayerState, showControls: Boolean = false, onFullscreenClick: (Boolean) -> Unit) {
    MediaPlayer(
        player = state.player,
        isAudio = state.isAudioStream,
        showControls = showControls,
        onError = { error, player -> onPlaybackError(error, player) },
        onFullscreenClick = onFullscreenClick
    )
}

// On a network connection failure the player is released after a short delay
private fun onPlaybackError(error: PlaybackException, player: ExoPlayer?) {
    // Any other error code is ignored here and leaves the player untouched.
    if (error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED) {
        // Posting through a Handler on the main looper makes the release run on the main thread,
        // whatever thread reported the error, 3000 ms after the failure.
        Handler(Looper.getMainLooper()).postDelayed({ releasePlayer(player) }, 3000)
    }
}

// Not private: PlayerActionRunnable calls it from Java.
fun releasePlayer(player: ExoPlayer?) {
    // The safe call turns a null player into a no-op.
    player?.release()
}
