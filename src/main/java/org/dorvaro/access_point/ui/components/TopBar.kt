/*
 * Builds a transparent Material 3 top app bar whose title text, leading slot and optional tappable
 * trailing icon all come from the caller.
 */
package org.dorvaro.access_point.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvaro.access_point.ui.theme.manrope

/**
 * A null title renders as empty text, content fills the navigation slot, and actionIcon is a
 * drawable resource id whose taps call onActionClick; the opt-in is required because TopAppBar is
 * experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    title: String? = null,
    content: @Composable () -> Unit = {},
    actionIcon: Int? = null,
    onActionClick: () -> Unit = {}
) {
    // Only the container color is overridden to transparent, so the screen behind shows through
    // while other colors keep TopAppBarDefaults values.
    TopAppBar(
        title = {
            Text(
                text = title ?: "",
                modifier = Modifier.padding(start = 8.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.Black,
                fontFamily = manrope
            )
        },
        navigationIcon = {
            Box(modifier = Modifier.padding(start = 8.dp)) {
                // Wrapping in a Box gives the caller's content the same 8dp start inset as the
                // title.
                content()
            }
        },
        actions = {
            // The action icon is only shown when a resource id is given
            if (actionIcon != null) {
                // Clipping to CircleShape before clickable keeps the press ripple circular, and
                // the tint follows the surrounding content color.
                Icon(
                    painter = painterResource(id = actionIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .clip(CircleShape)
                        .clickable { onActionClick() },
                    tint = LocalContentColor.current
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
    )
}
