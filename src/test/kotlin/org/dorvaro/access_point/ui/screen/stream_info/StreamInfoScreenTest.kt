package org.dorvaro.access_point.ui.screen.stream_info

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.ramcosta.composedestinations.navigation.DestinationsNavOptionsBuilder
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.RouteOrDirection
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StreamInfoScreenTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()
    private val navigator = object : DestinationsNavigator {
        override fun navigateUp() = true
        override fun navigate(direction: Direction, builder: DestinationsNavOptionsBuilder.() -> Unit) = error("unused")
        override fun navigate(direction: Direction, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) = error("unused")
        override fun popBackStack() = error("unused")
        override fun popBackStack(route: RouteOrDirection, inclusive: Boolean, saveState: Boolean) = error("unused")
        override fun clearBackStack(route: RouteOrDirection) = error("unused")
        override fun getBackStackEntry(route: RouteOrDirection): NavBackStackEntry? = error("unused")
    }

    private fun View.webView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webView() } }

    @Test
    fun loadsThePageHandedOverByThePlayerScreen() {
        StreamInfoScreen.setPageHtml("<p>About this stream</p>")
        rule.setContent { StreamInfoScreen(navigator) }
        rule.waitForIdle()
        val webView = rule.activity.window.decorView.webView()!!
        assertEquals("<p>About this stream</p>", shadowOf(webView).lastLoadDataWithBaseURL.data)
        assertEquals("text/html", shadowOf(webView).lastLoadDataWithBaseURL.mimeType)
    }
}
