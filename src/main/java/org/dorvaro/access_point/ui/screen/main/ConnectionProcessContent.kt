/*
 * Shows a centered waiting screen, with a pulsating connection image above a message whose
 * trailing dots animate on a 300 ms cycle.
 */
package org.dorvaro.access_point.ui.screen.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import org.dorvaro.access_point.R
import org.dorvaro.access_point.ui.components.PulsatingImage
import org.dorvaro.access_point.ui.theme.LocalAppColors

@Composable
fun ConnectionProcessContent(
    modifier: Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The count is remembered so it survives recomposition, and each write recomposes the Text
        // that reads it.
        var dotCount by remember { mutableIntStateOf(0) }

        // Cycles the trailing dots from none to three every 300 ms
        LaunchedEffect(Unit) {
            // The first delay keeps zero dots visible for a full period; the loop runs until the
            // effect is cancelled when this content leaves composition.
            delay(300)
            while (true) {
                // Modulo 4 wraps three dots back to none, giving 0, 1, 2, 3, 0.
                dotCount = (dotCount + 1) % 4
                delay(300)
            }
        }

        PulsatingImage(
            resId = R.drawable.ic_connection_process
        )
        Spacer(modifier = Modifier.size(16.dp))
        // The dots fill the resource's format argument, so a count of 2 passes "..".
        Text(
            text = stringResource(R.string.connection_process, ".".repeat(dotCount)),
            color = LocalAppColors.current.programText,
            modifier = Modifier.height(115.dp),
            fontSize = 14.sp
        )
        // The Column centers the whole stack, so this bottom space shifts the image and text
        // upward.
        Spacer(modifier = Modifier.size(80.dp))
    }

}
