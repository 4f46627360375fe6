/*
 * Renders StreamsContent with a fixed six-stream BundleState that covers the video, audio and
 * banner formats under different home, compact and TV flags. Each test checks which titles appear
 * and what clicks report. show passes the tv, home, audio and video switches by position and
 * records selected stream ids and clicked banners in two lists. assertShown scrolls to each
 * expected title and asserts every other title is absent. Banner store links are checked on the
 * intents Robolectric records for the application.
 */
package org.dorvaro.access_point.ui.screen.main

import android.app.Application
import android.content.Intent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import org.dorvaro.access_point.domain.Stream
import org.dorvaro.access_point.domain.StreamFormat
import org.dorvaro.access_point.ui.theme.OutlineMediaTheme
import org.dorvaro.access_point.ui.vm.MainVm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** StreamsContent with the test's own bundle state (a loaded bundle is behind the licence gate). */
@RunWith(RobolectricTestRunner::class)
class StreamsContentTest {
    @get:Rule val rule = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Both banners share this link, so each banner click is expected to start one VIEW intent
     * carrying it.
     */
    private val store = "https://play.google.com/store/apps/details?id=partner.app"
    /**
     * radio-2 is the only stream with isTV = false, which the TV test relies on; live-1 and
     * radio-1 are the only home streams.
     */
    private val streams = listOf(
        Stream("live-1", "Первый", format = StreamFormat.video, isHome = true),
        Stream("live-2", "Второй", format = StreamFormat.video, isCompact = true),
        Stream("radio-1", "Радио Один", format = StreamFormat.audio, isHome = true),
        Stream("radio-2", "Радио Два", format = StreamFormat.audio, isCompact = true, isTV = false),
        Stream("banner-1", "Баннер Один", format = StreamFormat.banner, url = store),
        Stream("banner-2", "Баннер Два", format = StreamFormat.banner, url = store, isCompact = true),
    )
    /**
     * title is nullable on Stream; every entry here sets one, so the !! holds.
     */
    private val titles = streams.map { it.title!! }
    /**
     * homeTitle is the heading expected on the home tab.
     */
    private val state = MainVm.BundleState(streams = streams, homeTitle = "Дом")
    private val ids = mutableListOf<String>()
    private val banners = mutableListOf<Stream>()

    private fun show(tv: Boolean, home: Boolean = false, audio: Boolean = false, video: Boolean = false) = rule.setContent {
        OutlineMediaTheme(false) {
            StreamsContent(Modifier, state, tv, home, audio, video, onStreamSelected = { ids += it }, onStreamClick = { banners += it })
        }
    }

    /**
     * Expected titles are scrolled into view before the existence check; the others must be absent
     * from the tree entirely.
     */
    private fun assertShown(shown: List<String>) = titles.forEach {
        if (it in shown) rule.onNodeWithText(it).performScrollTo().assertExists() else rule.onNodeWithText(it).assertDoesNotExist()
    }

    @Test
    fun phoneListsEveryFormatAndAClickReportsTheStreamsUuid() {
        show(tv = false)
        assertShown(titles)
        // Clicking the four playable streams in this order fixes the order of the recorded ids.
        listOf("Первый", "Второй", "Радио Один", "Радио Два").forEach { rule.onNodeWithText(it).performScrollTo().performClick() }
        rule.onNodeWithText("Баннер Один").performScrollTo().performClick()
        rule.onNodeWithText("Баннер Два").performScrollTo().performClick()
        rule.runOnIdle {
            assertEquals(listOf("live-1", "live-2", "radio-1", "radio-2"), ids)
            // A banner is reported (for the log) and opens its store page instead of the player.
            assertEquals(streams.takeLast(2), banners)
            // nextStartedActivity removes one intent per call, so the two calls consume the two
            // banner starts in order.
            repeat(2) { assertEquals(listOf(Intent.ACTION_VIEW, store), shadowOf(app).nextStartedActivity.let { i -> listOf(i.action, i.dataString) }) }
        }
    }

    @Test
    fun phoneTabsFilterByFormatAndHomeFlag() {
        // Snapshot state, so changing tab recomposes the same content with new filters; setContent
        // may only be called once per test.
        var tab by mutableStateOf("radio")
        rule.setContent {
            OutlineMediaTheme(false) {
                // No click callbacks are passed here, so StreamsContent uses its own defaults.
                StreamsContent(Modifier, state, false, isHome = tab == "home", isAudio = tab == "radio", isVideo = tab == "live")
            }
        }
        rule.onNodeWithText("Интернет-радио").assertExists()
        // The radio tab shows both audio streams, compact or not, and no other format.
        assertShown(listOf("Радио Один", "Радио Два"))
        tab = "live"
        rule.onNodeWithText("Онлайн ТВ").assertExists()
        assertShown(listOf("Первый", "Второй"))
        tab = "home"
        rule.onNodeWithText("Дом").assertExists()
        // The home tab shows only the two isHome streams, whatever their format.
        assertShown(listOf("Первый", "Радио Один"))
    }

    @Test
    fun tvListsTheTvStreamsOfEveryFormatAndAClickReportsTheStreamsUuid() {
        show(tv = true)
        // On TV every stream sits in one scrollable container, so each title is scrolled to before
        // it is clicked.
        val grid = rule.onNode(hasScrollAction())
        titles.filter { it != "Радио Два" }.forEach { grid.performScrollToNode(hasText(it)); rule.onNodeWithText(it).performClick() }
        // "Радио Два" is not for TV: the grid holds five items.
        assertThrows(IllegalArgumentException::class.java) { grid.performScrollToIndex(5) }
        rule.runOnIdle {
            // radio-2 never shows, and banner clicks add no ids.
            assertEquals(listOf("live-1", "live-2", "radio-1"), ids)
            // On TV a banner only opens its store page.
            assertEquals(emptyList<Stream>(), banners)
            repeat(2) { assertEquals(listOf(Intent.ACTION_VIEW, store), shadowOf(app).nextStartedActivity.let { i -> listOf(i.action, i.dataString) }) }
        }
    }
}
