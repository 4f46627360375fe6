package org.dorvaro.access_point.utils.compose

import android.view.OrientationEventListener
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import org.dorvaro.access_point.domain.Orientation

/**
 * Turning the device sideways reports LANDSCAPE or LANDSCAPE_REVERSE (fullscreen); turning it
 * back upright reports PORTRAIT, but only out of those two, so a fullscreen chosen by button
 * (SCREEN_ORIENTATION_SENSOR_LANDSCAPE) or a MANUAL_ value is not undone by the sensor.
 */
@Composable
fun AppOrientationHandler(orientation: Orientation, onOrientationChange: (Orientation) -> Unit) {
    val context = LocalContext.current
    val current by rememberUpdatedState(orientation)
    val onChange by rememberUpdatedState(onOrientationChange)
    DisposableEffect(context) {
        val listener = object : OrientationEventListener(context) {
            override fun onOrientationChanged(degrees: Int) {
                val sensed = when (degrees) {
                    in 60..120 -> Orientation.LANDSCAPE_REVERSE
                    in 240..300 -> Orientation.LANDSCAPE
                    in 0..30, in 330..359 -> Orientation.PORTRAIT
                    else -> return
                }
                val follows = when (current) {
                    Orientation.PORTRAIT, Orientation.LANDSCAPE, Orientation.LANDSCAPE_REVERSE -> true
                    Orientation.SCREEN_ORIENTATION_UNSPECIFIED -> sensed != Orientation.PORTRAIT
                    else -> false
                }
                if (follows && sensed != current) onChange(sensed)
            }
        }
        listener.enable()
        onDispose { listener.disable() }
    }
}
