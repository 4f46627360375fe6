/*
 * Checks that OutlineMediaTheme provides the dark or the light AppColors through LocalAppColors
 * and a matching Material background, and that both follow a change of its dark flag.
 */
package org.dorvaro.access_point.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun givesTheDarkOrTheLightColours() {
        // Snapshot state, so setting it inside runOnIdle recomposes the theme with the new flag
        // before the next runOnIdle block runs.
        var dark by mutableStateOf(true)
        // Filled in by the composition on each pass, so the assertions read what the latest
        // recomposition provided.
        var colors: AppColors? = null
        var background = Color.Unspecified
        rule.setContent {
            OutlineMediaTheme(dark) {
                colors = LocalAppColors.current
                background = MaterialTheme.colorScheme.background
            }
        }
        rule.runOnIdle {
            assertEquals(AppColors(true, Color(0xFFD64343), Color(0xFF181818), Color(0xFF787E92), Color(0xFFD64343), Color(0xFF212121)), colors)
            assertEquals(Color(0xFF181818), background)
            dark = false
        }
        rule.runOnIdle {
            assertEquals(AppColors(false, Color(0xFFD64343), Color(0xFFF3F3F3), Color(0xFF787E92), Color(0xFFD64343), Color(0xFF707E8A)), colors)
            assertEquals(Color(0xFFF3F2F8), background)
        }
    }
}
