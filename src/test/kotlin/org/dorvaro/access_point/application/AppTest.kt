package org.dorvaro.access_point.application

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AppTest {
    @Test
    fun onCreateCompletesOnTheStockDevice() {
        // Robolectric has run App.onCreate before the test: a failed check would have ended the JVM
        assertTrue(RuntimeEnvironment.getApplication() is App)
    }
}
