/*
 * Renders the schedule as a bold heading above a vertically scrolling column of ProgramItem rows,
 * one per slot, in list order. One Date is held in state and passed to every row, so all rows test
 * whether they are current against the same moment. A coroutine tied to the composition replaces
 * that Date each minute, which recomposes the rows. It then calls onProgramChange so the caller
 * can react.
 */
package org.dorvaro.access_point.ui.components.program_list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import org.dorvaro.access_point.R
import org.dorvaro.access_point.domain.Slot

@Composable
fun FilledProgramsList(
    modifier: Modifier,
    slots: List<Slot>,
    onProgramChange: () -> Unit = {}
) {
    val scrollState = rememberScrollState()

    // Starts at the moment of first composition. remember keeps it across recompositions, so only
    // the loop below moves it forward.
    var currentDate by remember { mutableStateOf(Date()) }

    // Refresh the current time every minute so the active slot is re-evaluated.
    LaunchedEffect(Unit) {
        // Keyed on Unit, the effect starts once and loops until the composable leaves the
        // composition, which cancels it while it is suspended in delay.
        while (true) {
            // The wait is counted from when the effect started, not from clock minutes. A slot
            // starting at 10:00 may be picked up up to a minute late; for example, an effect
            // started at 09:59:30 ticks at 10:00:30.
            delay(TimeUnit.MINUTES.toMillis(1L))
            currentDate = Date()
            // Called on every tick after the date is replaced, whether or not any slot's current
            // state changed.
            onProgramChange()
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // With no slots the heading is left out, and the inner column below stays empty.
        if (slots.isNotEmpty()) {
            Text(
                text = stringResource(
                    id = R.string.schedule
                ),
                modifier = Modifier
                    .padding(
                        start = 24.dp,
                        top = 12.dp,
                        end = 16.dp,
                        bottom = 12.dp
                    ),
                fontWeight = FontWeight.Bold
            )
        }
        // Only this inner column scrolls, so the heading stays fixed above it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
        ) {
            // Rows are emitted in list order, without keys.
            slots.forEach { slot ->
                ProgramItem(
                    slot = slot,
                    current = currentDate
                )
            }
        }
    }
}
