/*
 * Holds everything a back press needs and, as a no-argument function object, hands it all to
 * handleBackPress by name each time it is invoked.
 */
package org.dorvaro.access_point.ui.screen.player

import android.app.Activity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import kotlin.jvm.internal.Ref

import org.dorvaro.access_point.ui.vm.VideoPlayerVm

/**
 * backHandled is a mutable Ref.BooleanRef box, so a write through it is seen by every holder of
 * the same instance.
 */
internal class PlayerExitAction(
    private val backHandled: Ref.BooleanRef,
    private val activity: Activity,
    private val fullscreen: Boolean,
    private val navigator: DestinationsNavigator,
    private val playerState: State<VideoPlayerVm.PlayerState?>,
    private val errorState: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        handleBackPress(
            backHandled = backHandled,
            activity = activity,
            fullscreen = fullscreen,
            navigator = navigator,
            playerState = playerState,
            errorState = errorState
        )
    }
}
