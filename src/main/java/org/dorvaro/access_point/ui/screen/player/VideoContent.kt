/*
 * Lays out the video screen body as a row in side-by-side mode or a column otherwise. Each holds
 * either a preloader or the media player, and the column adds title, channel, age and description
 * below when the state carries a video. Player controls show only when side-by-side mode is on.
 * Playback errors go from MediaPlayer's onError into onPlayerError, which posts a delayed release
 * of the player after a failed network connection.
 */
package org.dorvaro.access_point.ui.screen.player

import android.os.Handler
import android.os.Looper

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.ExoPlayer

import org.dorvaro.access_point.domain.VideoDetails
import org.dorvaro.access_point.ui.components.player.MediaPlayer
import org.dorvaro.access_point.ui.theme.LocalAppColors
import org.dorvaro.access_point.ui.vm.VideoPlayerVm
import org.dorvaro.access_point.utils.SecureLog
import org.dorvaro.access_point.utils.formatAsRelativeTime

@Composable
fun VideoContent(
    modifier: Modifier = Modifier,
    state: VideoPlayerVm.PlayerState,
    showPreloader: Boolean = false,
    isSideBySide: Boolean = false,
    onFullscreenClick: (Boolean) -> Unit,
    onAction: () -> Unit = {}
) {
    // Side-by-side mode fills all available space with only the player or preloader and never
    // shows the video details.
    if (isSideBySide) {
        Row(modifier.fillMaxSize()) {
            if (showPreloader) {
                Preloader()
            } else {
                // isSideBySide is true in this branch, so the player gets isFullscreen = true and
                // shows its controls.
                VideoPlayer(
                    state = state,
                    isFullscreen = isSideBySide,
                    onFullscreenClick = onFullscreenClick
                )
            }
        }
    } else {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top
        ) {
            if (showPreloader) {
                Preloader()
            } else {
                // Here isSideBySide is false, so the inline player is created without controls.
                VideoPlayer(
                    state = state,
                    isFullscreen = isSideBySide,
                    onFullscreenClick = onFullscreenClick
                )
            }
            // Copied to a local val so the null check lets the compiler smart-cast it for
            // VideoInfo; with no video, only the player area appears.
            val video = state.video
            if (video != null) { VideoInfo(video) }
        }
    }
}

@Composable
fun VideoInfo(
    video: VideoDetails,
    isFillMax: Boolean = true,
    isOffsetTop: Boolean = false
) {
    // Runs on every composition of VideoInfo, so it logs again each time the details recompose.
    SecureLog.d("PLAYER", "RENDER PROGRAM isFillMax=$isFillMax isOffsetTop=$isOffsetTop")
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround
    ) {
        Column(
            modifier = Modifier.padding(
                start = 12.dp,
                top = 8.dp,
                end = 12.dp,
                bottom = 8.dp
            )
        ) {
            Row(
                modifier = Modifier
                    .padding(
                        start = 4.dp,
                        top = 8.dp,
                        end = 4.dp,
                        bottom = 4.dp
                    )
                    .fillMaxWidth(fraction = 1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = video.title.toString(),
                    modifier = Modifier.padding(
                       horizontal = 0.dp
                    ),
                    fontWeight = FontWeight.Bold,
                    fontSize = 18.sp,
                    color = MaterialTheme.colorScheme.onSurface,
                )
            }
            Row(
                modifier = Modifier.padding(
                    top = 6.dp,
                    start = 4.dp,
                    end = 4.dp,
                    bottom = 8.dp
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Joins channel and relative age with a bullet. For example, channel "News" gives
                // "News • " followed by whatever formatAsRelativeTime(false) returns, and maxLines
                // = 1 keeps it to one line.
                Text(
                    text = video.channel + " • " + (video.timestamp.formatAsRelativeTime(false)),
                    modifier = Modifier,
                    color = LocalAppColors.current.programText,
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp,
                    maxLines = 1,
                )
            }
            // horizontalScroll gives the description unbounded width, so it is laid out without
            // wrapping at the screen edge and the user scrolls sideways to read long text.
            Row(
                modifier = Modifier
                    .padding(
                     start = 4.dp,
                     top = 8.dp,
                     end = 4.dp,
                     bottom = 12.dp
                 )
                 .horizontalScroll(rememberScrollState()),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = video.description.toString(),
                    modifier = Modifier,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 14.sp,
                    lineHeight = 18.sp,
                )
            }
        }
    }
}

/**
 * Thin wrapper over MediaPlayer; the onError lambda passes on the player that MediaPlayer reports
 * in its callback, not state.player.
 */
@Composable
fun VideoPlayer(
    state: VideoPlayerVm.PlayerState,
    isFullscreen: Boolean = false,
    onFullscreenClick: (Boolean) -> Unit,
) {
    // Always set up as video, never as audio.
    MediaPlayer(
        player = state.player,
        isAudio = false,
        showControls = isFullscreen,
        onError = { error, player -> onPlayerError(error, player) },
        onFullscreenClick = onFullscreenClick
    )
}

// Releases the player three seconds after a network connection failure
private fun onPlayerError(error: PlaybackException, player: ExoPlayer?) {
    // Only ERROR_CODE_IO_NETWORK_CONNECTION_FAILED is acted on; with no else branch, every other
    // error code falls through and leaves the player untouched.
    when (error.errorCode) {
        PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> {
            // A new Handler on the main Looper runs the release on the main thread 3000 ms later,
            // holding the player reference until then.
            Handler(Looper.getMainLooper()).postDelayed({
                releaseVideoPlayer(player)
            }, 3000L)
        }
    }
}

// Not private, so PlayerActionRunnable can call it from Java, and named apart from
// PlayerContent.kt's releasePlayer in Kotlin, where the two would clash.
@JvmName("releasePlayer")
fun releaseVideoPlayer(player: ExoPlayer?) {
    // A null player makes this a no-op through the safe call.
    player?.release()
}
