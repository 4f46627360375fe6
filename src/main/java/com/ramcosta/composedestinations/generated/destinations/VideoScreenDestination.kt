/*
 * Declares the video screen as a destination whose uuid string is a required path segment.
 * createRoute fills the segment, and invoke delegates to it. The arguments list marks uuid as
 * non-nullable so the library parses it from the route, and the argsFrom overloads rebuild
 * VideoScreenDestinationNavArgs from a Bundle or a SavedStateHandle. Unlike the player route, a
 * missing uuid here is an error rather than a null.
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
import org.dorvaro.access_point.ui.screen.player.VideoScreen

public object VideoScreenDestination : BaseRoute(), TypedDestinationSpec<VideoScreenDestinationNavArgs> {

    /**
     * Because this is a path placeholder rather than a query parameter, a route without a uuid
     * segment does not match this destination.
     */
    private const val ROUTE: String = "video_screen/{uuid}"

    public override val route: String = ROUTE

    public override val baseRoute: String = "video_screen"

    public override val arguments: List<NamedNavArgument> =
            listOf(
                    navArgument("uuid") {
                        nullable = false
                        type = DestinationsStringNavType
                    }
            )

    @Composable
    public override fun DestinationScope<VideoScreenDestinationNavArgs>.Content(): Unit {
        val impl = this as DestinationScopeImpl<VideoScreenDestinationNavArgs>
        VideoScreen(
                impl.navArgs.uuid,
                navigator = impl.destinationsNavigator,
        )
    }

    public override fun argsFrom(bundle: Bundle?): VideoScreenDestinationNavArgs =
            VideoScreenDestinationNavArgs(
                uuid = bundle?.let { DestinationsStringNavType.get(it, "uuid") }
                    ?: throw RuntimeException("'uuid' argument is mandatory, but was not present!"),
            )

    public override fun argsFrom(savedStateHandle: SavedStateHandle): VideoScreenDestinationNavArgs =
            VideoScreenDestinationNavArgs(
                uuid = DestinationsStringNavType.get(savedStateHandle, "uuid")
                    ?: throw RuntimeException("'uuid' argument is mandatory, but was not present!"),
            )

    public override fun invoke(args: VideoScreenDestinationNavArgs): Direction =
            VideoScreenDestination.createRoute(args.uuid)

    /**
     * Takes a non-null String, so callers cannot build a route that lacks the required segment.
     */
    public fun createRoute(uuid: String): Direction {
        // This must follow the ROUTE path form, filling the placeholder with uuid serialized by serializeValue.
        return Direction("video_screen/${DestinationsStringNavType.serializeValue(uuid)}")
    }

    override fun toString(): String = "VideoScreenDestination"
}
