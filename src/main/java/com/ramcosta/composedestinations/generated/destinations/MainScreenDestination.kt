/*
 * Registers the main screen as an argument-less destination under the route main_screen, and the
 * object serves directly as its own Direction. Content hands MainScreen the navigator from the
 * scope. Both argsFrom overloads return Unit whatever they receive, including a null bundle.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.DestinationScopeImpl
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import org.dorvaro.access_point.ui.screen.main.MainScreen

public object MainScreenDestination : BaseRoute(), TypedDestinationSpec<Unit>, Direction {
    /**
     * AboutScreenDestination looks up this destination's back stack entry by this route, so its
     * view model lives as long as this entry does.
     */
    override val route: String = "main_screen"

    override val baseRoute: String = "main_screen"

    @Composable
    override fun DestinationScope<Unit>.Content() {
        MainScreen(navigator = (this as DestinationScopeImpl<Unit>).destinationsNavigator)
    }

    override fun argsFrom(bundle: Bundle?): Unit = Unit

    override fun argsFrom(savedStateHandle: SavedStateHandle): Unit = Unit

    override fun toString(): String = "MainScreenDestination"

    override fun invoke(args: Unit): Direction = this
}
