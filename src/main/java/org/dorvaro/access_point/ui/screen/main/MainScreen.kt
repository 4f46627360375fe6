package org.dorvaro.access_point.ui.screen.main

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootGraph
import com.ramcosta.composedestinations.generated.destinations.AboutScreenDestination
import com.ramcosta.composedestinations.generated.destinations.PlayerScreenDestination
import com.ramcosta.composedestinations.generated.destinations.VideoScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.dorvaro.access_point.R
import org.dorvaro.access_point.domain.ConnectState
import org.dorvaro.access_point.domain.TabSlug
import org.dorvaro.access_point.ui.components.TopBar
import org.dorvaro.access_point.ui.screen.common.ErrorContent
import org.dorvaro.access_point.ui.theme.LocalAppColors
import org.dorvaro.access_point.ui.utils.isRunningOnTV
import org.dorvaro.access_point.ui.vm.AboutVm
import org.dorvaro.access_point.ui.vm.MainVm

/**
 * A tab of the navigation bar: its label and icon.
 */
data class NavTab(val title: String, @DrawableRes val icon: Int)

/**
 * The start screen: connecting, the error with retry, or the selected tab's content once the bundle is loaded.
 * Coming back to the screen (ON_START) refreshes the bundle. aboutVm lives with this screen; the About destination
 * shows the same one, so the client set on opening About is the one it shows.
 */
@Destination<RootGraph>(start = true)
@Composable
fun MainScreen(navigator: DestinationsNavigator, vm: MainVm = hiltViewModel(), aboutVm: AboutVm = hiltViewModel()) {
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_START) vm.updateBundle() }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    if (isRunningOnTV()) TvMainScreen(navigator, vm) else {
        val state by vm.uiState.collectAsState()
        Scaffold(
            topBar = { MainTopBar(navigator, vm, aboutVm) },
            bottomBar = {
                if (state.connectionStatus == ConnectState.CONNECTED && state.showTabs) {
                    NavigationBar {
                        navTabs(state).forEach { (slug, tab) ->
                            NavigationBarItem(
                                selected = slug == vm.selectedTab,
                                onClick = { vm.selectTab(slug) },
                                icon = { Icon(painterResource(tab.icon), contentDescription = null) },
                                label = { Text(tab.title) }
                            )
                        }
                    }
                }
            }
        ) { padding ->
            Content(Modifier.padding(padding), navigator, vm, state, false)
        }
    }
}

@Composable
fun MainTopBar(navigator: DestinationsNavigator, vm: MainVm, aboutVm: AboutVm) {
    TopBar(
        content = {
            Image(
                painterResource(if (LocalAppColors.current.isDark) R.drawable.small_logo_dark else R.drawable.small_logo),
                contentDescription = null
            )
        },
        actionIcon = R.drawable.ic_info,
        onActionClick = {
            vm.logOpenAbout()
            aboutVm.userInfo = vm.userInfo
            navigator.navigate(AboutScreenDestination)
        }
    )
}

/**
 * The TV layout: the tabs in a rail beside the content.
 */
@Composable
fun TvMainScreen(navigator: DestinationsNavigator, vm: MainVm) {
    val state by vm.uiState.collectAsState()
    Row(Modifier.fillMaxSize()) {
        if (state.connectionStatus == ConnectState.CONNECTED && state.showTabs) {
            NavigationRail {
                navTabs(state).forEach { (slug, tab) ->
                    NavigationRailItem(
                        selected = slug == vm.selectedTab,
                        onClick = { vm.selectTab(slug) },
                        icon = { Icon(painterResource(tab.icon), contentDescription = null) },
                        label = { Text(tab.title) }
                    )
                }
            }
        }
        Content(Modifier.weight(1f), navigator, vm, state, true)
    }
}

private fun navTabs(state: MainVm.BundleState): Map<TabSlug, NavTab> = buildMap {
    if (state.isHome) put(TabSlug.home, NavTab(state.homeTitle ?: "Главная", R.drawable.ic_home))
    if (state.isRadio) put(TabSlug.radio, NavTab("Радио", R.drawable.ic_podcast))
    if (state.isStreams) put(TabSlug.stream, NavTab("ТВ", R.drawable.ic_live_tv))
    if (state.isVideos) put(TabSlug.video, NavTab("Видео", R.drawable.ic_video))
}

@Composable
private fun Content(modifier: Modifier, navigator: DestinationsNavigator, vm: MainVm, state: MainVm.BundleState, isTv: Boolean) {
    val openStream: (String) -> Unit = { navigator.navigate(PlayerScreenDestination.createRoute(it)) }
    val openVideo: (String) -> Unit = { navigator.navigate(VideoScreenDestination.createRoute(it)) }
    when (state.connectionStatus) {
        ConnectState.DISCONNECTED -> ConnectionProcessContent(modifier)
        ConnectState.ERROR -> ErrorContent(modifier, message = state.error, onRetry = { vm.retryConnect() })
        ConnectState.CONNECTED -> when (vm.selectedTab) {
            TabSlug.home -> StreamsContent(modifier, state, isTv, isHome = true, onStreamSelected = openStream, onVideoClick = openVideo, onStreamClick = vm::logBanner)
            TabSlug.radio -> StreamsContent(modifier, state, isTv, isAudio = true, onStreamSelected = openStream, onStreamClick = vm::logBanner)
            TabSlug.stream -> StreamsContent(modifier, state, isTv, isVideo = true, onStreamSelected = openStream, onStreamClick = vm::logBanner)
            TabSlug.video -> {
                val videos by vm.videosState.collectAsState()
                VideosContent(modifier, videos, "Видео", isTv, openVideo) { page -> vm.syncVideos(page) }
            }
        }
    }
}
