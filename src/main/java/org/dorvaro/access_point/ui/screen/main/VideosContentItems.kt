/*
 * Provides three small row composables for a lazy list: a bold heading, a centered progress
 * spinner and a centered ellipsis row. Each is an extension on LazyItemScope, so it can only be
 * called inside an item block of a lazy list.
 */
package org.dorvaro.access_point.ui.screen.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvaro.access_point.ui.theme.LocalAppColors

@Composable
fun LazyItemScope.videoTitleItem() {
    Text(
        text = "Видео",
        modifier = Modifier.padding(bottom = 24.dp),
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = 36.sp,
        textAlign = TextAlign.Left,
        fontWeight = FontWeight.Bold,
    )
}

@Composable
fun LazyItemScope.loadingItem() {
    // The Box fills the row width so that Alignment.Center can center the spinner horizontally.
    // The spinner's color comes from LocalAppColors, not the Material scheme.
    Box(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        val colors = LocalAppColors.current
        CircularProgressIndicator(color = colors.progressColor)
    }
}

@Composable
fun LazyItemScope.ellipsisItem() {
    // fillMaxWidth gives TextAlign.Center a full row to center the dots within, and the padding
    // adds 16 dp on every side.
    Text(
        text = "·  ·  ·",
        modifier = Modifier.fillMaxWidth().padding( 16.dp),
        textAlign = TextAlign.Center,
        color = LocalAppColors.current.programText
    )
}
