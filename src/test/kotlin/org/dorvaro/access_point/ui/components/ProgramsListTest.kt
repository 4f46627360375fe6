/*
 * Tests ProgramsList in Compose: with slots it shows the heading "Расписание" and their texts,
 * with an empty list the unavailable text instead. A second test shows that a caller's top padding
 * shifts the whole list without changing the gap between heading and first slot.
 */
package org.dorvaro.access_point.ui.components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.unit.dp
import androidx.compose.ui.test.onNodeWithText
import java.util.Date
import org.dorvaro.access_point.domain.Slot
import org.dorvaro.access_point.ui.components.program_list.ProgramsList
import org.dorvaro.access_point.ui.theme.OutlineMediaTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProgramsListTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun showsTheSlotsOrTheEmptyText() {
        val now = System.currentTimeMillis()
        // programs is snapshot state read inside setContent, so assigning it later recomposes the
        // list without a second setContent.
        var programs by mutableStateOf<List<Slot>?>(listOf(
            Slot("1", Date(now - 60_000), Date(now + 60_000), "Утро", "Новости", null),
            Slot("2", Date(now + 60_000), Date(now + 120_000), null, "Погода", null),
        ))
        // The second slot has a null first text, and its "Погода" must still appear.
        rule.setContent { OutlineMediaTheme(false) { ProgramsList(programs = programs) } }
        listOf("Расписание", "Утро", "Новости", "Погода").forEach { rule.onNodeWithText(it).assertExists() }
        rule.onNodeWithText("Расписание недоступно").assertDoesNotExist()

        // An empty list, not null, is what switches to the unavailable text here.
        programs = emptyList()
        rule.onNodeWithText("Расписание недоступно").assertExists()
        rule.onNodeWithText("Утро").assertDoesNotExist()
    }

    @Test
    fun aCallersPaddingIsAppliedOnceAboveTheHeadingNotAgainAboveTheSlots() {
        val now = System.currentTimeMillis()
        var top by mutableStateOf(0.dp)
        rule.setContent {
            OutlineMediaTheme(false) { ProgramsList(Modifier.padding(top = top), listOf(Slot("1", Date(now), Date(now + 60_000), "Утро", "Новости", null))) }
        }
        // The gap runs from the heading's bottom to the slot's top; were the padding applied again
        // above the slots, raising top from 0 to 40 dp would widen it by 40 dp.
        fun gap() = rule.onNodeWithText("Утро").getUnclippedBoundsInRoot().top - rule.onNodeWithText("Расписание").getUnclippedBoundsInRoot().bottom
        val unpadded = gap()
        top = 40.dp
        assertEquals(unpadded, gap())
    }
}
