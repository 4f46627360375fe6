/*
 * Renders StreamItem and StreamItemCompact for a live video, a compact radio and a banner, checks
 * their texts and routes taps: video and audio report the stream id through the second argument, a
 * banner passes the whole Stream to the fourth. The second test hides the banner for the app's own
 * store page while the latest version equals BuildConfig.VERSION_NAME and, at another version,
 * opens it in the store.
 */
package org.dorvaro.access_point.ui.components

import android.app.Application
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import org.dorvaro.access_point.BuildConfig
import org.dorvaro.access_point.domain.LiveDetail
import org.dorvaro.access_point.domain.Stream
import org.dorvaro.access_point.domain.StreamFormat
import org.dorvaro.access_point.ui.theme.OutlineMediaTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The list items of StreamsContent (which needs MainVm's state, not in the build yet). */
@RunWith(RobolectricTestRunner::class)
class StreamItemsTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun showsLiveRadioAndBannerAndReportsTheTappedStream() {
        val live = Stream("live-1", "Первый", format = StreamFormat.video, live = LiveDetail(name = "Новости"))
        val radio = Stream("radio-1", "Радио", format = StreamFormat.audio, isCompact = true)
        val banner = Stream("banner-1", "Баннер", label = "Партнёр", format = StreamFormat.banner)
        val ids = mutableListOf<String>()
        val banners = mutableListOf<Stream>()
        rule.setContent {
            OutlineMediaTheme(true) {
                // The column scrolls so performScrollTo can bring each item into view before its
                // click.
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    StreamItem(live, { ids += it }, null, { banners += it })
                    StreamItemCompact(radio, { ids += it }, null, { banners += it })
                    StreamItem(banner, { ids += it }, null, { banners += it })
                }
            }
        }
        // "LIVE" comes from the item itself; "Новости" is the live detail's name.
        listOf("Первый", "LIVE", "Новости", "Радио", "Баннер", "Партнёр").forEach { rule.onNodeWithText(it).assertExists() }

        rule.onNodeWithText("Первый").performScrollTo().performClick()
        rule.onNodeWithText("Радио").performScrollTo().performClick()
        rule.onNodeWithText("Баннер").performScrollTo().performClick()
        // runOnIdle checks after the clicks settle: ids holds the tap order, and the banner's tap
        // adds nothing to ids.
        rule.runOnIdle {
            assertEquals(listOf("live-1", "radio-1"), ids)
            assertEquals(listOf(banner), banners)
        }
    }

    @Test
    fun theAppsOwnBannerIsHiddenAtTheInstalledVersionAndOpensTheStoreAtAnother() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The app's own store page, built from the test context's package name.
        val url = "https://play.google.com/store/apps/details?id=${context.packageName}"
        val update = Stream("banner-app", "Обновление", format = StreamFormat.banner, url = url)
        // latestVersion is state, so changing it recomposes the item; at the installed version the
        // banner is not composed at all.
        var latestVersion by mutableStateOf(BuildConfig.VERSION_NAME)
        rule.setContent { OutlineMediaTheme(true) { StreamItem(update, {}, latestVersion, {}) } }
        rule.onNodeWithText("Обновление").assertDoesNotExist()

        // Any version other than the installed one shows the banner.
        latestVersion = "1.0.0"
        rule.onNodeWithText("Обновление").performClick()
        val intent = shadowOf(context).nextStartedActivity
        // The intent must name the store app's package rather than leave the choice of app open.
        assertEquals(listOf(Intent.ACTION_VIEW, url, "com.android.vending"), listOf(intent.action, intent.dataString, intent.`package`))
    }
}
