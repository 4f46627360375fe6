/*
 * Runs the player screen. It reads a "uuid" from saved state, loads that stream's details from the
 * repository, and publishes one PlayerState flow for the UI to observe. When the config carries a
 * fronting value, it first tries a fronting-transport player and waits up to 12 seconds for it to
 * become ready. If that fails, or no fronting value is set, it builds a proxy-backed player
 * instead. Each attempt stops the manager's current player first. State is replaced whole on a
 * fresh fetch or an error and copied when a player attaches. retryConnect reruns the same path,
 * and onCleared stops playback and the proxy.
 */
package org.dorvaro.access_point.ui.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.Proxy
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.midatra.smartproxy.domain.StreamData
import org.dorvaro.access_point.R
import org.dorvaro.access_point.domain.AppProxyConfig
import org.dorvaro.access_point.domain.ConnectState
import org.dorvaro.access_point.domain.MediaItem
import org.dorvaro.access_point.domain.Slot
import org.dorvaro.access_point.domain.StreamDetailResponse
import org.dorvaro.access_point.domain.StreamDetails
import org.dorvaro.access_point.domain.StreamFormat
import org.dorvaro.access_point.mappers.toStreamData
import org.dorvaro.access_point.repo.AppRepo
import org.dorvaro.access_point.utils.AppAnalytics
import org.dorvaro.access_point.utils.ErrorMessage
import org.dorvaro.access_point.utils.ExceptionConverter
import org.dorvaro.access_point.utils.ExoPlayerManager
import org.dorvaro.access_point.utils.SecureLog

/**
 * Hilt supplies the saved-state handle, so the "uuid" navigation argument is available from
 * construction.
 */
