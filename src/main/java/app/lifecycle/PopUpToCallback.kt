package app.lifecycle

import androidx.navigation.NavBackStackEntry
import androidx.navigation.internal.NavControllerImpl
import kotlin.collections.ArrayDeque
import kotlin.jvm.internal.Ref

/**
 * Sets both flags and hands the entry on to the controller together with [inclusive] and
 * [poppedIds].
 */
class PopUpToCallback(
    val foundFlag: Ref.BooleanRef,
    val savedFlag: Ref.BooleanRef,
    val navController: NavControllerImpl,
    val inclusive: Boolean,
    val poppedIds: ArrayDeque<*>
) : Function1<NavBackStackEntry, Unit> {
    /**
     * Both flags are set before the controller call, so they read true even if that call throws.
     */
    override fun invoke(entry: NavBackStackEntry) {
        foundFlag.element = true
        savedFlag.element = true
        navController.m(entry, inclusive, poppedIds)
    }
}
