/*
 * Kind 0 returns true when the transition's d value differs from a.a(), when g.i() is not
 * Long.MIN_VALUE, or when h is true; any other kind returns b().
 */
package animation

import androidx.compose.animation.core.Transition

internal class TransitionIdleCheck(
    private val transition: Transition<*>,
    private val kind: Int

) : Function0<Any> {

    override fun invoke(): Any =
        when (kind) {
            0 -> {
                transition.d.value != transition.a.a()
                        || transition.g.i() != Long.MIN_VALUE
                        || transition.h.value as Boolean
            }
            else -> transition.b()
        }
}
