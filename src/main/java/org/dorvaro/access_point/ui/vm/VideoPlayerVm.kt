/*
 * Drives playback of one video chosen by a uuid. It fetches the video's details from the
 * repository and first builds a player using the video's fronting transport. If that player is not
 * ready within 12 seconds or fails, it stops the player and builds a second one routed through the
 * repository's proxy. Every step is published as a PlayerState snapshot through one StateFlow,
 * replaced whole when a fetch starts and copied once a player exists. Only the newest fetch job
 * survives, and clearing the model stops the player and blocks until the proxy stops.
 */
package org.dorvaro.access_point.ui.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.dorvaro.access_point.R
import org.dorvaro.access_point.domain.ConnectState
import org.dorvaro.access_point.domain.MediaItem
import org.dorvaro.access_point.domain.StreamDetails
import org.dorvaro.access_point.domain.StreamFormat
import org.dorvaro.access_point.domain.VideoDetails
import org.dorvaro.access_point.domain.VideoResponse
import org.dorvaro.access_point.mappers.toStreamData
import org.dorvaro.access_point.repo.AppRepo
import org.dorvaro.access_point.utils.AppAnalytics
import org.dorvaro.access_point.utils.ErrorMessage
import org.dorvaro.access_point.utils.ExceptionConverter
import org.dorvaro.access_point.utils.ExoPlayerManager
import org.dorvaro.access_point.utils.SecureLog

