/*
 * Stands in for DestinationsNavigator in screen tests. Both navigate overloads append the
 * direction's route to routes, and navigateUp adds one to ups and returns true. The pop, clear and
 * back-stack-entry methods throw through error, so a screen that calls any of them fails its test.
 */
package org.dorvaro.access_point.ui.screen

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.ramcosta.composedestinations.navigation.DestinationsNavOptionsBuilder
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.RouteOrDirection

/** Records the routes it is asked to navigate to and counts navigateUp calls. */
class RecordingNavigator : DestinationsNavigator {
    val routes = mutableListOf<String>()
    var ups = 0
    /**
     * The options builder is never run, so only the route is recorded.
     */
    override fun navigate(direction: Direction, builder: DestinationsNavOptionsBuilder.() -> Unit) { routes += direction.route }
    override fun navigate(direction: Direction, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) { routes += direction.route }
    override fun navigateUp() = true.also { ups++ }
    override fun popBackStack() = error("unused")
    override fun popBackStack(route: RouteOrDirection, inclusive: Boolean, saveState: Boolean) = error("unused")
    override fun clearBackStack(route: RouteOrDirection) = error("unused")
    override fun getBackStackEntry(route: RouteOrDirection): NavBackStackEntry? = error("unused")
}
