package org.dorvaro.access_point.ui.activity

import android.os.Build
import org.dorvaro.access_point.application.App
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

// create() only: composing the content would make the main screen's view model, which reads App.config
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MainActivityTest {
    @Test
    fun asksForTheNotificationPermissionOnApi33AndLater() {
        Robolectric.buildActivity(MainActivity::class.java).create().use { controller ->
            val request = shadowOf(controller.get()).lastRequestedPermission
            assertArrayEquals(arrayOf("android.permission.POST_NOTIFICATIONS"), request.requestedPermissions)
        }
    }

    @Test
    fun doesNotAskBelowApi33() {
        // only SDK 35 is at hand offline, so the device reports API 32 for this test
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        try {
            Robolectric.buildActivity(MainActivity::class.java).create().use { controller ->
                assertNull(shadowOf(controller.get()).lastRequestedPermission)
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }
}
