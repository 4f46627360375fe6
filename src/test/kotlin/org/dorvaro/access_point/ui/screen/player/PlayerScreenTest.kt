/*
 * Builds PlayerVm and VideoPlayerVm on testRepo with a ProxyManager, an ExoPlayerManager and a
 * local HTTP server that answers 200 with no body. One test composes PlayerScreen with no uuid,
 * waits for the retry button, and sends a system back press to check navigateUp. The other
 * switches the proxy manager to a smart outline proxy, creates each view model through a
 * ViewModelProvider on its own store, and clears that store to check that repo.getProxy returns
 * Proxy.NO_PROXY. tearDown stops the proxy, releases the player manager and stops the server.
 */
package org.dorvaro.access_point.ui.screen.player

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.Proxy
import kotlinx.coroutines.runBlocking
import org.dorvaro.access_point.R
import org.dorvaro.access_point.repo.testRepo
import org.dorvaro.access_point.ui.screen.RecordingNavigator
import org.dorvaro.access_point.ui.theme.OutlineMediaTheme
import org.dorvaro.access_point.ui.vm.PlayerVm
import org.dorvaro.access_point.ui.vm.VideoPlayerVm
import org.dorvaro.access_point.utils.AppAnalytics
import org.dorvaro.access_point.utils.ExoPlayerManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.midatra.smartproxy.data.ProxyManager
import org.midatra.smartproxy.data.outline.dafault.DefaultOutlineConfigImpl
import org.midatra.smartproxy.data.outline.dafault.DefaultOutlineProxyImpl
import org.midatra.smartproxy.data.outline.smart.SmartOutlineConfigImpl
import org.midatra.smartproxy.data.outline.smart.SmartOutlineProxyImpl
import org.robolectric.RobolectricTestRunner

/** The player screens' view models on a real AppRepo; the stream id is missing, so no fetch passes the licence gate. */
@RunWith(RobolectricTestRunner::class)
class PlayerScreenTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex -> ex.sendResponseHeaders(200, -1); ex.close() }
        start()
    }
    private val proxies = ProxyManager(DefaultOutlineProxyImpl(DefaultOutlineConfigImpl("")))
    private val analytics = AppAnalytics(FirebaseAnalytics.getInstance(context))
    private val playerManager = ExoPlayerManager(context, analytics)
    /**
     * The repo's base URL has no port; the server's port appears only in the stream URL given to
     * the proxy config.
     */
    private val repo = testRepo("http://127.0.0.1/", proxies, analytics)

    /**
     * proxies.stop is called inside runBlocking because the teardown method is not a coroutine.
     */
    @After fun tearDown() { runBlocking { proxies.stop() }; playerManager.release(); server.stop(0) }

    @Test
    fun backOnThePlayerScreenGoesUp() {
        val navigator = RecordingNavigator()
        val vm = PlayerVm(SavedStateHandle(), repo, playerManager, analytics)
        rule.setContent { OutlineMediaTheme(false) { PlayerScreen(uuid = null, vm = vm, navigator = navigator) } }
        // With a null uuid the screen reaches its error state, which the retry label shows.
        rule.onNodeWithText(rule.activity.getString(R.string.retry)).assertExists()

        // The back press goes through the activity's dispatcher, so the screen's own back handling
        // is what reaches navigateUp.
        rule.runOnIdle { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.runOnIdle { assertEquals(1, navigator.ups) }
    }

    @Test
    fun clearingEitherPlayerViewModelStopsTheRunningProxy() {
        // Factories rather than instances, so each view model is created by the provider below and
        // owned by its store.
        listOf<() -> ViewModel>({ PlayerVm(SavedStateHandle(), repo, playerManager, analytics) }, { VideoPlayerVm(SavedStateHandle(), repo, playerManager, analytics) }).forEach { make ->
            runBlocking {
                val streamUrl = "http://127.0.0.1:${server.address.port}/live.m3u8"
                // A fresh smart proxy is set on each round because clearing the previous view
                // model reset the proxy to none.
                proxies.changeProxy(SmartOutlineProxyImpl(SmartOutlineConfigImpl(streamUrl, listOf(mapOf("https" to mapOf("name" to "1.1.1.1"))), listOf("split:3"))))
            }
            // Precondition: a proxy is active before the view model exists, so the later NO_PROXY
            // can only come from clearing it.
            assertNotEquals(Proxy.NO_PROXY, repo.getProxy())
            val store = ViewModelStore()
            val factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = make() as T
            }
            // Any ViewModel key works because the factory ignores modelClass.
            val vm = ViewModelProvider(store, factory)[ViewModel::class.java]
            // the framework clears the view model as the screen's back stack entry goes
            store.clear()
            // The class name labels the failure with the view model that left the proxy running.
            assertEquals(vm::class.simpleName, Proxy.NO_PROXY, repo.getProxy())
        }
    }
}
