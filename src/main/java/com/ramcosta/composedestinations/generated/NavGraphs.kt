package com.ramcosta.composedestinations.generated

import com.ramcosta.composedestinations.animations.NavHostAnimatedDestinationStyle
import com.ramcosta.composedestinations.animations.defaults.DefaultFadingTransitions
import com.ramcosta.composedestinations.generated.destinations.AboutScreenDestination
import com.ramcosta.composedestinations.generated.destinations.MainScreenDestination
import com.ramcosta.composedestinations.generated.destinations.PlayerScreenDestination
import com.ramcosta.composedestinations.generated.destinations.StreamInfoScreenDestination
import com.ramcosta.composedestinations.generated.destinations.VideoScreenDestination
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionNavHostGraphSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 * The app's root navigation graph: it starts at the main screen.
 */
public object RootNavGraph : BaseRoute(), DirectionNavHostGraphSpec {
    override val route: String = "root"

    override val startRoute: MainScreenDestination = MainScreenDestination

    override val defaultStartDirection: Direction = MainScreenDestination

    override val destinations: List<TypedDestinationSpec<*>> = listOf(
        AboutScreenDestination,
        MainScreenDestination,
        PlayerScreenDestination,
        StreamInfoScreenDestination,
        VideoScreenDestination,
    )

    override val defaultTransitions: NavHostAnimatedDestinationStyle = DefaultFadingTransitions

    override fun toString(): String = "RootNavGraph"
}

public object NavGraphs {
    val root = RootNavGraph
}
