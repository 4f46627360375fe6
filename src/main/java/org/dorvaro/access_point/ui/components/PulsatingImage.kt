/*
 * Draws a drawable resource whose opacity loops endlessly between full and half, with the animated
 * value applied through a graphics layer.
 */
package org.dorvaro.access_point.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource

@Composable
fun PulsatingImage(
        modifier: Modifier = Modifier,
        @DrawableRes resId: Int
) {
    // Remembered across recompositions, so the animation keeps running instead of restarting each
    // time the caller recomposes.
    val infiniteTransition = rememberInfiniteTransition()

    // Animate opacity to simulate the "blinking" effect
    val alpha by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0.5f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 700),
            repeatMode = RepeatMode.Restart
        ),

    )

    // The alpha is read inside the graphicsLayer block, so each animation frame updates only the
    // layer rather than recomposing the Image; contentDescription is null, so accessibility
    // services skip the image.
    Image(
        painter = painterResource(resId),
        contentDescription = null,
        modifier = modifier.graphicsLayer { this.alpha = alpha }
    )
}
