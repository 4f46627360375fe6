/*
 * Per-frame callback that takes the AnimationScope from the shared reference and passes it the
 * frame time, the fixed velocity, the animation, the state and the onFrame block through d.
 */
package animation

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.d
import kotlin.jvm.internal.Ref

internal class AnimationScopeRunner<T, V : AnimationVector>(
    private val scopeRef: Ref.ObjectRef<AnimationScope<T, V>?>,
    private val velocity: Float,
    private val animation: Animation<T, V>,
    private val animationState: AnimationState<T, V>,
    private val onFrame: AnimationScope<T, V>.() -> Unit
) : Function1<Long, Unit> {

    override fun invoke(frameTime: Long) {
        // If the reference is still empty, !! throws, so the scope must be stored before the first
        // call.
        val scope = scopeRef.element!!
        scope.d(frameTime, velocity, animation, animationState, onFrame)
    }
}
