/*
 * Checks that the stream info screen shows, in a WebView, the HTML set through
 * StreamInfoScreen.setPageHtml before composition, reading the loaded page back from Robolectric's
 * shadow of that WebView.
 */
package org.dorvaro.access_point.ui.screen.stream_info

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.dorvaro.access_point.ui.screen.RecordingNavigator
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StreamInfoScreenTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()
    private val navigator = RecordingNavigator()

    /**
     * Depth-first search of the view tree: returns this view if it is a WebView, else the first
     * WebView found among the children in index order, or null when there is none.
     */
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
