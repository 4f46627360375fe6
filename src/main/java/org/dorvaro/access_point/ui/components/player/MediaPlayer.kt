package org.dorvaro.access_point.ui.components.player

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.ExoPlayer

/**
 * An audio stream gets the square audio view with its tap-to-play/pause placeholder, anything
 * else (or no player yet) the 16:9 video view. showControls sets the fullscreen button's state.
 */
@Composable
fun MediaPlayer(
    modifier: Modifier = Modifier,
    player: ExoPlayer?,
    isAudio: Boolean = false,
    showControls: Boolean = false,
    onError: (PlaybackException, ExoPlayer?) -> Unit = { _, _ -> },
    onFullscreenClick: (Boolean) -> Unit = {}
) {
    Box(modifier.aspectRatio(if (isAudio) 1f else 16f / 9f)) {
        if (isAudio && player != null) {
            AudioContent(player)
        } else {
            VideoContent(player, showControls, onError, onFullscreenClick)
        }
    }
}
