/*
 * Drives MainScreen against a MainVm built on testRepo, which points at a local HTTP server that
 * answers every path with 500 and records it. Each test sets content and polls until the view
 * model reports ConnectState.ERROR. It then checks the error UI, or writes a prepared BundleState
 * straight into the private _uiState flow by reflection to exercise the navigation bar.
 * openAboutWith hosts the app's nav graph so About is reached by a real click. assertStarted reads
 * the next intent Robolectric recorded for the application.
 */
package org.dorvaro.access_point.ui.screen.main

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.generated.NavGraphs
import com.ramcosta.composedestinations.generated.destinations.AboutScreenDestination
import com.ramcosta.composedestinations.generated.destinations.MainScreenDestination
import com.ramcosta.composedestinations.manualcomposablecalls.composable
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections
import kotlinx.coroutines.flow.MutableStateFlow
import org.dorvaro.access_point.domain.Client
import org.dorvaro.access_point.domain.ConnectState
import org.dorvaro.access_point.domain.Stream
import org.dorvaro.access_point.domain.StreamFormat
import org.dorvaro.access_point.domain.Video
import org.dorvaro.access_point.domain.TabSlug
import org.dorvaro.access_point.repo.testRepo
import org.dorvaro.access_point.ui.screen.RecordingNavigator
import org.dorvaro.access_point.ui.screen.about.AboutScreen
import org.dorvaro.access_point.ui.theme.OutlineMediaTheme
import org.dorvaro.access_point.ui.vm.AboutVm
import org.dorvaro.access_point.ui.vm.MainVm
import org.dorvaro.access_point.utils.AppAnalytics
import org.dorvaro.access_point.utils.SettingsManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.midatra.smartproxy.data.ProxyManager
import org.midatra.smartproxy.data.outline.dafault.DefaultOutlineConfigImpl
import org.midatra.smartproxy.data.outline.dafault.DefaultOutlineProxyImpl
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * MainScreen with a real MainVm whose load fails: App.config is never initialised under the plain test
 * Application, so AppRepo.getBundle throws before any request and MainVm shows its error.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule val rule = createComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Synchronized because the server's handler runs on its own thread while assertions read the
     * list on the test thread.
     */
    private val requests = Collections.synchronizedList(mutableListOf<String>())
    /**
     * Port 0 lets the system pick a free port, read back later through server.address.port; a
     * backlog of 0 means the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Every path gets a 500 with no body (length -1) and is recorded, so any request that got
        // through would appear in requests.
        createContext("/") { ex -> requests += ex.requestURI.path; ex.sendResponseHeaders(500, -1); ex.close() }
        start()
    }
    private val analytics = AppAnalytics(FirebaseAnalytics.getInstance(context))
    // Built on first use, inside the test.
    private val vm by lazy {
        // The proxy manager gets a default outline config built from an empty string; the repo's
        // base URL carries the server's chosen port.
        val repo = testRepo("http://127.0.0.1:${server.address.port}/", ProxyManager(DefaultOutlineProxyImpl(DefaultOutlineConfigImpl(""))), analytics)
        MainVm(repo, analytics, SavedStateHandle(), SettingsManager(context))
    }
    /**
     * Its own SettingsManager over the same application context as the one vm uses.
     */
    private val aboutVm by lazy { AboutVm(SavedStateHandle(), SettingsManager(context)) }
    private val navigator = RecordingNavigator()
    /**
     * The exact text the screen is expected to render for this failure; tests match it whole, so a
     * change in either the prefix or the exception text breaks them.
     */
    private val error = "Ошибка: lateinit property appConfig has not been initialized"

    /**
     * Stops at once so the bound port is released after each test.
     */
    @After fun stop() = server.stop(0)

    /**
     * Each poll drains the Robolectric main looper first, so work the view model posted there runs
     * before uiState is read; waitUntil fails after 5000 ms.
     */
    private fun waitForError() = rule.waitUntil(5_000) {
        shadowOf(Looper.getMainLooper()).idle(); vm.uiState.value.connectionStatus == ConnectState.ERROR
    }

    @Test
    fun failedLoadShowsTheErrorAndRetryAndTheTopBarOpensAbout() {
        rule.setContent { OutlineMediaTheme(false) { MainScreen(navigator, vm, aboutVm) } }
        waitForError()
        rule.onNodeWithText(error).assertExists()
        rule.onNodeWithText("Повторить").assertExists()
        // The gate stops each load before any request.
        assertEquals(emptyList<String>(), requests)

        // The top bar's action (its only clickable without text) opens About.
        rule.onNode(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)).performClick()
        // The click leads to exactly one navigate call, and its route is about_screen.
        assertEquals(listOf("about_screen"), navigator.routes)
    }

    @Test
    fun retryAsksForTheBundleAgain() {
        rule.setContent { OutlineMediaTheme(false) { MainScreen(navigator, vm, aboutVm) } }
        waitForError()
        // A snapshot of the first ERROR state; the retried error has the same fields, so only a
        // reference comparison shows a second load happened.
        val failed = vm.uiState.value
        rule.onNodeWithText("Повторить").performClick()
        // A new load passes through DISCONNECTED, so its error is a new state object; without one the old state stays.
        rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); vm.uiState.value.let { it !== failed && it.connectionStatus == ConnectState.ERROR } }
        rule.onNodeWithText(error).assertExists()
    }

    /** Hands MainVm the test's own loaded bundle (a real load is behind the licence gate). */
    private fun load(state: MainVm.BundleState) = rule.runOnIdle {
        // Runs once the UI is idle, so the write and the recomposition it triggers finish before
        // the next assertion. The cast is unchecked because reflection returns the field as Any; a
        // renamed field makes getDeclaredField throw NoSuchFieldException.
        @Suppress("UNCHECKED_CAST")
        (MainVm::class.java.getDeclaredField("_uiState").apply { isAccessible = true }.get(vm) as MutableStateFlow<MainVm.BundleState>).value = state
    }

    @Test
    fun theNavigationBarShowsTheBundlesTabsAndSelectingOneSwitchesTheContent() {
        rule.setContent { OutlineMediaTheme(false) { MainScreen(navigator, vm, aboutVm) } }
        // Waiting for ERROR first lets the failing load finish before load writes the test's own
        // state.
        waitForError()
        val streams = listOf(
            Stream("live-1", "Первый", format = StreamFormat.video, isHome = true),
            Stream("radio-1", "Радио Один", format = StreamFormat.audio),
        )
        val videos = listOf(Video("v1", "Видео из бандла", "Канал"))
        // With no tab flag set, the home stream shows but no navigation bar label does.
        load(MainVm.BundleState(streams = streams, videos = videos, connectionStatus = ConnectState.CONNECTED))
        rule.onNodeWithText("Первый").assertExists()
        listOf("Главная", "Радио", "ТВ", "Видео").forEach { rule.onNodeWithText(it).assertDoesNotExist() }

        // Setting the home, radio and video flags shows exactly those three labels; ТВ stays
        // absent.
        load(MainVm.BundleState(streams = streams, videos = videos, isHome = true, isRadio = true, isVideos = true, connectionStatus = ConnectState.CONNECTED))
        listOf("Главная", "Радио", "Видео").forEach { rule.onNodeWithText(it).assertExists() }
        rule.onNodeWithText("ТВ").assertDoesNotExist()

        // The radio tab shows the audio stream and drops the video home stream.
        rule.onNodeWithText("Радио").performClick()
        rule.onNodeWithText("Радио Один").assertExists()
        rule.onNodeWithText("Первый").assertDoesNotExist()

        rule.onNodeWithText("Видео").performClick()
        // The tab switch is checked both on the view model's selectedTab and in the content shown.
        rule.runOnIdle { assertEquals(TabSlug.video, vm.selectedTab) }
        rule.onNodeWithText("Видео из бандла").assertExists()
        rule.onNodeWithText("Радио Один").assertDoesNotExist()
    }

    /** The app's nav graph with MainScreen and About; About shows the main screen's AboutVm, as AboutScreenDestination does. */
    private fun openAboutWith(client: Client) {
        rule.setContent {
            OutlineMediaTheme(false) {
                // The manual composable calls make both screens use this test's vm and aboutVm.
                DestinationsNavHost(NavGraphs.root) {
                    composable(MainScreenDestination) { MainScreen(destinationsNavigator, vm, aboutVm) }
                    composable(AboutScreenDestination) { AboutScreen(vm = aboutVm, navigator = destinationsNavigator) }
                }
            }
        }
        waitForError()
        // The client set here is what the About screen's connection line is expected to show.
        load(MainVm.BundleState(client = client, connectionStatus = ConnectState.CONNECTED))
        // The only clickable without text is the top bar's action, which navigates to About
        // through the real nav host.
        rule.onNode(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)).performClick()
        // Scrolls the support link into view so later clicks and assertions can reach it.
        rule.onNodeWithText("support.01").performScrollTo()
    }

    private fun assertStarted(action: String, uri: String, pkg: String? = null) {
        // The cast holds because under Robolectric the application context is the Application
        // instance.
        val intent = shadowOf(context as Application).nextStartedActivity
        assertEquals(listOf(action, Uri.parse(uri), pkg), listOf(intent.action, intent.data, intent.`package`))
    }

    @Test
    fun theInfoIconOpensAboutWithTheSignalLinkAndTheLoadedClientsConnection() {
        openAboutWith(Client("10.0.0.1", "Рига", "Провайдер", "Латвия", "LV"))
        // The line takes the client's second, fourth and third fields, then the first on its own
        // line; the last field, the country code, is not shown.
        rule.onNodeWithText("Местоположение: Рига, Латвия, сеть: Провайдер\n10.0.0.1").performScrollTo().assertExists()

        rule.onNodeWithText("support.01").performClick()
        // The first tap targets the app's own scheme and package; with activity checking off
        // (Robolectric's default), the start is recorded even though no such app is installed.
        assertStarted(Intent.ACTION_VIEW, "sgnl://signal.me/#u/support.01", "org.thoughtcrime.securesms")
        // Without the app and a store, the Signal link falls back to the web address.
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://signal.me/#u/support.01"))
        // Only the web form gets a resolver, so once checkActivities(true) is on, the app intent
        // fails to resolve and the web intent succeeds.
        shadowOf(context.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        shadowOf(context as Application).checkActivities(true)
        rule.onNodeWithText("support.01").performClick()
        // The fallback intent carries no package, so pkg is left null.
        assertStarted(Intent.ACTION_VIEW, web.dataString!!)
    }

    @Test
    fun aClientWithoutACityShowsNoConnectionLine() {
        // An empty second field, the city, is enough to drop the whole line.
        openAboutWith(Client("10.0.0.1", "", "Провайдер", "Латвия", "LV"))
        rule.onNode(hasText("Местоположение", substring = true)).assertDoesNotExist()
    }

    @Test
    fun withoutABundleThereIsNoNavigationBarAndSelectTabKeepsTheError() {
        rule.setContent { OutlineMediaTheme(false) { MainScreen(navigator, vm, aboutVm) } }
        waitForError()
        // selectTab with no loaded bundle leaves the error in place, and no tab labels appear.
        rule.runOnIdle { vm.selectTab(TabSlug.video) }
        rule.onNodeWithText(error).assertExists()
        listOf("Главная", "Радио", "ТВ", "Видео").forEach { rule.onNodeWithText(it).assertDoesNotExist() }
    }

    @Test
    fun onTvTheErrorAndRetryShowWithoutTheTopBar() {
        // Declaring the leanback feature is what makes the screen take its TV layout here.
        shadowOf(context.packageManager).setSystemFeature("android.software.leanback", true)
        rule.setContent { OutlineMediaTheme(false) { MainScreen(navigator, vm, aboutVm) } }
        waitForError()
        rule.onNodeWithText(error).assertExists()
        rule.onNodeWithText("Повторить").assertExists()
        // No textless clickable remains because the top bar and its action are not composed.
        rule.onNode(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)).assertDoesNotExist()
    }
}
