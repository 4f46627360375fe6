package org.dorvaro.access_point.utils

import android.app.Activity
import android.content.pm.ActivityInfo

/**
 * Asks for the given ActivityInfo orientation; an unchanged value is not set again, so calling
 * this on every recomposition does not restart anything.
 */
fun Activity.setOrientation(orientation: Int) {
    if (requestedOrientation != orientation) requestedOrientation = orientation
}

/**
 * Back to the default orientation: landscape on a TV, free (unspecified) on a phone.
 */
fun Activity.resetOrientation(isTv: Boolean) {
    setOrientation(
        if (isTv) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    )
}
