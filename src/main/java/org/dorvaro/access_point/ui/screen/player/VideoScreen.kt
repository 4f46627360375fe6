/*
 * Shows a player screen for the item named by a uuid, tying a navigation destination to a view
 * model, a background player service and the activity's requested orientation. VideoScreen
 * supplies an exit action that stops the service, restores orientation and pops the back stack.
 * VideoScreenContent loads the video, starts the service and routes back presses. One saveable
 * orientation state is shared by the back logic, the orientation handler and the content body, and
 * the activity is set to it on each recomposition. The body switches on connection status between
 * the player, an error view with retry, and a loading spinner.
 */
package org.dorvaro.access_point.ui.screen.player

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.dorvaro.access_point.R
import org.dorvaro.access_point.domain.ConnectState
import org.dorvaro.access_point.domain.Orientation
import org.dorvaro.access_point.service.PlayerService
import org.dorvaro.access_point.ui.components.TopBar
import org.dorvaro.access_point.ui.screen.common.ErrorContent
import org.dorvaro.access_point.ui.theme.LocalAppColors
import org.dorvaro.access_point.ui.utils.isRunningOnTV
import org.dorvaro.access_point.ui.vm.VideoPlayerVm
import org.dorvaro.access_point.utils.SecureLog
import org.dorvaro.access_point.utils.resetOrientation
import org.dorvaro.access_point.utils.setOrientation
import org.dorvaro.access_point.utils.compose.AppOrientationHandler

@Destination<RootGraph>
@Composable
fun VideoScreen(
    uuid: String,
    modifier: Modifier = Modifier,
    vm: VideoPlayerVm = hiltViewModel(),
    navigator: DestinationsNavigator,
) {
    // The activity can be null; resetOrientation is then skipped through the safe call, while
    // PlayerService.stop is handed the null as it is.
    val activity = LocalActivity.current
    val isTV = isRunningOnTV()
    // This is the final exit, reached only once handleBack has nothing to collapse; restoring
    // orientation before popping keeps the player's forced orientation from carrying over to the
    // previous screen.
    fun exitPlayer() {
        PlayerService.stop(activity)
        activity?.resetOrientation(isTV)
        navigator.popBackStack()
    }
    VideoScreenContent(uuid, modifier, vm, onBack = ::exitPlayer)
}

@Composable
fun VideoScreenContent(
    uuid: String,
    modifier: Modifier = Modifier,
    viewModel: VideoPlayerVm = hiltViewModel(),
    onBack: () -> Unit,
) {
    val isTV = isRunningOnTV()
    val activity = LocalActivity.current
    val uiState by viewModel.uiState.collectAsState()
    // Saved with rememberSaveable so the chosen orientation survives the activity recreation that
    // an orientation request can cause; it starts at SCREEN_ORIENTATION_UNSPECIFIED, the value
    // that handleBack and the fullscreen toggles use for the windowed state.
    val orientationState = rememberSaveable { createOrientationState() }
    val isFullscreen = orientationState.value.isFullscreen()
    // Runs during composition, so the requested orientation is reapplied on every recomposition
    // and follows orientationState; a fullscreen click writing SENSOR_LANDSCAPE turns the device
    // on the next pass.
    activity?.setOrientation(orientationState.value.asRequestedOrientation())
    // Keyed on uuid, so the video loads once per uuid and reloads only when a different uuid
    // arrives.
    LaunchedEffect(uuid) { viewModel.loadVideo(uuid) }
    // Keyed on the whole uiState, so PlayerService.start is called again each time an unequal
    // state is emitted, not just once.
    LaunchedEffect(uiState) {
        PlayerService.start(activity)
    }

    // Back first leaves fullscreen: with isFullscreen true it only resets orientation to
    // UNSPECIFIED and stays on screen, and a second back reaches onBack. Both the system back and
    // the top bar button go through here.
    fun handleBack() {
        if (isFullscreen) {
            SecureLog.d("BACK", "COLLAPSE FULLSCREEN")
            orientationState.value = Orientation.SCREEN_ORIENTATION_UNSPECIFIED
            return
        }
        onBack()
    }

    BackHandler {
        handleBack()
    }
    // Keyed on Unit, so cleanup runs once when the screen leaves composition; a real exit then
    // releases the view model, stops the service and restores orientation even if it did not pass
    // through exitPlayer.
    DisposableEffect(Unit) {
        onDispose {
            // Keep the player alive across configuration changes
            if (activity != null && activity.isChangingConfigurations) return@onDispose
            viewModel.release()
            PlayerService.stop(activity)
            activity?.resetOrientation(isTV)
        }
    }

    // Orientation changes reported by the handler are written back into the shared state, which
    // the line that sets the activity orientation then applies.
    AppOrientationHandler(orientation = orientationState.value) {
        orientationState.value = it
    }
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            topBarContent(
                isFullscreen = isFullscreen,
                onBack = ::handleBack
            )
        }
    ) { innerPadding ->
            contentBody(
                isFullscreen = isFullscreen,
                orientationState = orientationState,
                vm = viewModel,
                isTV = isTV,
                uiState = uiState,
                innerPadding = innerPadding
            )
    }
}

