/*
 * Runs one of several one-argument callbacks over four stored values, with the integer kind
 * deciding how the values are cast and what is done with the argument. Kind 0 sets a shared flag
 * and passes a back stack entry to the navigation controller. Kind 1 steps every animation of an
 * infinite transition for one frame. Kinds 2 and 3 feed animation frames into scrolling and stop
 * when scrolling leaves part unused. Kind 4 sums packed prefetch sizes, and any other kind
 * installs a prefetch handle provider. A value that does not match its kind throws
 * ClassCastException when invoked.
 */
package app.lifecycle

import android.os.Bundle
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.gestures.MouseWheelScrollableKt
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.`ScrollingLogic$doFlingAnimation$2$reverseScope$1`
import androidx.compose.foundation.gestures.c
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.`LazyLayoutKt$LazyLayout$2$invoke$lambda$5$lambda$4$$inlined$onDispose$1`
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * One-argument callback whose behaviour is chosen by [kind]; the four captured values are
 * interpreted according to that kind.
 */
class CompositeCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Builds kind 4. The ignored argument is dropped and result moves into the fourth slot, so the
     * stored order is spans, counter, sizes, result.
     */
    constructor(
        spans: ArrayList<Int>?,
        counter: Ref.IntRef,
        sizes: List<*>,
        ignored: Int,
        result: LazyGridMeasureResult
    ) : this(spans, counter, sizes, result, 4)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val found = first as Ref.BooleanRef
                val controller = second as NavControllerImpl
                val destination = third as NavDestination
                val args = fourth as Bundle?
                val entry = p1 as NavBackStackEntry
                // The flag is set before the controller call, so it reads true even if that call
                // throws.
                found.element = true
                controller.a(destination, args, entry, emptyList())
                return Unit
            }
            1 -> {
                val timeState = first as MutableState<*>
                val transition = second as InfiniteTransition
                val durationScale = third as Ref.FloatRef
                val scope = fourth as CoroutineScope
                val frameTimeNanos = p1 as Long
                // A non-null state held in timeState replaces the frame time as the play clock,
                // but a restart below still anchors on frameTimeNanos.
                val overrideState = timeState.value as State<*>?
                val playTimeNanos =
                    if (overrideState != null) (overrideState.value as Number).toLong() else frameTimeNanos
                val startTime = transition.c
                val animations = transition.a
                // Restart all animations on the first frame or when the duration scale changed
                if (startTime == Long.MIN_VALUE ||
                    durationScale.element != SuspendAnimationKt.e(scope.coroutineContext)
                ) {
                    // A restart re-anchors the start to this frame and raises r on every state, so
                    // each state that is still running resets its own offset s on its next pass.
                    transition.c = frameTimeNanos
                    val content = animations.e
                    val size = animations.o
                    for (i in 0 until size) {
                        (content[i] as InfiniteTransition.TransitionAnimationState<*, *>).r = true
                    }
                    durationScale.element = SuspendAnimationKt.e(scope.coroutineContext)
                }
                val scale = durationScale.element
                // A zero scale skips the timing math, which would divide by zero, and leaves d as
                // it was.
                if (scale == 0.0f) {
                    // No animation: jump every state to its target value
                    val content = animations.e
                    val size = animations.o
                    for (i in 0 until size) {
                        val state = content[i] as InfiniteTransition.TransitionAnimationState<Any?, *>
                        state.o.value = state.p.c
                        state.r = true
                    }
                } else {
                    // Play time is the elapsed time divided by the scale: playTimeNanos 3,000,000
                    // with a start of 1,000,000 and a scale of 2.0 gives 1,000,000.
                    val playTime = ((playTimeNanos - transition.c) / scale).toLong()
                    val content = animations.e
                    val size = animations.o
                    var allFinished = true
                    for (i in 0 until size) {
                        val state = content[i] as InfiniteTransition.TransitionAnimationState<Any?, *>
                        if (!state.q) {
                            state.`this$0`.b.value = false
                            // Raising r makes this state's elapsed time count from the current
                            // play time, so its first value is taken at elapsed 0.
                            if (state.r) {
                                state.r = false
                                state.s = playTime
                            }
                            val elapsed = playTime - state.s
                            state.o.value = state.p.f(elapsed)
                            // States with q set are skipped but still count as finished, so d
                            // becomes false only once every state has q set.
                            state.q = state.p.e(elapsed)
                        }
                        if (!state.q) {
                            allFinished = false
                        }
                    }
                    transition.d.value = !allFinished
                }
                return Unit
            }
            2 -> {
                val lastValue = first as Ref.FloatRef
                val reverseScope = second as `ScrollingLogic$doFlingAnimation$2$reverseScope$1`
                val velocityLeft = third as Ref.FloatRef
                val flingBehavior = fourth as DefaultFlingBehavior
                val scope = p1 as AnimationScope<*, *>
                // Delta is the change of the animated value since the previous frame, and
                // lastValue is updated right after, so each frame sees only its own step.
                val delta = (scope.e.value as Number).toFloat() - lastValue.element
                val consumed = reverseScope.a(delta)
                lastValue.element = (scope.e.value as Number).toFloat()
                // velocityLeft is written on every frame, including the one that stops, so it
                // holds the last processed frame's velocity.
                velocityLeft.element = (scope.a() as Number).toFloat()
                // Stop the animation when the scroll did not consume the delta
                if (Math.abs(delta - consumed) > 0.5f) {
                    // Example: a delta of 10 with 9.4 returned leaves 0.6, which is above 0.5, so
                    // i is set to false and d is invoked.
                    scope.i.value = false
                    scope.d.invoke()
                }
                return Unit
            }
            3 -> {
                val lastValue = first as Ref.FloatRef
                val scrollingLogic = second as MouseWheelScrollingLogic
                val nestedScope = third as NestedScrollScope
                val shouldStop = fourth as c
                val scope = p1 as AnimationScope<*, *>
                val valueState = scope.e
                val cancel = scope.d
                val runningState = scope.i
                val delta = (valueState.value as Number).toFloat() - lastValue.element
                // When a(delta) is true, no scroll happens and lastValue is not advanced, so the
                // delta carries over into later frames.
                if (!MouseWheelScrollableKt.a(delta)) {
                    // If a is false for the part of delta left over after c, the animation stops
                    // at once and shouldStop is not asked.
                    if (!MouseWheelScrollableKt.a(delta - scrollingLogic.c(nestedScope, delta))) {
                        runningState.value = false
                        cancel.invoke()
                        return Unit
                    }
                    lastValue.element += delta
                }
                // shouldStop receives the accumulated value and must return a Boolean, or the cast
                // throws.
                if (shouldStop.invoke(lastValue.element) as Boolean) {
                    runningState.value = false
                    cancel.invoke()
                }
                return Unit
            }
            4 -> {
                // When spans is null, totals are still computed but discarded.
                val spans = first as MutableList<Int>?
                val counter = second as Ref.IntRef
                val sizes = third as List<*>
                val result = fourth as LazyGridMeasureResult
                val scope = p1 as LazyLayoutPrefetchState.PrefetchResultScope
                val count = scope.a()
                var total = 0
                // Vertical grids use the low 32 bits of each packed value, others the high 32 bits
                for (i in 0 until count) {
                    // Example: the packed value 0x0000000A00000014 adds 20 for a vertical grid and
                    // 10 otherwise. Because shr is arithmetic, a high word with its sign bit set
                    // adds a negative number.
                    total += (if (result.q == Orientation.Vertical) scope.b(i) and 0xffffffffL else scope.b(i) shr 32).toInt()
                }
                spans?.add(total)
                // The counter grows by one per call until it equals the size of sizes and then
                // stays there, while a counter already above that size keeps growing.
                if (counter.element != sizes.size) {
                    counter.element++
                }
                return Unit
            }
            else -> {
                val prefetchState = first as LazyLayoutPrefetchState
                val itemContentFactory = second as LazyLayoutItemContentFactory
                val subcomposeLayoutState = third as SubcomposeLayoutState
                val prefetchScheduler = fourth as PrefetchScheduler
                // Each call replaces c with a new provider built from the three stored values, and
                // the returned object holds prefetchState.
                prefetchState.c = PrefetchHandleProvider(itemContentFactory, subcomposeLayoutState, prefetchScheduler)
                return `LazyLayoutKt$LazyLayout$2$invoke$lambda$5$lambda$4$$inlined$onDispose$1`(prefetchState)
            }
        }
    }
}
