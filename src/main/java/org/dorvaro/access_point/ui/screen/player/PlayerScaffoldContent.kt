/*
 * Acts as a content lambda of shape (PaddingValues, Composer, Int) -> Unit. It stores the screen's
 * state when constructed, and on each call it forwards that state, the padding, the Composer and
 * the changed flags to PlayerScreenContent.
 */
package org.dorvaro.access_point.ui.screen.player

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlin.jvm.internal.Ref

import org.dorvaro.access_point.ui.vm.PlayerVm
import org.dorvaro.access_point.ui.vm.VideoPlayerVm

internal class PlayerScaffoldContent(
    private val handled: Ref.BooleanRef,
    private val errorState: MutableState<String?>,
    private val viewModel: PlayerVm,
    private val fullscreen: Boolean,
    private val playerState: State<VideoPlayerVm.PlayerState?>
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        // Arguments are positional here, so their order must match PlayerScreenContent's parameter
        // list.
        PlayerScreenContent(
            handled,
            errorState,
            viewModel,
            fullscreen,
            playerState,
            paddingValues,
            composer,
            changed
        )
    }
}
