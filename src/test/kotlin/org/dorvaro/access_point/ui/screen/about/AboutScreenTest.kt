package org.dorvaro.access_point.ui.screen.about

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.dorvaro.access_point.BuildConfig
import org.dorvaro.access_point.R
import org.dorvaro.access_point.ui.screen.RecordingNavigator
import org.dorvaro.access_point.ui.theme.OutlineMediaTheme
import org.dorvaro.access_point.ui.vm.AboutVm
import org.dorvaro.access_point.utils.SettingsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** AboutScreen with an AboutVm on a real SettingsManager (the DI graph is not in the build yet). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AboutScreenTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val settings = SettingsManager(app)
    private val vm = AboutVm(SavedStateHandle(), settings)
    private val navigator = RecordingNavigator()

    private fun isDark() = runBlocking { settings.isDarkTheme().first() }

    private fun assertStarted(action: String, uri: String, pkg: String? = null) {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(listOf(action, Uri.parse(uri), pkg), listOf(intent.action, intent.data, intent.`package`))
    }

    /** Whether the drawn logo has the colour of the dark or the light logo drawable (both are one colour). */
    private fun logoShows(dark: Boolean): Boolean {
        val colour = BitmapFactory.decodeResource(app.resources, if (dark) R.drawable.large_logo_dark else R.drawable.large_logo).getPixel(0, 0)
        val bounds = rule.onNodeWithContentDescription("logo").fetchSemanticsNode().boundsInWindow
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        return colour == bitmap.getPixel(bounds.center.x.toInt(), bounds.center.y.toInt())
    }

    @Test
    fun showsVersionAndLinksOpensThemSwitchesThemeAndGoesBack() {
        val wasDark = isDark()
        rule.setContent {
            val dark by settings.isDarkTheme().collectAsState(wasDark)
            OutlineMediaTheme(dark) { AboutScreen(vm = vm, navigator = navigator) }
        }
        rule.onNodeWithText("Версия ${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})").assertExists()

        rule.onNodeWithText("www.vendor.example").performScrollTo().performClick()
        assertStarted(Intent.ACTION_VIEW, "https://www.vendor.example")
        rule.onNodeWithText("info@vendor.example").performScrollTo().performClick()
        assertStarted(Intent.ACTION_SENDTO, "mailto:info@vendor.example")

        // The top bar's two clickable icons (no text): back, then the theme action.
        val (back, theme) = rule.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)).let { it[0] to it[1] }
        assertTrue(logoShows(wasDark))
        theme.performClick()
        // The switch goes through DataStore (its edit hops between the IO and main threads), so the main looper is run until both show it.
        rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); isDark() != wasDark && logoShows(!wasDark) }

        back.performClick()
        assertEquals(1, navigator.ups)
        assertEquals(emptyList<String>(), navigator.routes)

        // with no app for the link, the tap starts nothing and the screen stays
        shadowOf(app).checkActivities(true)
        rule.onNodeWithText("info@vendor.example").performScrollTo().performClick()
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
