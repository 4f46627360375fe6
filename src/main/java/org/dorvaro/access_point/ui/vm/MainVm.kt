/*
 * Holds the screen state for the main UI: it loads a server bundle of streams, videos, client info
 * and tab flags, and tracks a paged video list apart from it. The bundle is fetched once at
 * construction into a StateFlow, can be retried, and is refreshed by updateBundle no more often
 * than a 20-minute window set after each completed fetch. syncVideos seeds the video list from the
 * bundle's videos, then merges pages fetched from the repository. Tab and opened-video selection
 * are Compose state, and clearing the model stops the proxy synchronously.
 */
package org.dorvaro.access_point.ui.vm

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.dorvaro.access_point.R
import org.dorvaro.access_point.domain.Client
import org.dorvaro.access_point.domain.ConnectState
import org.dorvaro.access_point.domain.Stream
import org.dorvaro.access_point.domain.TabSlug
import org.dorvaro.access_point.domain.Video
import org.dorvaro.access_point.repo.AppRepo
import org.dorvaro.access_point.utils.AppAnalytics
import org.dorvaro.access_point.utils.ErrorMessage
import org.dorvaro.access_point.utils.ExceptionConverter
import org.dorvaro.access_point.utils.SecureLog
import org.dorvaro.access_point.utils.SettingsManager

