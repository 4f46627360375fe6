/*
 * Serves as a (Composer, Int) -> Unit top-bar lambda that forwards its stored values, the Composer
 * and the changed flags to renderTopBar. fullscreen and showControls are plain Booleans fixed at
 * construction, so new values need a new instance. playerState is a State that the callee can read
 * at call time.
 */
package org.dorvaro.access_point.ui.screen.player

import android.app.Activity

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import kotlin.jvm.internal.Ref

import org.dorvaro.access_point.ui.vm.PlayerVm

internal class PlayerTopBarContent(
    private val handled: Ref.BooleanRef,
    private val fullscreen: Boolean,
    private val showControls: Boolean,
    private val viewModel: PlayerVm,
    private val playerState: State<PlayerVm.State>,
    private val navigator: DestinationsNavigator,
    private val activity: Activity
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        renderTopBar(
            handled,
            fullscreen,
            showControls,
            viewModel,
            playerState,
            navigator,
            activity,
            composer,
            changed
        )
    }
}