@HiltViewModel
class VideoPlayerVm @Inject constructor(
        private val _stateHandle: SavedStateHandle,
        private val _repo: AppRepo,
        private val _playerManager: ExoPlayerManager,
        private val _analytics: AppAnalytics,
) : ViewModel() {

    /**
     * Immutable snapshot read by the UI. Replacing it whole, as fetch start and handleException
     * do, drops every field not passed in, including title and video.
     */
    data class PlayerState(
            val title: String? = null,
            val error: ErrorMessage? = null,
            val player: ExoPlayer? = null,
            val stream: StreamDetails? = null,
            val video: VideoDetails? = null,
            val fronting: Boolean = false,
            val connectionStatus: ConnectState = ConnectState.DISCONNECTED,
    ) {
        /**
         * A null stream makes both checks false, since null never equals a format value.
         */
        fun isAudioStream(): Boolean = stream?.format == StreamFormat.audio
        fun isBannerStream(): Boolean = stream?.format == StreamFormat.banner
    }

    private val _uiState = MutableStateFlow(PlayerState())
    val uiState: StateFlow<PlayerState> = _uiState.asStateFlow()

    /**
     * Set by release and cleared by loadVideo, so a released model refetches even when the same
     * uuid is still held in state.
     */
    private var _wasReleased = false
    /**
     * Handle of the running fetch, kept only so the next fetchVideo can cancel it.
     */
    private var _fetchJob: Job? = null

    /**
     * Skips the fetch only when not released, the same id is held, and the status is not
     * DISCONNECTED. For example, id "a" held with CONNECTED does nothing. Id "a" after a proxy
     * failure keeps video but shows ERROR, so it also does nothing; retryConnect is needed there.
     * After handleException, video is null, so the ids differ and a fetch runs.
     */
    fun loadVideo(uuid: String) {
        if (_wasReleased ||
                        (_uiState.value.video?.id != uuid ||
                                _uiState.value.connectionStatus == ConnectState.DISCONNECTED)
        ) {
            _wasReleased = false
            fetchVideo(uuid)
        }
    }

    /**
     * Throws when the response has no video; tryFrontingConnection catches that and returns false.
     * The video's fronting value goes both into the MediaItem and to setTransport, and the format
     * is always vod.
     */
    private fun buildPlayerWithFronting(response: VideoResponse): ExoPlayer {
        val video = response.video ?: throw IllegalArgumentException("Video data is null")
        val mediaItem =
                MediaItem(
                        video.title,
                        video.url,
                        video.channel,
                        video.image,
                        video.toStreamData(),
                        fronting = video.fronting,
                        format = StreamFormat.vod,
                        streamName = video.title
                )

        _playerManager.setTransport(video.fronting)
        return _playerManager.play(mediaItem)
    }

    /**
     * Same MediaItem as the fronting build, except that the repository's proxy takes the place of
     * the fronting value. The transport is set to the strategy name chosen in initProxyConnection.
     */
    private fun buildPlayerWithProxy(response: VideoResponse, activeStrategy: String? = null): ExoPlayer {
        val video = response.video ?: throw IllegalArgumentException("Video data is null")
        val mediaItem =
                MediaItem(
                        video.title,
                        video.url,
                        video.channel,
                        video.image,
                        video.toStreamData(),
                        _repo.getProxy(),
                        format = StreamFormat.vod,
                        streamName = video.title
                )

        _playerManager.setTransport(activeStrategy)
        return _playerManager.play(mediaItem)
    }

    // A new fetch cancels the one still running, so only one builds a player and writes the state.
    private fun fetchVideo(uuid: String): Job {
        _fetchJob?.cancel()
        return viewModelScope.launch {
            try {
                // Stop any previously playing media
                try {
                    _playerManager.stop()
                } catch (e: Exception) {
                    SecureLog.w("AP_VideoPlayerVm", "Error stopping player on fetch: ${e.message}")
                }
                // Blank DISCONNECTED state while the network call runs, so the UI stops showing
                // the previous video's player and title.
                _uiState.value = PlayerState(connectionStatus = ConnectState.DISCONNECTED)
                val response = _repo.getVideo(uuid)
                if (response.video != null) {
                    logSelectContent(response.video.title, response.video.channel)
                }
                // A response without video counts as a failed connection and shows the generic
                // unknown_error message.
                if (response.video == null) {
                    _analytics.logConnection(false, reason = "Empty video stream URL")
                    _uiState.value =
                            PlayerState(
                                    error =
                                            ErrorMessage(
                                                    R.string.unknown_error,
                                            ),
                                    connectionStatus = ConnectState.ERROR
                            )
                    return@launch
                }

                // Fresh state holding title and video. The later copy calls keep these when they
                // add the player or an error.
                _uiState.value =
                        PlayerState(
                                title = response.video.title,
                                video = response.video,
                                connectionStatus = ConnectState.DISCONNECTED
                        )

                // On success tryFrontingConnection has already published the player; otherwise it
                // has stopped its player and the proxy path runs.
                if (tryFrontingConnection(response)) return@launch

                SecureLog.w("AP_FRONTING", "Failed or timed out, falling back to proxy")
                delay(100)
                initProxyConnection(response)
            } catch (e: Throwable) {
                // Rethrown so a fetch cancelled by a newer one ends without writing ERROR over the
                // newer fetch's state.
                if (e is CancellationException) throw e
                SecureLog.e("AP_PlayerVm", "Error: ${e.message}", e)
                _analytics.logConnection(
                        false,
                        reason = "Video playback error: ${e.message}"
                )
                try {
                    _playerManager.stop()
                } catch (stopError: Exception) {
                    SecureLog.e("AP_PlayerVm", "Error stopping player: ${stopError.message}")
                }
                // Runs only for errors outside the two connection helpers, such as a failing
                // getVideo, since both helpers catch their own.
                handleException(e)
            }
        }.also { _fetchJob = it }
    }

    /**
     * Replaces the whole state, so title and video are lost. That is why loadVideo refetches even
     * for the same uuid after this.
     */
    private fun handleException(e: Throwable) {
        SecureLog.d("DEBUG", "PLAYER EXCEPTION")
        val error: ErrorMessage? = ExceptionConverter.convertException(e)
        _uiState.value =
                PlayerState(error = error, connectionStatus = ConnectState.ERROR)
    }

    /**
     * Catches its own failures and keeps title and video, marking only player, fronting and
     * status. Cancellation is rethrown for the same reason as in fetchVideo.
     */
    private suspend fun initProxyConnection(response: VideoResponse) {
        try {
            // Stop any previous player before proxy setup
            SecureLog.d("AP_PlayerVm", "Stopping previous player before proxy setup")
            _playerManager.stop()

            val url = response.video?.url
            // The proxy strategy is updated from this video's URL and config before its name is
            // read and the player is built.
            _repo.updateProxyStrategy(url, response.config)
            val activeStrategy = _repo.getStrategyName().toString()

            _analytics.logConnection(true, activeStrategy)
            val player = buildPlayerWithProxy(response, activeStrategy)
            _uiState.value =
                    _uiState.value.copy(
                            player = player,
                            fronting = false,
                            connectionStatus = ConnectState.CONNECTED,
                    )
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            SecureLog.e("AP_PlayerVm", "Proxy connection failed: ${e.message}", e)
            _analytics.logConnection(
                    false,
                    reason = "Proxy Error: ${e.message}"
            )
            _uiState.value =
                    _uiState.value.copy(
                            error = ExceptionConverter.convertException(e),
                            player = null,
                            fronting = false,
                            connectionStatus = ConnectState.ERROR
                    )
        }
    }

    private fun logSelectContent(title: String?, channel: String?) {
        _analytics.logSelectContent("vod", title, channel)
    }

    /**
     * Returns true only after the player is ready and published with fronting = true. Every
     * failure path stops the player and returns false so the caller falls back to the proxy.
     */
    private suspend fun tryFrontingConnection(response: VideoResponse): Boolean {
        try {
            SecureLog.d("AP_FRONTING", "Attempting fronting connection...")
            val player = buildPlayerWithFronting(response)
            // 12000 ms at one poll per 100 ms gives roughly 120 checks before giving up.
            val ready = waitForPlayerReady(player, 12000L)
            if (ready) {
                SecureLog.d("AP_FRONTING", "Fronting connection successful")
                _analytics.logConnection(true, response.video?.fronting, "Domain Fronting Enabled")
                _uiState.value =
                        _uiState.value.copy(
                                player = player,
                                fronting = true,
                                connectionStatus = ConnectState.CONNECTED
                        )
                return true
            }

            SecureLog.w("AP_FRONTING", "Timeout: Player not ready within 12 seconds")
            _analytics.logConnection(false, response.video?.fronting, reason = "Domain Fronting Timeout")
            _playerManager.stop()
        } catch (e: IllegalStateException) {
            SecureLog.w("AP_FRONTING", "Player state error: ${e.message}")
            _playerManager.stop()
        } catch (e: Throwable) {
            SecureLog.w("AP_FRONTING", "Connection error: ${e.message}")
            _analytics.logConnection(false, response.video?.fronting, reason = "Domain Fronting Error")
            _playerManager.stop()
        }
        return false
    }

    /**
     * Polls every 100 ms and returns true on STATE_READY. It returns false as soon as playerError
     * is non-null, or when withTimeoutOrNull yields null after timeoutMs.
     */
    private suspend fun waitForPlayerReady(player: ExoPlayer, timeoutMs: Long): Boolean {
        var hasError = false
        var isReady = false
        // Poll the player until it is ready or fails; null when the timeout elapses
        val result =
                withTimeoutOrNull(timeoutMs) {
                    while (!isReady && !hasError) {
                        if (player.playbackState == Player.STATE_READY) {
                            isReady = true
                        } else if (player.playerError != null) {
                            hasError = true
                        } else {
                            delay(100)
                        }
                    }
                    isReady
                }
        return result ?: false
    }

    /**
     * Public so release can call it directly, in addition to the framework calling it when the
     * model is cleared.
     */
    public override fun onCleared() {
        SecureLog.d("AP_PlayerVm", "ViewModel clearing - stopping playback")
        try {
            _playerManager.stop()
        } catch (e: Exception) {
            SecureLog.e("AP_PlayerVm", "Error stopping player: ${e.message}", e)
        }
        // stopProxy is a suspend call and viewModelScope is already cancelled here, so it is run to
        // completion on this thread.
        runBlocking { _repo.stopProxy() }
        super.onCleared()
    }

    /**
     * Marks the model released before tearing down, so the next loadVideo fetches again instead of
     * trusting the old state.
     */
    fun release() {
        _wasReleased = true
        onCleared()
    }

    fun retryConnect() {
        // Reads the uuid from saved state. If the key is absent nothing happens; if present the
        // fetch runs unconditionally, unlike loadVideo.
        val uuid = _stateHandle.get<String>("uuid")

        if (uuid != null) {
            fetchVideo(uuid)
        }
    }
}
