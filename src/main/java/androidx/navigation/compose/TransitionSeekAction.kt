package androidx.navigation.compose

import androidx.compose.animation.core.SeekableTransitionState
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TransitionSeekAction(
    val scope: CoroutineScope,
    val transitionState: SeekableTransitionState<NavBackStackEntry?>,
    val backStackEntry: NavBackStackEntry,
) : (Float, Float) -> Unit {
    override fun invoke(progress: Float, velocity: Float) {
        // invoke is not a suspend function, so the suspending seekTo runs in a coroutine launched
        // on scope.
        scope.launch {
            transitionState.seekTo(progress, backStackEntry)
        }
    }
}