@HiltViewModel
class MainVm @Inject constructor(
    private val _repo: AppRepo,
    private val _analytics: AppAnalytics,
    private val _state: SavedStateHandle,
    private val settingsManager: SettingsManager
) : ViewModel() {

    /**
     * showTabs is computed from the four tab flags only when the object is constructed, so copy()
     * carries the earlier value forward unless showTabs itself is passed.
     */
    data class BundleState(
        val error: ErrorMessage? = null,
        val isShowUserInfo: Boolean = true,
        val streams: List<Stream>? = null,
        val videos: List<Video>? = null,
        val client: Client? = null,
        val latestVersion: String? = null,
        val homeTitle: String? = null,
        val isHome: Boolean = false,
        val isRadio: Boolean = false,
        val isStreams: Boolean = false,
        val isVideos: Boolean = false,
        val videosPerPage: Int = 20,
        val featuredVideo: Video? = null,
        val connectionStatus: ConnectState = ConnectState.DISCONNECTED,
        val showTabs: Boolean = isHome || isRadio || isStreams || isVideos
    )

    /**
     * hasMore starts true, so a fresh state always permits a first page load.
     */
    data class VideosState(
        val videos: List<Video> = emptyList(),
        val isLoading: Boolean = false,
        val isLoadingMore: Boolean = false,
        val hasMore: Boolean = true,
        val videosPerPage: Int = 20,
        val error: ErrorMessage? = null
    )

    private val _uiState = MutableStateFlow(BundleState())
    val uiState: StateFlow<BundleState> = _uiState.asStateFlow()

    private val _videosState = MutableStateFlow<VideosState>(VideosState())
    val videosState: StateFlow<VideosState> = _videosState.asStateFlow()

    /**
     * Zero means no fetch has completed yet, which makes updateBundle do nothing until fetchBundle
     * succeeds.
     */
    private var _nextUpdateTime: Long = 0L

    init {
        fetchBundle()
    }

    /**
     * Replaces the whole state rather than copying it, so streams, videos, client and tab flags
     * are dropped along with the error.
     */
    private fun handleException(e: Throwable) {
        _uiState.update {
            BundleState(
                error = ExceptionConverter.convertException(e),
                connectionStatus = ConnectState.ERROR
            )
        }
    }

    /**
     * The first update wipes any earlier bundle or error before the request, so a retry shows a
     * clean DISCONNECTED state while loading.
     */
    private fun fetchBundle() = viewModelScope.launch {
        try {
            _uiState.update { BundleState(connectionStatus = ConnectState.DISCONNECTED) }
            val bundle = _repo.getBundle()

            // A bundle with no streams counts as an error even if it carries videos or tab flags.
            val state = if (!bundle.streams.isNullOrEmpty()) {
                BundleState(
                    streams = bundle.streams,
                    videos = bundle.videos,
                    client = bundle.client,
                    latestVersion = bundle.latestVersion,
                    homeTitle = bundle.homeTitle,
                    isHome = bundle.isHome,
                    isRadio = bundle.isRadio,
                    isStreams = bundle.isStreams,
                    isVideos = bundle.isVideos,
                    videosPerPage = bundle.videosPerPage,
                    featuredVideo = bundle.featuredVideo,
                    connectionStatus = ConnectState.CONNECTED
                )
            } else {
                BundleState(
                    error = ErrorMessage(
                        R.string.unknown_error
                    ), connectionStatus = ConnectState.ERROR
                )
            }

            _uiState.update { state }
            // The client IP, possibly null, becomes the analytics user ID.
            _analytics.setUserId(bundle.client?.ip)
            // Reached after the empty-streams error branch too, so that outcome also starts the
            // 20-minute window.
            refreshNextUpdateTime()
        } catch (ex: Throwable) {
            handleException(ex)
        }
    }

    fun selectTab(slug: TabSlug) {
        selectedVideoUuid = null
        selectedTab = slug
    }

    fun retryConnect() = fetchBundle()

    /**
     * For example, a fetch finishing at time T allows the next updateBundle call only after T plus
     * 1,200,000 ms.
     */
    private fun refreshNextUpdateTime() {
        _nextUpdateTime = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(20)
    }

    fun updateBundle() = viewModelScope.launch {
        // A call five minutes after a fetch returns here, as the deadline is still in the future.
        if (_nextUpdateTime == 0L || _nextUpdateTime >= System.currentTimeMillis()) return@launch

        try {
            val bundle = _repo.getBundle()
            // Only content fields change; client, tab flags, title, error and connection status
            // stay as they were.
            _uiState.update {
                it.copy(
                    streams = bundle.streams,
                    videos = bundle.videos,
                    videosPerPage = bundle.videosPerPage,
                    featuredVideo = bundle.featuredVideo,
                )
            }
            refreshNextUpdateTime()
        } catch (ex: Throwable) {
            // On failure the current bundle is kept unchanged
        }
    }

    /**
     * runBlocking makes onCleared wait for the repository call to return before super.onCleared
     * runs.
     */
    private fun stopProxy() = runBlocking {
        try { _repo.stopProxy() }
        catch (ex: Exception) { handleException(ex) }
    }

    override fun onCleared() {
        stopProxy()
        super.onCleared()
    }

    /**
     * Backed by Compose state, so composables that read it recompose when selectTab changes it.
     */
    var selectedTab: TabSlug by mutableStateOf(TabSlug.home)
        private set

    var selectedVideoUuid: String? by mutableStateOf(null)
        private set

    fun openVideo(uuid: String) {
        selectedVideoUuid = uuid
    }

    fun closeVideo() {
        selectedVideoUuid = null
    }

    /**
     * Page 1 rebuilds the state, resetting hasMore and error, and shows the bundle's videos if
     * they outnumber the current list. It sets isLoading when the bundle has no videos to display,
     * otherwise isLoadingMore. Later pages only mark isLoadingMore on the existing state. Both
     * paths then fetch the page and merge it in.
     */
    fun syncVideos(page: Int = 1) {
        SecureLog.d("VIDEOS", "Load videos page # $page")
        if (page == 1) {
            val bundleVideos = _uiState.value.videos ?: emptyList()
            SecureLog.d("VIDEOS PAGE = 1", "bundleVideos: ${bundleVideos.size} videosStateVideos: ${_videosState.value.videos.size}")
            _videosState.value = VideosState(
                videos = if (_videosState.value.videos.size < bundleVideos.size) bundleVideos else _videosState.value.videos,
                isLoading = bundleVideos.isEmpty(),
                isLoadingMore = bundleVideos.isNotEmpty(),
                videosPerPage = _uiState.value.videosPerPage
            )
        } else {
            SecureLog.d("VIDEOS PAGE > 1", "isLoadingMore: ${_videosState.value.isLoadingMore} hasMore: ${_videosState.value.hasMore}")
            // Prevents overlapping page loads and stops paging after the server has returned an
            // empty page.
            if (_videosState.value.isLoadingMore || !_videosState.value.hasMore) return
            SecureLog.d("VIDEOS NOT PAGE = 1", "COPY OLD")
            _videosState.value = _videosState.value.copy(isLoadingMore = true)
        }

        viewModelScope.launch {
            try {
                val response = _repo.getVideos(page)
                val newVideos = response.videos ?: emptyList()
                val currentVideos = _videosState.value.videos

                // distinctBy keeps first occurrences, so current [a, b] plus new [b, c] gives [a,
                // b, c] with the earlier order kept.
                _videosState.value = _videosState.value.copy(
                    videos = (currentVideos + newVideos).distinctBy { it.id },
                    isLoading = false,
                    isLoadingMore = false,
                    hasMore = newVideos.isNotEmpty(),
                    error = null
                )
            } catch (ex: Throwable) {
                // The loaded videos and hasMore are kept, so a failed page can be requested again.
                _videosState.value = _videosState.value.copy(
                    isLoading = false,
                    isLoadingMore = false,
                    error = ExceptionConverter.convertException(ex)
                )
            }
        }
    }

    /**
     * Reads the current snapshot each time and does not follow later state changes.
     */
    val userInfo get() = uiState.value.client

    fun logBanner(stream: Stream) {
        _analytics.logSelectContent("banner", stream.url, stream.title)
    }

    fun logOpenAbout() {
        _analytics.logSelectContent("app_about", "About the App")
    }

    /**
     * Runs in viewModelScope, so a switch still pending when the model is cleared is cancelled.
     */
    fun switchTheme() = viewModelScope.launch {
        settingsManager.switchTheme()
    }
}
