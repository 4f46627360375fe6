/*
 * Shows a player screen whose body follows the connection status in the view model's UI state.
 * When connected it shows the player. On error it shows an error view with retry. Otherwise it
 * shows the player once a stream is known, or a spinner until then. Fullscreen is not a separate
 * flag: it is derived from a saved orientation value, which the player callbacks, the orientation
 * handler and the back handler all write. That value is pushed to the activity on every
 * recomposition.
 */
package org.dorvaro.access_point.ui.screen.player

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootGraph
import com.ramcosta.composedestinations.generated.destinations.StreamInfoScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.dorvaro.access_point.R
import org.dorvaro.access_point.domain.ConnectState
import org.dorvaro.access_point.domain.Orientation
import org.dorvaro.access_point.service.PlayerService
import org.dorvaro.access_point.ui.components.TopBar
import org.dorvaro.access_point.ui.screen.common.ErrorContent
import org.dorvaro.access_point.ui.screen.stream_info.StreamInfoScreen
import org.dorvaro.access_point.ui.theme.LocalAppColors
import org.dorvaro.access_point.ui.utils.isRunningOnTV
import org.dorvaro.access_point.ui.vm.PlayerVm
import org.dorvaro.access_point.utils.resetOrientation
import org.dorvaro.access_point.utils.setOrientation
import org.dorvaro.access_point.utils.SecureLog
import org.dorvaro.access_point.utils.compose.AppOrientationHandler

@Destination<RootGraph>
@Composable
fun PlayerScreen(
    uuid: String?,
    modifier: Modifier = Modifier,
    vm: PlayerVm = hiltViewModel(),
    navigator: DestinationsNavigator
) {
    val onTV = isRunningOnTV()
    val activity = LocalActivity.current
    val state by vm.uiState.collectAsState()
    // rememberSaveable keeps the chosen orientation across activity recreation, such as the one a
    // rotation may cause, so fullscreen is not lost when the device turns.
    var screenOrientationState = rememberSaveable { mutableStateOf(Orientation.SCREEN_ORIENTATION_UNSPECIFIED) }
    // Recomputed on each recomposition, so it changes only through screenOrientationState. The
    // callbacks below encode fullscreen on as SCREEN_ORIENTATION_SENSOR_LANDSCAPE and off as
    // SCREEN_ORIENTATION_UNSPECIFIED.
    var fullscreen = screenOrientationState.value.isFullscreen() // - компоновка в полноэкранном режиме

    // The info action needs about-HTML data in the state, and the top bar additionally drops it on
    // TV.
    val showIconInfo = state.aboutHtmlData != null

    // Runs on every recomposition rather than in an effect, so the activity's requested
    // orientation keeps tracking the saved value; with no activity nothing is applied.
    activity?.setOrientation(screenOrientationState.value.asRequestedOrientation())

    // Keyed on the whole state object, so the service start call repeats each time a new state is
    // emitted, not only once per visit to the screen.
    LaunchedEffect(state) {
        PlayerService.start(activity)
    }

    // Lets the shared handler replace the saved orientation, which flips fullscreen on the next
    // recomposition.
    AppOrientationHandler(screenOrientationState.value) {
        screenOrientationState.value = it
    }

    BackHandler {
        // Audio streams never take the first branch, so for them back always leaves the screen,
        // matching the top bar that stays visible for audio.
        if (fullscreen && !state.isAudioStream) {
            SecureLog.d("BACK", "SKIP BACK BUTTON")
            fullscreen = false
            screenOrientationState.value = Orientation.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            // Leaving order: stop the playback service, undo the orientation lock (onTV is passed
            // to resetOrientation), then pop this destination.
            PlayerService.stop(activity)
            activity?.resetOrientation(onTV)
            navigator.navigateUp()
        }
    }

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            if (!fullscreen || state.isAudioStream) {
                // Shown unless video is in fullscreen. The back icon calls onBackPressed, so it
                // runs the same BackHandler logic as the hardware key. The info action hands the
                // HTML to StreamInfoScreen before navigating, instead of passing it as a
                // navigation argument.
                TopBar(title = state.title, content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_back),
                        contentDescription = null,
                        modifier = Modifier.graphicsLayer(shape = CircleShape, clip = true).clickable { activity?.onBackPressed() }
                    )
                }, actionIcon = if (showIconInfo && !onTV) R.drawable.ic_info else null, onActionClick = {
                    vm.logAboutStream()
                    StreamInfoScreen.setPageHtml(state.aboutHtmlData)
                    navigator.navigate(StreamInfoScreenDestination)
                }) }
        },
        content = { innerPadding ->
            when (state.connectionStatus) {
                ConnectState.CONNECTED -> {
                    // Black background only for video in fullscreen. An audio stream in
                    // SCREEN_ORIENTATION_SENSOR_LANDSCAPE, for example, still gets white.
                    PlayerContent(
                        modifier = Modifier
                            .background(if (fullscreen && !state.isAudioStream) Color.Black else Color.White, shape = RectangleShape)
                            .padding(innerPadding),
                        state = state,
                        isFullscreen = fullscreen,
                        onFullscreenClick = { fullscreenMode ->
                            SecureLog.d("PLD TOP", "FULLSCREEN = $fullscreenMode")
                            screenOrientationState.value = if (!fullscreenMode) Orientation.SCREEN_ORIENTATION_UNSPECIFIED else Orientation.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        },
                        onExit = { vm.updateNotificationPlayer() }
                    )
                }

                // Shows state.error, and the retry button asks the view model to reconnect.
                ConnectState.ERROR -> {
                    ErrorContent(
                        modifier = Modifier.padding(innerPadding).fillMaxSize(),
                        message = state.error,
                        onRetry = { vm.retryConnect() }
                    )
                }

                else -> {
                    // Any status other than CONNECTED or ERROR lands here. A stream that is
                    // already known is played; otherwise a spinner waits.
                    if (state.stream != null) {
                        // Video on TV always plays in fullscreen
                        if (onTV && !state.isAudioStream) {
                            SecureLog.d("FULLSCREEN", "ENABLE FULLSCREEN FOR VIDEO ON TV")
                            screenOrientationState.value = Orientation.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        }
                        // Unlike the CONNECTED branch, no background is set here. For video on TV,
                        // isFullscreen is passed as true directly, not read from the orientation
                        // written above.
                        PlayerContent(
                            modifier = Modifier.padding(innerPadding),
                            state = state,
                            isFullscreen = if (onTV && !state.isAudioStream) true else fullscreen,
                            onFullscreenClick = { fullscreenMode ->
                                SecureLog.d("PLD DOWN", "FULLSCREEN = $fullscreenMode")
                                screenOrientationState.value = if (!fullscreenMode) Orientation.SCREEN_ORIENTATION_UNSPECIFIED else Orientation.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                            },
                            onExit = { vm.updateNotificationPlayer() }
                        )
                    } else {
                        // Centered inside the scaffold padding, and coloured from the app theme's
                        // progress colour.
                        Box(
                            modifier = Modifier.fillMaxSize()
                                .padding(innerPadding),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(color = LocalAppColors.current.progressColor)
                        }
                    }
                }
            }
        }
    )
}
