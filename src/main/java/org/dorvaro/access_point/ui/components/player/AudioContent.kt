package org.dorvaro.access_point.ui.components.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * The audio view: no video surface, the placeholder follows the player's play/pause (from the
 * screen or the notification alike) and a tap toggles it; content goes under the placeholder.
 */
@Composable
fun AudioContent(player: ExoPlayer, content: @Composable () -> Unit = {}) {
    val isPlaying = remember(player) { mutableStateOf(player.playWhenReady) }
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                isPlaying.value = playWhenReady
            }
        }
        player.addListener(listener)
        onDispose { player.removeListener(listener) }
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PlayerPlaceholder(isPlaying = isPlaying.value, onClick = {
            if (player.playWhenReady) player.pause() else player.play()
        })
        content()
    }
}
