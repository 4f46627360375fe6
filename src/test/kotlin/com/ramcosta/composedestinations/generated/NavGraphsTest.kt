/*
 * Checks the generated root graph: it starts at MainScreenDestination, both as start route and as
 * default start direction, and holds exactly five destinations, compared as a map from route to
 * argument names and nullability.
 */
package com.ramcosta.composedestinations.generated

import com.ramcosta.composedestinations.generated.destinations.MainScreenDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavGraphsTest {
    @Test
    fun rootStartsAtTheMainScreenAndHoldsTheFiveDestinations() {
        val root = NavGraphs.root
        assertSame(MainScreenDestination, root.startRoute)
        assertSame(MainScreenDestination, root.defaultStartDirection)
        // The player screen's uuid is a nullable query argument and the video screen's uuid a
        // non-nullable path argument; a sixth destination or a renamed route breaks the equality.
        assertEquals(
            mapOf(
                "about_screen" to emptyList(),
                "main_screen" to emptyList(),
                "player_screen?uuid={uuid}" to listOf("uuid" to true),
                "stream_info_screen" to emptyList(),
                "video_screen/{uuid}" to listOf("uuid" to false),
            ),
            root.destinations.associate { destination ->
                destination.route to destination.arguments.map { it.name to it.argument.isNullable }
            },
        )
    }
}
