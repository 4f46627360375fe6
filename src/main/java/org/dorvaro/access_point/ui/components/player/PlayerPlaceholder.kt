package org.dorvaro.access_point.ui.components.player

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.dorvaro.access_point.R

/**
 * The ellipse with the play or pause icon and the matching "tap to" caption; the whole of it
 * takes the tap.
 */
@Composable
fun PlayerPlaceholder(modifier: Modifier = Modifier, isPlaying: Boolean, onClick: () -> Unit) {
    Column(
        modifier = modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(contentAlignment = Alignment.Center) {
            Ellipse(isPlaying)
            Icon(
                painter = painterResource(if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play),
                contentDescription = null
            )
        }
        Text(
            text = stringResource(if (isPlaying) R.string.tap_to_pause else R.string.tap_to_play),
            modifier = Modifier.padding(top = 16.dp),
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}

/**
 * The ellipse pulses while playing and stands still while paused.
 */
@Composable
private fun Ellipse(isPlaying: Boolean) {
    val scale = if (isPlaying) {
        rememberInfiniteTransition().animateFloat(
            initialValue = 1f,
            targetValue = 1.1f,
            animationSpec = infiniteRepeatable(tween(durationMillis = 700), RepeatMode.Reverse)
        )
    } else null
    Image(
        painter = painterResource(R.drawable.img_ellipse),
        contentDescription = null,
        modifier = Modifier.graphicsLayer {
            scaleX = scale?.value ?: 1f
            scaleY = scaleX
        }
    )
}