@HiltViewModel
class PlayerVm @Inject constructor(
    private val _stateHandle: SavedStateHandle,
    private val _repo: AppRepo,
    private val _playerManager: ExoPlayerManager,
    private val _analytics: AppAnalytics
) : ViewModel() {
    /**
     * This is the single source of screen state. The code only writes it here and exposes it
     * read-only through uiState.
     */
    private val _uiState = MutableStateFlow(PlayerState())
    val uiState: StateFlow<PlayerState> = _uiState.asStateFlow()
    /**
     * Loading starts as soon as the ViewModel is created. The UI never needs to trigger the first
     * fetch.
     */
    init {
        val uuid = _stateHandle.get<String>("uuid")
        fetchStream(uuid)
    }

    /**
     * Returns the launched Job. Because both init and retryConnect call this, a retry starts a new
     * coroutine without cancelling one that may still be running.
     */
    private fun fetchStream(uuid: String?) = viewModelScope.launch {
        try {
            // Stop any existing player instance before fetching new stream
            try {
                // Stop failures are logged and ignored so that a broken previous player cannot
                // block the new fetch.
                _playerManager.stop()
            } catch (e: Exception) {
                SecureLog.w("AP_PlayerVm", "Error stopping player on fetch: ${e.message}")
            }
            
            // Resets all fields, including error and player, so a retry clears the previous error
            // screen before loading.
            _uiState.value = PlayerState(connectionStatus = ConnectState.DISCONNECTED)
            // A missing "uuid" makes the !! throw a NullPointerException. The outer catch turns
            // that into an ERROR state through handleException.
            val streamResponse = _repo.getDetail(uuid!!)
            
            // Log select_content for telemetry
            streamResponse.stream?.let { stream ->
                logSelectContent(stream.format?.name, stream.title)
            }
            
            val stream = streamResponse.stream
            // A response without stream details ends as a generic unknown_error, and no player is
            // built.
            if (stream == null) {
                _analytics.logConnection(
                    connected = false,
                    reason = "Empty stream URL"
                )
                _uiState.value = PlayerState(
                    error = ErrorMessage(R.string.unknown_error),
                    connectionStatus = ConnectState.ERROR
                )
                return@launch
            }
            
            // Publishes the title and details before any player exists. The screen can show
            // metadata while still DISCONNECTED.
            _uiState.value = PlayerState(
                title = stream.title,
                stream = stream,
                connectionStatus = ConnectState.DISCONNECTED
            )
            val config = streamResponse.config
            // If Fronting Not available Move to Proxy
            if (config?.fronting == null) {
                initProxyConnection(streamResponse)
                return@launch
            }
            // Attempt Fronting
            val success = tryFrontingConnection(streamResponse)
            // False covers timeout, player error and thrown exceptions alike. Only true skips the
            // proxy fallback.
            if (success) return@launch
            // Fallback: Fronting Failed
            SecureLog.w("AP_FRONTING", "Failed or timed out, falling back to proxy")
            // Short pause between stopping the fronting player and setting up the proxy player.
            delay(100)
            initProxyConnection(streamResponse)
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine actually ends. Otherwise leaving the
            // screen would be reported as a stream error.
            if (e is CancellationException) throw e
            SecureLog.e("AP_PlayerVm", "Error: ${e.message}", e)
            _analytics.logConnection(
                connected = false,
                reason = "Stream Error: ${e.message}"
            )
            // Ensure player is stopped on error
            try {
                _playerManager.stop()
            } catch (ex: Exception) {
                SecureLog.e("AP_PlayerVm", "Error stopping player: ${ex.message}")
            }
            handleException(e)
        }
    }

    /**
     * Derived flags read the nested stream details. A state without a stream reports false for
     * both format checks and null for aboutHtmlData.
     */
    data class PlayerState(
        val title: String? = null,
        val error: ErrorMessage? = null,
        val player: ExoPlayer? = null,
        val stream: StreamDetails? = null,
        val fronting: Boolean = false,
        val connectionStatus: ConnectState = ConnectState.DISCONNECTED
    ) {
        val aboutHtmlData: String?
            get() = stream?.about

        val isAudioStream: Boolean
            get() = stream?.format == StreamFormat.audio

        val isBannerStream: Boolean
            get() = stream?.format == StreamFormat.banner
    }

    /**
     * Replaces the whole state, which drops the title, stream and player, and keeps only the
     * converted error and the ERROR status.
     */
    private fun handleException(e: Throwable) {
        SecureLog.d(
            tag = "DEBUG",
            message = "PLAYER EXCEPTION"
        )
        val exception = ExceptionConverter.convertException(e)
        _uiState.value = PlayerState(
            error = exception,
            connectionStatus = ConnectState.ERROR
        )
    }

    /**
     * Builds the fronting player and waits for it, returning whether it became ready. On every
     * failure path it stops the manager before returning false, so the proxy path starts from a
     * stopped player.
     */
    private suspend fun tryFrontingConnection(detailResponse: StreamDetailResponse): Boolean {
        return try {
            SecureLog.d("AP_FRONTING", "Attempting fronting connection...")
            val frontingPlayer = buildPlayerWithFronting(detailResponse)
            // If the player is neither ready nor failed within 12_000 ms, the wait returns false,
            // the same as a playback error.
            val ready = waitForPlayerReady(frontingPlayer, 12_000)
            
            if (ready) {
                SecureLog.d("AP_FRONTING", "Fronting connection successful")
                _analytics.logConnection(
                    connected = true,
                    method = detailResponse.config?.fronting,
                    reason = "Domain Fronting Enabled"
                )
                // Uses copy so the title and stream set during fetchStream are kept.
                _uiState.value = _uiState.value.copy(
                    player = frontingPlayer,
                    fronting = true,
                    connectionStatus = ConnectState.CONNECTED
                )
                true
            } else {
                SecureLog.w("AP_FRONTING", "Timeout: Player not ready within 12 seconds")
                _analytics.logConnection(
                    connected = false,
                    method = detailResponse.config?.fronting,
                    reason = "Domain Fronting Timeout"
                )
                // Make sure to stop the player on timeout
                _playerManager.stop()
                false
            }
        } catch (e: IllegalStateException) {
            SecureLog.w("AP_FRONTING", "Player state error: ${e.message}")
            // Ensure player is stopped on error
            _playerManager.stop()
            false
        } catch (e: Throwable) {
            SecureLog.w("AP_FRONTING", "Connection error: ${e.message}")
            _analytics.logConnection(
                connected = false,
                method = detailResponse.config?.fronting,
                reason = "Domain Fronting Error"
            )
            // Ensure player is stopped on error
            _playerManager.stop()
            false
        }
    }
    /**
     * Reconfigures the repository's proxy strategy for this stream, then builds and attaches a
     * proxy player. Failures end in an ERROR state that keeps the title and stream but clears the
     * player.
     */
    private suspend fun initProxyConnection(streamResponse: StreamDetailResponse) {
        try {
            SecureLog.d("AP_PlayerVm", "Stopping previous player before proxy setup")
            // Ensure any existing player is completely stopped
            _playerManager.stop()

            val stream = streamResponse.stream
            // Must run before getStrategyName and getProxy, which then read the strategy chosen
            // for this URL and config.
            _repo.updateProxyStrategy(
                streamUrl = stream?.url,
                config = streamResponse.config
            )
            // toString() turns a null name into the text "null", which is then sent to analytics
            // and passed to setTransport.
            val activeStrategy = _repo.getStrategyName().toString()

            _analytics.logConnection(
                connected = true,
                method = activeStrategy
            )

            // Unlike fronting, this path does not wait for readiness. It reports CONNECTED as soon
            // as play returns a player.
            val proxyPlayer = buildPlayerWithProxy(streamResponse, activeStrategy)
            _uiState.value = _uiState.value.copy(
                player = proxyPlayer,
                fronting = false,
                connectionStatus = ConnectState.CONNECTED
            )
        } catch (e: Throwable) {
            // Rethrows cancellation for the same reason as in fetchStream, so a cleared screen is
            // not recorded as a proxy error.
            if (e is CancellationException) throw e
            SecureLog.e("AP_PlayerVm", "Proxy connection failed: ${e.message}", e)
            _analytics.logConnection(
                connected = false,
                reason = "Proxy Error: ${e.message}"
            )
            _uiState.value = _uiState.value.copy(
                error = ExceptionConverter.convertException(e),
                player = null,
                fronting = false,
                connectionStatus = ConnectState.ERROR
            )
        }
    }
    /**
     * Throws IllegalArgumentException when the stream is null. tryFrontingConnection's general
     * catch turns that into false.
     */
    private fun buildPlayerWithFronting(detailResponse: StreamDetailResponse): ExoPlayer {
        val stream = detailResponse.stream ?: throw IllegalArgumentException("Stream data is null")
        val now = Date()
        // Picks the first slot that is current at this moment. With no slots, or none current, the
        // title and subtitle both fall back to stream.title and the artwork is null.
        val slot = stream.slots?.firstOrNull { it.isCurrent(now) }
        
        // Prefer slot metadata, fallback to main stream metadata
        val title = slot?.name ?: stream.title
        val description = slot?.program ?: stream.title
        val thumbnailUrl = slot?.thumbnail
        val streamData: StreamData = stream.toStreamData()
        val frontingUrl = detailResponse.config?.fronting

        val mediaItem = MediaItem(
            title = title,
            url = stream.url,
            subtitle = description,
            artUri = thumbnailUrl,
            streamDetails = streamData,
            proxy = null,
            fronting = frontingUrl,
            format = stream.format,
            streamName = stream.title
        )

        // Sets the transport before play so that the new player uses the fronting value.
        _playerManager.setTransport(detailResponse.config?.fronting)
        return _playerManager.play(mediaItem)
    }

    /**
     * Mirrors buildPlayerWithFronting but attaches the repository's Proxy and no fronting value.
     * activeStrategy is passed on as the transport.
     */
    private fun buildPlayerWithProxy(
        detailResponse: StreamDetailResponse,
        activeStrategy: String? = null
    ): ExoPlayer {
        val stream = detailResponse.stream ?: throw IllegalArgumentException("Stream data is null")
        val now = Date()
        val slot = stream.slots?.firstOrNull { it.isCurrent(now) }
        
        // Prefer slot metadata, fallback to main stream metadata
        val title = slot?.name ?: stream.title
        val description = slot?.program ?: stream.title
        val thumbnailUrl = slot?.thumbnail
        val streamData: StreamData = stream.toStreamData()
        // Read after updateProxyStrategy, so it reflects the strategy just selected. It may be
        // null.
        val proxyConfig: Proxy? = _repo.getProxy()

        val mediaItem = MediaItem(
            title = title,
            url = stream.url,
            subtitle = description,
            artUri = thumbnailUrl,
            streamDetails = streamData,
            proxy = proxyConfig,
            fronting = null,
            format = stream.format,
            streamName = stream.title
        )

    _playerManager.setTransport(activeStrategy)
        return _playerManager.play(mediaItem)
    }
    /**
     * Converts the first READY or error callback into a Boolean. A timeout gives null from
     * withTimeoutOrNull, which is mapped to false.
     */
    private suspend fun waitForPlayerReady(player: ExoPlayer, timeoutMs: Long): Boolean {
        return withTimeoutOrNull(timeoutMs) {
            // Suspends until a listener callback resumes it. Only the first resume matters, and
            // the listener removes itself at that point.
            suspendCancellableCoroutine { continuation ->
                val listener = object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        if (playbackState == Player.STATE_READY) {
                            player.removeListener(this)
                            // The empty lambda is the cancellation handler needed by this resume
                            // overload. The listener is already removed, so nothing is left to
                            // clean up.
                            continuation.resume(true) {}
                        }
                    }
                    
                    override fun onPlayerError(error: PlaybackException) {
                        player.removeListener(this)
                        continuation.resume(false) {}
                    }
                }
                player.addListener(listener)
                // On timeout or scope cancellation, removes the listener so it no longer holds the
                // continuation.
                continuation.invokeOnCancellation {
                    player.removeListener(listener)
                }
            }
        } ?: false
    }

    /**
     * Does nothing when no stream has loaded yet.
     */
    fun logAboutStream() {
        val stream = uiState.value.stream ?: return
        _analytics.logSelectContent(type = "stream_about", id = stream.title)
    }

    /**
     * Prefixes the format name. For example, "audio" becomes "stream_audio", and a null format
     * becomes "stream_null".
     */
    private fun logSelectContent(type: String?, title: String?) {
        _analytics.logSelectContent(type = "stream_$type", id = title)
    }

    /**
     * Stops playback first, then the proxy. A stop failure is logged so that the proxy shutdown
     * still runs.
     */
    override fun onCleared() {
        SecureLog.d("AP_PlayerVm", "ViewModel clearing - stopping playback")
        try {
            _playerManager.stop()
        } catch (e: Exception) {
            SecureLog.e("AP_PlayerVm", "Error stopping player: ${e.message}", e)
        }
        // Stop the proxy if any was running. viewModelScope is already cancelled here, so the
        // call runs to completion on this thread.
        runBlocking {
            // Blocks the calling thread until stopProxy returns, because viewModelScope can no
            // longer run it.
            _repo.stopProxy()
        }
        super.onCleared()
    }
    /**
     * Reads the same "uuid" again and restarts the full fetch-and-connect sequence.
     */
    fun retryConnect() {
        val uuid = _stateHandle.get<String>("uuid")
        fetchStream(uuid)
    }
    /**
     * Pushes the current slot's metadata to the player manager, for example when a new programme
     * slot begins.
     */
    fun updateNotificationPlayer() {
        val stream = uiState.value.stream ?: return
        val now = Date()
        val slot = stream.slots?.firstOrNull { it.isCurrent(now) }
        // With no current slot the metadata stays as it is. Nothing falls back to stream.title
        // here.
        if (slot != null) {
            val mediaItem = MediaItem(
                title = slot.name,
                url = stream.url,
                subtitle = slot.program,
                artUri = slot.thumbnail,
                format = stream.format,
                streamName = stream.title
            )
            _playerManager.updateMediaMetadata(mediaItem)
        }
    }
}
