/*
 * Checks the Activity extensions setOrientation and resetOrientation: the first sets
 * requestedOrientation as given, the second sets UNSPECIFIED on a phone and LANDSCAPE on TV.
 */
package org.dorvaro.access_point.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreenOrientationTest {
    @Test
    fun setsAndResetsTheRequestedOrientationOnPhoneAndTv() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)

        activity.resetOrientation(isTv = false)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
        // Reset does not restore the prior value: on TV it forces landscape even though the phone
        // reset just left it unspecified.
        activity.resetOrientation(isTv = true)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
    }
}
