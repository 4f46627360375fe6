/*
 * Draws one schedule row for a Slot: a narrow colour strip, the start time, and the program and
 * name text. The slot itself decides whether it is current at the supplied date. That single flag
 * picks both the row background and the strip colour. Each row is followed by a 4 dp gap placed in
 * the caller's layout.
 */
package org.dorvaro.access_point.ui.components.program_list

import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import java.util.Date
import org.dorvaro.access_point.domain.Slot
import org.dorvaro.access_point.ui.theme.LocalAppColors
import org.dorvaro.access_point.ui.theme.programText

@Composable
fun ProgramItem(
    modifier: Modifier = Modifier,
    slot: Slot,
    current: Date
) {
    // Evaluated on every recomposition, so the highlight only moves when the caller passes a new
    // current date.
    val isCurrent = slot.isCurrent(current)

    // The current slot gets the primary colour at 60% alpha; every other slot gets it fully
    // opaque.
    val backgroundColor = if (isCurrent) {
        MaterialTheme.colorScheme.primary.copy(alpha = 0.6f)
    } else {
        MaterialTheme.colorScheme.primary
    }

    // The strip keeps its 6 dp width on every row but is only visible on the current slot.
    val progressColor = if (isCurrent) {
        LocalAppColors.current.progressColor
    } else {
        Color.Transparent
    }

    // Start time as 24-hour hours and minutes; for example, 9:05 pm becomes 21:05.
    val dateFormat = DateFormat.format(
        "HH:mm",
        slot.startDate
    ).toString()

    // IntrinsicSize.Min sizes the row to its tallest child. This lets the strip's fillMaxHeight
    // match the text height instead of being unbounded.
    Row(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = RectangleShape
            )
            .height(IntrinsicSize.Min)
            .fillMaxHeight(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Box(
            modifier = Modifier
                .width(6.dp)
                .fillMaxHeight()
                .background(progressColor, RectangleShape)
        )
        // Weights 1 and 4 split the width left after the 6 dp strip, giving one fifth to the time
        // and four fifths to the text column.
        Text(
            text = dateFormat,
            modifier = Modifier
                .padding(
                    top = 8.dp,
                    start = 16.dp
                )
                .weight(1f),
            color = programText,
            fontWeight = FontWeight.SemiBold
        )
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 8.dp,
                )
                .weight(4f)
        ) {
            // When program text is present it becomes the bold title and name becomes a 14 sp
            // subtitle. Otherwise name is shown alone at 15 sp with bottom padding only.
            if (!slot.program.isNullOrEmpty()) {
                slot.program?.let {
                    Text(
                        text = it,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 22.sp
                    )
                }
                slot.name?.let { subtitle ->
                    Text(
                        text = subtitle,
                        modifier = Modifier.padding(vertical = 6.dp),
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                    )
                }
            } else {
                // If name is also null, nothing is drawn here and the row height comes from the
                // time text.
                slot.name?.let { subtitle ->
                    Text(
                        text = subtitle,
                        modifier = Modifier.padding(bottom = 6.dp),
                        fontSize = 15.sp,
                        lineHeight = 20.sp,
                    )
                }
            }
        }
    }
    // Emitted after the Row rather than inside it, so it lands in the parent column as a gap
    // between rows.
    Spacer(
        modifier = Modifier.height(4.dp)
    )
}