/**
 * Gives rememberSaveable's initializer a fresh state that starts at UNSPECIFIED.
 */
private fun createOrientationState(): MutableState<Orientation> {
    return mutableStateOf(Orientation.SCREEN_ORIENTATION_UNSPECIFIED)
}

@Composable
private fun topBarContent(
    isFullscreen: Boolean,
    onBack: () -> Unit,
) {
    // In fullscreen no top bar is drawn, so back can then only come from the BackHandler.
    if (isFullscreen) return
    TopBar(
        title = "Назад",
        content = {
            backButton(onBack)
        }
    )
}

@Composable
private fun backButton(onBack: () -> Unit) {
    // With contentDescription null, accessibility services get no label for this button.
    Icon(
        painter = painterResource(R.drawable.ic_back),
        contentDescription = null,
        modifier = Modifier
            .clip(shape = CircleShape)
            .clickable { onBack() }
    )
}

// Not private: VideoScreenContent calls it from Java.
@Composable
fun contentBody(
    isFullscreen: Boolean,
    orientationState: MutableState<Orientation>,
    vm: VideoPlayerVm,
    isTV: Boolean,
    uiState: VideoPlayerVm.PlayerState,
    innerPadding: PaddingValues
)
{
    // Only CONNECTED and ERROR are matched by name; every other status falls to the last branch.
    when (uiState.connectionStatus) {
        ConnectState.CONNECTED -> {
            // The background is black only in fullscreen for a non-audio stream; audio and the
            // windowed layout use dark gray.
            val mod = Modifier
                .background(
                    color = if (isFullscreen && !uiState.isAudioStream()) Color.Black else Color.DarkGray,
                    shape = RectangleShape
                )
                .padding(innerPadding)
            // isSideBySide follows fullscreen here; the toggle maps true to SENSOR_LANDSCAPE and
            // false to UNSPECIFIED.
            VideoContent(
                modifier = mod,
                state = uiState,
                isSideBySide = isFullscreen,
                onFullscreenClick = { fullscreen ->
                    SecureLog.d("PLD TOP", "FULLSCREEN = $fullscreen")
                    orientationState.value = if (fullscreen) {
                        Orientation.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    } else {
                        Orientation.SCREEN_ORIENTATION_UNSPECIFIED
                    }
                })
        }
        // The message comes from uiState.error, and retry goes to the view model's retryConnect.
        ConnectState.ERROR -> ErrorContent(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            message = uiState.error,
            onRetry = vm::retryConnect
        )
        else -> {
            // With no video loaded yet, a progress spinner fills the content area.
            if (uiState.video != null) {
                // On TV a non-audio video forces sensor landscape; the write happens during
                // composition and triggers another pass with the new orientation, while audio on
                // TV keeps the current one.
                if (isTV && !uiState.isAudioStream()) {
                    SecureLog.d("FULLSCREEN", "ENABLE FULLSCREEN FOR VIDEO ON TV")
                    orientationState.value = Orientation.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }
                // The side-by-side layout is used for TV video or whenever fullscreen is on; for
                // example isTV true with an audio stream and isFullscreen false gives false.
                VideoContent(
                    modifier = Modifier
                        .padding(innerPadding),
                    state = uiState,
                    isSideBySide = (isTV && !uiState.isAudioStream()) || isFullscreen,
                    onFullscreenClick = { fullscreen ->
                        SecureLog.d("PLD DOWN", "FULLSCREEN = $fullscreen")
                        orientationState.value = if (fullscreen) {
                            Orientation.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        } else {
                            Orientation.SCREEN_ORIENTATION_UNSPECIFIED
                        }
                    },
                )
            } else {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding), contentAlignment = Alignment.Center
                ) {
                    // The spinner takes its color from the theme's LocalAppColors.
                    CircularProgressIndicator(color = LocalAppColors.current.progressColor)
                }
            }
        }
    }
}
