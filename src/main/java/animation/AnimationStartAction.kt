/*
 * First-frame callback that builds an AnimationScope from the initial value, the animation's c()
 * and g(), the type vector and the received start time, runs d once for that frame, then stores
 * the scope in the shared reference.
 */
package animation

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.d
import kotlin.jvm.internal.Ref

internal class AnimationStartAction<T, V : AnimationVector>(
    private val scopeRef: Ref.ObjectRef<AnimationScope<T, V>>,
    private val initialValue: T,
    private val animation: Animation<T, V>,
    private val typeVector: V,
    private val animationState: AnimationState<T, V>,
    private val velocity: Float,
    private val onFrame: AnimationScope<T, V>.() -> Unit
) : Function1<Long, Unit> {

    override fun invoke(start: Long) {
        val scope = AnimationScope<T, V>(
            initialValue,
            animation.c(),
            typeVector,
            start,
            animation.g(),
            start,
            OrientationChangeHandler(animationState, 1)
        )

        scope.d(start, velocity, animation, animationState, onFrame)
        // The scope is stored only after d has run, so the reference stays unset during that first
        // step.
        scopeRef.element = scope
    }
}
