/*
 * Shows an ExoPlayer in a Compose box through a media3 PlayerView, with a spinner on top while
 * playback is idle or buffering. A saved int state holds the latest playback state. A listener
 * added in a DisposableEffect writes to that state and forwards errors, and it is removed when the
 * player changes or the composable leaves. The view is built once with a reduced control set, and
 * fullscreen clicks are reported to the caller.
 */
package org.dorvaro.access_point.ui.components.player

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import org.dorvaro.access_point.ui.theme.LocalAppColors

@Composable
fun VideoContent(
    player: ExoPlayer? = null,
    fullscreen: Boolean = false,
    onPlayerError: (PlaybackException,ExoPlayer?) -> Unit = ::ignorePlayerError,
    onFullscreenChanged: (Boolean) -> Unit = ::ignoreFullscreenChange,
) {
    // Starts at STATE_IDLE, so the spinner shows until the player reports a state.
    val playerState = rememberSaveable {
        createPlayerState()
    }
    // Keyed on player, so a new player removes the listener from the old one before a listener is
    // attached to the new one; a null player gets no listener.
    DisposableEffect(player) {
        addPlayerStateListener(player,playerState,onPlayerError,this)
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (player != null) {
            // The factory runs once; update hands a later player and fullscreen state to that view.
            AndroidView(
                factory = {context ->
                    createPlayerView(player,fullscreen,onFullscreenChanged,context)
                },
                update = { view ->
                    view.player = player
                    view.setFullscreenButtonState(fullscreen)
                }
            )
        }
        // With a null player from the start the state stays IDLE, so only the spinner is drawn;
        // READY and ENDED hide it.
        if ( playerState.intValue == Player.STATE_BUFFERING ||
            playerState.intValue == Player.STATE_IDLE ) {
            CircularProgressIndicator(color = LocalAppColors.current.progressColor)
        }
    }
}

private fun ignorePlayerError(error:PlaybackException,player:ExoPlayer?) {
    //No-op
}

private fun ignoreFullscreenChange(fullscreen:Boolean) {
    //No-op
}

private fun createPlayerState(): MutableIntState {
    return mutableIntStateOf(Player.STATE_IDLE)
}

private fun createPlayerView(
    player: ExoPlayer,
    fullscreen: Boolean,
    onFullscreenChanged: (Boolean) -> Unit,
    context: Context
):PlayerView {
    return PlayerView(context).apply {
        this.player = player
        keepScreenOn = true
        // Controls are not shown automatically, and a touch does not hide them once shown.
        controllerAutoShow = false
        controllerHideOnTouch = false

        setShowPreviousButton(false)
        setShowNextButton(false)
        setShowFastForwardButton(false)
        setShowRewindButton(false)

        this.setFullscreenButtonState(fullscreen)
        // The lambda receives the requested fullscreen flag and hands it to the caller; update
        // re-applies whatever flag the caller passes back.
        this.setFullscreenButtonClickListener{fullscreen ->
            onFullscreenChanged(fullscreen)
        }
        hideController()
    }
}

private fun addPlayerStateListener(
    player: ExoPlayer?,
    playerState:MutableIntState,
    onPlayerError: (PlaybackException,ExoPlayer?)->Unit,
    effectScope: DisposableEffectScope
):DisposableEffectResult {

    val listener = object:Player.Listener {

        override fun onPlaybackStateChanged(state: Int) {
            // Each playback state change is copied into the Compose state, which re-runs the
            // spinner check.
            playerState.intValue = state
        }

        override fun onPlayerError(error: PlaybackException) {
            onPlayerError(error,player)
        }

        override fun onRenderedFirstFrame() {
            // The first rendered frame forces READY, so the spinner hides even before a READY
            // state change arrives.
            playerState.intValue = Player.STATE_READY
        }
    }
    player?.addListener(listener)
    // Returned as the effect result, so dispose removes the same listener instance that was added.
    return object : DisposableEffectResult {
        override fun dispose() {
            player?.removeListener(listener)
        }
    }
}
