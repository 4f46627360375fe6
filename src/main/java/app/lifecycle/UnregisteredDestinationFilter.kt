package app.lifecycle

import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl

/**
 * Returns true for destinations whose id is not a key of the controller's map.
 */
class UnregisteredDestinationFilter(
    val navController: NavControllerImpl,
    val destinationId: Int
) : Function1<NavDestination, Boolean> {
    override fun invoke(destination: NavDestination): Boolean {
        // destinationId is not consulted. Only whether the destination's id is a key of m decides
        // the result.
        return !navController.m.containsKey(destination.n.d)
    }
}
