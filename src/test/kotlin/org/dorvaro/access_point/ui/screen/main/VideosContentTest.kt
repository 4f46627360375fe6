/*
 * Drives VideosContent from a snapshot-state VideosState that the test replaces step by step,
 * recording page requests and opened video ids through the two callbacks. loadingItems counts
 * indeterminate progress nodes among the list's direct children, which separates the list's
 * loading item from the spinners inside cards. The single test walks the paging flow in order:
 * page 1 is requested on show, a full page replaces the loading item, page 2 is requested near the
 * end, no request follows while isLoadingMore is set, and the end marker appears once hasMore is
 * false.
 */
package org.dorvaro.access_point.ui.screen.main

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import org.dorvaro.access_point.domain.Video
import org.dorvaro.access_point.ui.theme.OutlineMediaTheme
import org.dorvaro.access_point.ui.vm.MainVm
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** VideosContent with the test's own paging state (MainVm.syncVideos loads through the licence gate). */
@RunWith(RobolectricTestRunner::class)
class VideosContentTest {
    @get:Rule val rule = createComposeRule()
    /**
     * A full page of twenty videos with ids v0 to v19.
     */
    private val page = List(20) { Video("v$it", "Видео номер $it", "Канал") }
    private val pages = mutableListOf<Int>()
    private val opened = mutableListOf<String>()
    /**
     * Snapshot state, so assigning a new VideosState recomposes the content already shown.
     */
    private var state by mutableStateOf(MainVm.VideosState())

    private fun show() = rule.setContent {
        OutlineMediaTheme(false) { VideosContent(Modifier, state, "Видео", false, { opened += it }) { pages += it } }
    }

    /** The list's own loading item (each video card has a spinner of its own, one level deeper). */
    private fun loadingItems() = rule.onNode(hasScrollAction()).onChildren()
        .filter(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().size

    @Test
    fun listsAPageShowsLoadingAndEndItemsAndAsksForTheNextPageNearTheEnd() {
        state = MainVm.VideosState(isLoading = true)
        show()
        // Showing an empty, loading state requests page 1 right away.
        rule.runOnIdle { assertEquals(listOf(1), pages) }
        assertEquals(1, loadingItems())

        state = MainVm.VideosState(videos = page)
        rule.onNodeWithText("Видео номер 0").performClick()
        assertEquals(0, loadingItems())
        rule.runOnIdle { assertEquals(listOf("v0"), opened); assertEquals(listOf(1), pages) }

        // Near the end of a full first page the second page is asked for, once.
        rule.onNode(hasScrollAction()).performScrollToIndex(page.size)
        rule.runOnIdle { assertEquals(listOf(1, 2), pages) }
        state = state.copy(isLoadingMore = true)
        rule.onNode(hasScrollAction()).performScrollToIndex(page.size + 1)
        assertEquals(1, loadingItems())
        // While isLoadingMore is set, reaching the end again requests nothing.
        rule.runOnIdle { assertEquals(listOf(1, 2), pages) }

        // An empty next page ends the list with the ellipsis.
        state = state.copy(isLoadingMore = false, hasMore = false)
        rule.onNode(hasScrollAction()).performScrollToIndex(page.size + 1)
        rule.onNodeWithText("·  ·  ·").assertExists()
        assertEquals(0, loadingItems())
        // With hasMore false, no third page is requested.
        rule.runOnIdle { assertEquals(listOf(1, 2), pages) }
    }
}
