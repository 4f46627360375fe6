/*
 * Shows a placeholder for an empty schedule: an image stacked above a message from string
 * resources, centred horizontally in a full-width column.
 */
package org.dorvaro.access_point.ui.components.program_list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.dorvaro.access_point.R

@Composable
fun EmptyProgramsList(
    modifier: Modifier = Modifier
) {
    // Arrangement.Center only takes effect if the caller's modifier gives the column more height
    // than its content needs. In that case the 100 dp bottom padding shifts the centred content
    // upward.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 100.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_empty_list),
            contentDescription = "empty list"
        )
        // Fixed 16 dp gap between the image and the message.
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.no_schedule),
        )
    }
}
