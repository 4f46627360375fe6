/*
 * Checks that AppConfig under Robolectric never authorizes, and that after close it answers an
 * empty string and still refuses init.
 */
package org.dorvaro.access_point.appconfig

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppConfigTest {
    @Test
    fun theConfigClientNeverAuthorizesAndAClosedClientAnswersNothing() {
        val config = AppConfig()
        assertFalse(config.init("app.tochkadostupa", "signature"))
        assertFalse(config.isAuthorized())
        config.close()
        assertEquals("", config.getConfigValue("apiURL"))
        // A second init after close returns false rather than reopening the client.
        assertFalse(config.init("app.tochkadostupa", "signature"))
    }
}
