/*
 * Renders PlayerContent with a PlayerState built around one ExoPlayer and a stream whose single
 * schedule slot runs from a minute ago to ten minutes ahead. It then checks the video and audio
 * layouts and the error branch. The video layout is found by searching the activity's view tree
 * for a PlayerView, and the audio layout by its tap-to-play text and the player's playWhenReady.
 * The player is created lazily inside a test, once the activity exists, and released on the UI
 * thread after each test.
 */
package org.dorvaro.access_point.ui.screen.player

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import java.util.Date
import org.dorvaro.access_point.R
import org.dorvaro.access_point.domain.ConnectState
import org.dorvaro.access_point.domain.Slot
import org.dorvaro.access_point.domain.StreamDetails
import org.dorvaro.access_point.domain.StreamFormat
import org.dorvaro.access_point.ui.screen.common.ErrorContent
import org.dorvaro.access_point.ui.theme.OutlineMediaTheme
import org.dorvaro.access_point.ui.vm.PlayerVm.PlayerState
import org.dorvaro.access_point.utils.ErrorMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** PlayerContent and the error branch as PlayerScreen composes them, fed the states PlayerVm gives. */
@RunWith(RobolectricTestRunner::class)
class PlayerContentTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()
    /**
     * Lazy because rule.activity is only available once the rule has launched the activity.
     */
    private val player by lazy { ExoPlayer.Builder(rule.activity).build() }

    @After fun release() = rule.runOnIdle { player.release() }

    private fun state(format: StreamFormat): PlayerState {
        val now = System.currentTimeMillis()
        // The slot spans now − 60 s to now + 600 s, so it is live at render time and its "Новости"
        // label is expected on screen.
        val slot = Slot("1", Date(now - 60_000), Date(now + 600_000), "Утро", "Новости", null)
        return PlayerState(player = player, connectionStatus = ConnectState.CONNECTED,
            stream = StreamDetails(format, "http://127.0.0.1/live", null, "Эфир", listOf(slot)))
    }

    /**
     * A depth-first search that returns the first PlayerView found, or null if there is none.
     */
    private fun View.playerView(): PlayerView? =
        this as? PlayerView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).playerView() } }

    @Test
    fun videoStreamShowsThePlayerViewAndTheMinuteTickReachesOnExit() {
        var ticks = 0
        rule.setContent { OutlineMediaTheme(false) { PlayerContent(state = state(StreamFormat.video), onFullscreenClick = {}, onExit = { ticks++ }) } }
        rule.runOnIdle { assertNotNull(rule.activity.window.decorView.playerView()) }
        rule.onNodeWithText(rule.activity.getString(R.string.tap_to_play)).assertDoesNotExist()
        rule.onNodeWithText("Новости").assertExists()

        // Moving Compose's main clock 61 s forward crosses one minute, so the tick is expected
        // exactly once.
        rule.mainClock.advanceTimeBy(61_000)
        rule.runOnIdle { assertEquals(1, ticks) }
    }

    @Test
    fun aNewPlayerInTheStateReachesTheShownView() {
        val other = ExoPlayer.Builder(rule.activity).build()
        var shown by mutableStateOf(state(StreamFormat.video))
        rule.setContent { OutlineMediaTheme(false) { PlayerContent(state = shown, onFullscreenClick = {}) } }
        // A copy of the state with a different player must rebind the PlayerView already shown.
        rule.runOnIdle { shown = shown.copy(player = other) }
        // other is released here because the @After releases only player.
        rule.runOnIdle { assertSame(other, rule.activity.window.decorView.playerView()!!.player); other.release() }
    }

    @Test
    fun audioStreamShowsThePlaceholderThatPlaysAndPauses() {
        rule.setContent { OutlineMediaTheme(false) { PlayerContent(state = state(StreamFormat.audio), onFullscreenClick = {}) } }
        rule.runOnIdle { assertNull(rule.activity.window.decorView.playerView()) }
        val play = rule.activity.getString(R.string.tap_to_play)
        val pause = rule.activity.getString(R.string.tap_to_pause)

        rule.onNodeWithText(play).performClick()
        // Tapping the play text sets playWhenReady; the label then switches to the pause text, and
        // tapping it clears the flag.
        rule.runOnIdle { assertTrue(player.playWhenReady) }
        rule.onNodeWithText(pause).performClick()
        rule.runOnIdle { assertFalse(player.playWhenReady) }
        rule.onNodeWithText(play).assertExists()
    }

    @Test
    fun errorStateShowsTheErrorAndRetryCallsBack() {
        val state = PlayerState(error = ErrorMessage(R.string.internet_exception, listOf("timeout")), connectionStatus = ConnectState.ERROR)
        var retries = 0
        rule.setContent { OutlineMediaTheme(false) { ErrorContent(Modifier, message = state.error, onRetry = { retries++ }) } }
        // The shown text is internet_exception formatted with the ErrorMessage's single argument,
        // "timeout".
        rule.onNodeWithText(rule.activity.getString(R.string.internet_exception, "timeout")).assertExists()
        rule.onNodeWithText(rule.activity.getString(R.string.retry)).performClick()
        rule.runOnIdle { assertEquals(1, retries) }
    }
}
