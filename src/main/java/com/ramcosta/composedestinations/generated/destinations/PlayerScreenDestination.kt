/*
 * Declares the player screen as a destination that takes one optional string argument, uuid,
 * carried as a query parameter. createRoute and invoke build the outgoing route, and the arguments
 * list tells the navigation library how to parse it. The two argsFrom overloads read it back into
 * PlayerScreenDestinationNavArgs from a Bundle or a SavedStateHandle. Content then passes the
 * uuid, possibly null, to PlayerScreen.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.DestinationScopeImpl
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import org.dorvaro.access_point.ui.screen.player.PlayerScreen

public object PlayerScreenDestination : BaseRoute(), TypedDestinationSpec<PlayerScreenDestinationNavArgs> {

    /**
     * The query form lets the route match with uuid absent, and the placeholder name must equal
     * the key used in arguments and in both argsFrom overloads.
     */
    private const val ROUTE: String = "player_screen?uuid={uuid}"

    public override val route: String = ROUTE

    public override val baseRoute: String = "player_screen"

    public override val arguments: List<NamedNavArgument> =
            listOf(
                    navArgument("uuid") {
                        // Allows the argument to be null, matching the nullable uuid parameter
                        // that createRoute accepts.
                        nullable = true
                        type = DestinationsStringNavType
                    }
            )

    @Composable
    public override fun DestinationScope<PlayerScreenDestinationNavArgs>.Content(): Unit {
        val impl = this as DestinationScopeImpl<PlayerScreenDestinationNavArgs>
        PlayerScreen(
                impl.navArgs.uuid,
                navigator = impl.destinationsNavigator,
        )
    }

    public override fun argsFrom(bundle: Bundle?): PlayerScreenDestinationNavArgs =
            PlayerScreenDestinationNavArgs(
                uuid = bundle?.let { DestinationsStringNavType.get(it, "uuid") },
            )

    public override fun argsFrom(savedStateHandle: SavedStateHandle): PlayerScreenDestinationNavArgs =
            PlayerScreenDestinationNavArgs(uuid = DestinationsStringNavType.get(savedStateHandle, "uuid"))

    public override fun invoke(args: PlayerScreenDestinationNavArgs): Direction =
            PlayerScreenDestination.createRoute(args.uuid)

    public fun createRoute(uuid: String?): Direction {
        // This must keep the same query form as ROUTE, with the value serialized by serializeValue, so the built
        // route matches.
        return Direction("player_screen?uuid=${DestinationsStringNavType.serializeValue(uuid)}")
    }

    override fun toString(): String = "PlayerScreenDestination"
}
