/*
 * Checks the Hilt graph built from App: a created MainActivity resolves AppVm and AboutVm through
 * ViewModelProvider, and two separately built PlayerService instances receive one shared
 * playerManager.
 */
package org.dorvaro.access_point.di

import androidx.lifecycle.ViewModelProvider
import org.dorvaro.access_point.application.App
import org.dorvaro.access_point.service.PlayerService
import org.dorvaro.access_point.ui.activity.MainActivity
import org.dorvaro.access_point.ui.vm.AboutVm
import org.dorvaro.access_point.ui.vm.AppVm
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class HiltGraphTest {
    @Test
    fun theGraphBuiltFromAppGivesMainActivityItsViewModels() {
        // use closes the controller when the block ends, even when an assertion throws.
        Robolectric.buildActivity(MainActivity::class.java).create().use { controller ->
            val viewModels = ViewModelProvider(controller.get())
            assertNotNull(viewModels[AppVm::class.java])
            assertNotNull(viewModels[AboutVm::class.java])
        }
    }

    @Test
    fun everyPlayerServiceGetsTheOneExoPlayerManager() {
        val first = Robolectric.buildService(PlayerService::class.java).create().get()
        val second = Robolectric.buildService(PlayerService::class.java).create().get()
        // assertSame compares identity, so two equal but distinct managers would fail: the graph
        // must hand every service the same instance.
        assertSame(first.playerManager, second.playerManager)
    }
}
