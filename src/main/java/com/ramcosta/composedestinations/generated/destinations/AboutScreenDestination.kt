/*
 * Registers the About screen as a navigation destination under the fixed route about_screen,
 * taking no arguments. Because the object is itself a Direction, navigating to it needs no built
 * route, and invoke simply returns it. Its content can only be built while the main screen's back
 * stack entry is present.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.DestinationScopeImpl
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import org.dorvaro.access_point.ui.screen.about.AboutScreen
import org.dorvaro.access_point.ui.vm.AboutVm

public object AboutScreenDestination : BaseRoute(), TypedDestinationSpec<Unit>, Direction {
    override val route: String = "about_screen"

    override val baseRoute: String = "about_screen"

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Any scope other than DestinationScopeImpl makes this cast throw ClassCastException.
        // The AboutVm is the main screen's, which holds the client MainScreen set on opening About.
        val vm: AboutVm = hiltViewModel(navController.getBackStackEntry(MainScreenDestination.route))
        AboutScreen(vm = vm, navigator = (this as DestinationScopeImpl<Unit>).destinationsNavigator)
    }

    override fun argsFrom(bundle: Bundle?): Unit = Unit

    override fun argsFrom(savedStateHandle: SavedStateHandle): Unit = Unit

    override fun toString(): String = "AboutScreenDestination"

    override fun invoke(args: Unit): Direction = this
}
