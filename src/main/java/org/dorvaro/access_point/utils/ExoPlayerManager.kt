/*
 * Wraps one lazily built ExoPlayer together with a MediaSessionCompat, a delayed-retry scheduler
 * and analytics logging. play() stores the item, resets the retry state, rebuilds the session and
 * starts the stream on either the fronted path or the proxied path. Errors reported through the
 * listener from onPlayerError are sorted by kind: retryable ones go to retryPlayback, which posts
 * up to three delayed attempts on the main looper and then calls stop(). The flags _isStopped,
 * _isReleased and _isRetrying are shared by every entry point and are changed under
 * _lifecycleLock. release() is final: play() throws after it and restart() returns false.
 */
package org.dorvaro.access_point.utils

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW
import androidx.media3.common.PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS
import androidx.media3.common.PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED
import androidx.media3.common.PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT
import androidx.media3.common.PlaybackException.ERROR_CODE_IO_UNSPECIFIED
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import java.net.UnknownHostException

import kotlin.random.Random

import org.dorvaro.access_point.domain.MediaItem
import org.dorvaro.access_point.domain.MediaPlayerNotification

/**
 * The context builds the player and the session and is used to load images; analytics receives a
 * start event or a stop event on each playback transition.
 */
class ExoPlayerManager(private val _context: Context, private val _appAnalytics: AppAnalytics) {
    private var _mediaSession: MediaSessionCompat? = null
    private var _mediaMetadataListener: (() -> Unit)? = null
    /**
     * The player is built on first access, and reading notificationData counts as an access.
     */
    private val _player: ExoPlayer by lazy { buildPlayer(_context) }
    private var _playerListeners: MutableList<Player.Listener> = mutableListOf()
    private var _mediaItem: MediaItem? = null
    private var _transport: String? = null
    /**
     * Accumulates transferred bytes; the total goes into each stop or pause analytics event and is
     * then reset, so each event carries only the bytes since the previous report.
     */
    private var _transferListener = BytesTransferredListener()

    private var _isReleased = false

    /**
     * Counts the attempts since the last play(), restart() or stop(), and is compared against
     * _maxRetries before each new attempt is scheduled.
     */
    private var _retryCount = 0
    private val _maxRetries = 3
    private var _retryHandler = Handler(Looper.getMainLooper())
    /**
     * True from the moment an attempt is scheduled until its runnable starts; while it is true,
     * new player errors are ignored and a second retry is not queued.
     */
    private var _isRetrying = false
    private var _isStopped = true
    /**
     * Kept so that a pending attempt can be cancelled by play(), stop(), restart() or a newer
     * retry.
     */
    private var _retryRunnable: Runnable? = null

    /**
     * Kotlin synchronized monitors are reentrant, so nested paths such as retryPlayback calling
     * stop(), or onPlay calling restart(), do not deadlock while already holding this lock.
     */
    private val _lifecycleLock = Any()

    companion object {
        // WAKE_MODE_NETWORK keeps the CPU and Wi-Fi awake during playback, so network streaming
        // continues with the screen off.
        private fun buildPlayer(appContext: Context): ExoPlayer =
            ExoPlayer.Builder(appContext)
                .setWakeMode(C.WAKE_MODE_NETWORK)
                .build()

        // Exponential backoff plus up to 500 ms of random jitter, capped at 5 seconds
        private fun calculateRetryDelay(retryAttempt: Int): Long {
            // The caller increments the count before calling, so the attempt is at least 1:
            // attempt 1 gives a base of 1000 ms, attempt 2 gives 2000 ms and attempt 3 gives 4000
            // ms.
            val baseDelay = 1000L * (1 shl (retryAttempt - 1))
            // The upper bound is exclusive, so the jitter is 0 to 499 ms; for example, attempt 2
            // waits between 2000 and 2499 ms.
            val jitter = Random.nextLong(0, 500)
            val delay = baseDelay + jitter
            return delay.coerceAtMost(5000L)
        }
    }

    /**
     * With no stored item, the player is returned untouched. An item without fronting must carry
     * streamDetails, because the !! throws otherwise.
     */
    private fun startPlayback(): ExoPlayer {
        val mediaItem = _mediaItem ?: return _player
        if (mediaItem.fronting != null) {
            SecureLog.d("AP_PLAYER", "FRONTING ENABLED ${mediaItem.fronting}")
            return _player.playStreamFronted(
                mediaItem.url,
                false,
                mediaItem.fronting,
                _context,
                _transferListener
            )
        } else {
            SecureLog.d("AP_PLAYER", "PROXY ENABLED")
            return _player.playStream(
                mediaItem.streamDetails!!,
                mediaItem.proxy,
                true,
                _transferListener
            )
        }
    }

    /**
     * This runs from the image-load callback, which may arrive after stop() or release(), so the
     * flags are checked again under the lock before the session is touched. The item's title goes
     * under the artist key and its subtitle under the title key. The art is added only when a
     * bitmap was loaded, and the metadata listener is notified after the metadata is set.
     */
    private fun applyMediaMetadata(mediaItem: MediaItem, bitmap: Bitmap?) {
        synchronized(_lifecycleLock) {
            if (_isReleased || _isStopped) {
                return
            }

            _mediaSession?.setMetadata(
                MediaMetadataCompat.Builder()
                    .apply {
                        putString(MediaMetadataCompat.METADATA_KEY_ARTIST, mediaItem.title)
                        putString(MediaMetadataCompat.METADATA_KEY_TITLE, mediaItem.subtitle)
                        bitmap?.let { putBitmap(MediaMetadataCompat.METADATA_KEY_ART, it) }
                    }
                    .build()
            )

            _mediaMetadataListener?.let { it() }
        }
    }

    private fun setupMediaSession() {
        // Any earlier session is released before a replacement is made, so the manager holds at
        // most one live session.
        _mediaSession?.release()

        _mediaSession = MediaSessionCompat(_context, "ExoPlayerManager").apply {
            setCallback(object : MediaSessionCompat.Callback() {
                override fun onPlay() {
                    synchronized(_lifecycleLock) {
                        if (_isReleased) return

                        // If stopped, restart instead
                        if (_isStopped) {
                            SecureLog.d("AP_PLAYER", "Play requested while stopped - attempting restart")
                            restart()
                            return
                        }

                        logStartPlayer()
                        _player.playWhenReady = true
                    }
                }

                override fun onPause() {
                    synchronized(_lifecycleLock) {
                        if (_isReleased || _isStopped) return

                        logPauseOrStop()
                        _player.playWhenReady = false
                    }
                }

                override fun onSkipToNext() {
                    synchronized(_lifecycleLock) {
                        if (_isReleased || _isStopped) return

                        val timeline = _player.currentTimeline
                        // REPEAT_MODE_ONE is treated as OFF, so a single item on repeat-one yields
                        // INDEX_UNSET and no seek happens. With one item on REPEAT_MODE_ALL, the
                        // next index wraps to 0, so a seek does happen.
                        val nextIndex = if (timeline.isEmpty) {
                            C.INDEX_UNSET
                        } else {
                            val currentIndex = _player.currentMediaItemIndex
                            val repeatMode = _player.repeatMode.let {
                                when (it) {
                                    Player.REPEAT_MODE_ONE -> Player.REPEAT_MODE_OFF
                                    else -> it
                                }
                            }
                            timeline.getNextWindowIndex(currentIndex, repeatMode, _player.shuffleModeEnabled)
                        }
                        if (nextIndex != C.INDEX_UNSET) {
                            _player.seekToNextMediaItem()
                        }
                    }
                }

                override fun onSkipToPrevious() {
                    synchronized(_lifecycleLock) {
                        if (_isReleased || _isStopped) return

                        val timeline = _player.currentTimeline
                        // This mirrors onSkipToNext: a seek happens only when the timeline reports
                        // a previous window under the adjusted repeat mode.
                        val previousIndex = if (timeline.isEmpty) {
                            C.INDEX_UNSET
                        } else {
                            val currentIndex = _player.currentMediaItemIndex
                            val repeatMode = _player.repeatMode.let {
                                when (it) {
                                    Player.REPEAT_MODE_ONE -> Player.REPEAT_MODE_OFF
                                    else -> it
                                }
                            }
                            timeline.getPreviousWindowIndex(currentIndex, repeatMode, _player.shuffleModeEnabled)
                        }

                        if (previousIndex != C.INDEX_UNSET) {
                            _player.seekToPreviousMediaItem()
                        }
                    }
                }

                override fun onStop() {
                    synchronized(_lifecycleLock) {
                        if (_isReleased) return
                        // Runs the full stop(), which releases this same session from inside its
                        // own callback and removes the player listeners.
                        this@ExoPlayerManager.stop()
                    }
                }
            })
        }
    }

    private fun setupPlayer() {
        // Each call registers another listener, so it is called only while stop() has left none.
        onPlayingChanged { isPlaying ->
            synchronized(_lifecycleLock) {
                updatePlaybackState(isPlaying)
            }
        }
    }

    /**
     * Each transition also logs an analytics start or pause. The reported position is always 0 and
     * the speed is always 1.0, and only the play and pause actions are advertised to system
     * controls.
     */
    private fun updatePlaybackState(playing: Boolean) {
        synchronized(_lifecycleLock) {
            if (_isReleased || _isStopped) return

            val playbackState = if (playing) {
                logStartPlayer()
                PlaybackStateCompat.STATE_PLAYING
            } else {
                logPauseOrStop()
                PlaybackStateCompat.STATE_PAUSED
            }

            // The session is marked active on every state change, and stop() is the place that
            // deactivates it.
            _mediaSession?.setActive(true)
            _mediaSession?.setPlaybackState(
                PlaybackStateCompat.Builder()
                    .setActions(
                        PlaybackStateCompat.ACTION_PLAY or
                                PlaybackStateCompat.ACTION_PAUSE
                    )
                    .setState(playbackState, 0L, 1.0f)
                    .build()
            )
        }
    }

    /**
     * The guards are ordered: a stopped or released manager cancels the retry, an attempt already
     * in flight is left alone, and the third failed attempt ends playback through stop().
     */
    private fun retryPlayback() {
        synchronized(_lifecycleLock) {
            if (_isReleased || _isStopped) {
                SecureLog.w("AP_PLAYER", "Retry cancelled - player released or stopped")
                return
            }

            if (_isRetrying) {
                SecureLog.w("AP_PLAYER", "Retry already in progress, ignoring duplicate")
                return
            }

            if (_retryCount >= _maxRetries) {
                SecureLog.e("AP_PLAYER", "Max retry attempts ($_maxRetries) reached. Stopping playback.")
                stop()
                return
            }

            // The count is incremented before the delay is computed, so the attempts are numbered
            // from 1 through _maxRetries.
            _retryCount++
            _isRetrying = true

            val delay = calculateRetryDelay(_retryCount)
            SecureLog.w("AP_PLAYER", "Retrying playback (attempt ${_retryCount}/${_maxRetries}) in ${delay}ms")

            // Any attempt that is still queued is cancelled, so at most one retry is posted at a
            // time.
            _retryRunnable?.let {
                _retryHandler.removeCallbacks(it)
            }

            _retryRunnable = Runnable {
                synchronized(_lifecycleLock) {
                    // The flag is cleared first, so an error raised during this attempt can reach
                    // retryPlayback and schedule the next one.
                    _isRetrying = false

                    if (_isReleased || _isStopped) {
                        SecureLog.w("AP_PLAYER", "Retry cancelled - player released or stopped during delay")
                        return@Runnable
                    }

                    try {
                        SecureLog.d("AP_PLAYER", "Executing retry attempt $_retryCount")

                        // Resets the player to an empty playlist before startPlayback loads the
                        // stored item again.
                        _player.stop()
                        _player.clearMediaItems()
                        _player.prepare()

                        Thread.sleep(100)

                        startPlayback()

                        _player.prepare()
                        _player.playWhenReady = true
                    } catch (e: Exception) {
                        SecureLog.e("AP_PLAYER", "Error during retry: ${e.message}", e)
                        _isRetrying = false
                        // Schedule another retry if we haven't exceeded max attempts
                        // and player hasn't been released or stopped
                        if (_retryCount < _maxRetries && !_isReleased && !_isStopped) {
                            retryPlayback()
                        } else {
                            stop()
                        }
                    }
                }
            }

            // The runnable runs on the main looper thread after the computed delay.
            _retryHandler.postDelayed(_retryRunnable!!, delay)
        }
    }

    /**
     * The session token is null after stop(), because stop() releases the session and sets it to
     * null.
     */
    val notificationData: MediaPlayerNotification
        get() = MediaPlayerNotification(_mediaSession?.sessionToken, _player.isPlaying)

    fun onMetadataChanged(onChange: () -> Unit) {
        // Only one listener is kept; a new call replaces the previous one, and stop() clears it.
        _mediaMetadataListener = onChange
    }

    /**
     * The listener is tracked in _playerListeners, so stop() removes it, and play() does not add
     * it back. onChange fires only for errors that are not retryable; when the retries run out,
     * retryPlayback stops the player without calling it.
     */
    fun onPlayerError(onChange: () -> Unit) {
        val playerListener = object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                synchronized(_lifecycleLock) {
                    if (_isReleased || _isStopped || _isRetrying) {
                        SecureLog.w("AP_ExoPlayer", "Error ignored - player not active or retry in progress")
                        return
                    }

                    val cause = error.cause
                    // The cause's message is preferred, because wrapped network exceptions carry
                    // the more specific text.
                    val errorName = cause?.message ?: error.message

                    when {
                        // This text check comes first, so a stuck-playlist message counts as
                        // retryable whatever its error code.
                        errorName?.contains("PlaylistStuckException") == true -> {
                            SecureLog.e("AP_ExoPlayer", "Playback error: HLS playlist stuck")
                        }
                        cause is UnknownHostException -> {
                            SecureLog.e("AP_ExoPlayer", "Playback error: Unknown host - ${cause.message}")
                        }
                        error.errorCode == ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> {
                            SecureLog.e("AP_ExoPlayer", "Playback error: Network connection failed")
                        }
                        error.errorCode == ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> {
                            SecureLog.e("AP_ExoPlayer", "Playback error: Network connection timeout")
                        }
                        error.errorCode == ERROR_CODE_IO_BAD_HTTP_STATUS -> {
                            SecureLog.e("AP_ExoPlayer", "Playback error: Bad HTTP status")
                        }
                        error.errorCode == ERROR_CODE_BEHIND_LIVE_WINDOW -> {
                            SecureLog.e("AP_ExoPlayer", "Playback error: Behind live window")
                        }
                        error.errorCode == ERROR_CODE_IO_UNSPECIFIED -> {
                            SecureLog.e("AP_ExoPlayer", "Playback error: ${error.errorCodeName} $errorName")
                        }
                        else -> {
                            SecureLog.e("AP_ExoPlayer", "Playback error: ${error.errorCodeName} $errorName")
                            SecureLog.e("AP_PLAYER", "Non-retryable error encountered - stopping playback")
                            this@ExoPlayerManager.stop()
                            onChange()
                            return
                        }
                    }

                    // Every branch above that did not return reaches this call: stuck playlist,
                    // unknown host, connection failure, timeout, bad HTTP status, behind the live
                    // window, and unspecified IO.
                    retryPlayback()
                }
            }
        }
        _playerListeners.add(playerListener)
        _player.addListener(playerListener)
    }

    fun onPlayingChanged(onChange: (Boolean) -> Unit) {
        val playerListener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // The flags are read here without taking the lock; the callback that setupPlayer
                // installs takes the lock itself.
                if (_isReleased || _isStopped) return
                onChange(isPlaying)
            }
        }
        _playerListeners.add(playerListener)
        _player.addListener(playerListener)
    }

    /**
     * This throws after release(). Otherwise, it replaces any current item and discards any
     * pending retry.
     */
    fun play(mediaItem: MediaItem): ExoPlayer {
        synchronized(_lifecycleLock) {
            if (_isReleased) {
                throw IllegalStateException("ExoPlayerManager has been permanently released. Create a new instance.")
            }

            SecureLog.d("AP_PLAYER", "Starting playback for: ${mediaItem.streamName}")
            // The flag is captured before it is reset. The playing listener is then added only on
            // a move from stopped to active, so calling play() twice while active does not
            // register it twice. Because _isStopped starts as true, the first play() does register
            // it.
            val wasStopped = _isStopped

            _mediaItem = mediaItem
            _retryCount = 0
            _isRetrying = false
            _isStopped = false // Reset stopped flag
            _retryRunnable?.let { _retryHandler.removeCallbacks(it) }
            _retryRunnable = null

            // A fresh session is built on every call, even while the manager is already playing.
            setupMediaSession()
            if (wasStopped) setupPlayer()

            // The initial metadata carries no art; updateMediaMetadata can add the art later, once
            // the image has loaded.
            _mediaSession?.setMetadata(
                MediaMetadataCompat
                    .Builder()
                    .apply {
                        putString(MediaMetadataCompat.METADATA_KEY_ARTIST, mediaItem.title)
                        putString(MediaMetadataCompat.METADATA_KEY_TITLE, mediaItem.subtitle)
                    }
                    .build()
            )

            return startPlayback()
        }
    }

    fun setTransport(transport: String? = null) {
        // The transport is used only as a field of the stop and pause analytics events.
        _transport = transport
    }

    fun stop() {
        synchronized(_lifecycleLock) {
            if (_isReleased || _isStopped) {
                SecureLog.d("AP_PLAYER", "Stop called but already stopped or released")
                return
            }

            SecureLog.w("AP_PLAYER", "Stopping playback")

            // The flags are set before the player is stopped, so the callbacks that player.stop()
            // triggers see a stopped manager and return early.
            _isStopped = true
            _isRetrying = false
            _retryRunnable?.let { _retryHandler.removeCallbacks(it) }
            _retryRunnable = null
            _retryCount = 0

            // With no stored item, the method returns here. At that point the flags are set, but
            // the listeners, the player and the session have not been torn down.
            _mediaItem?.let {
                _appAnalytics.logStopPlayer(
                    it.format?.name,
                    it.streamName,
                    it.subtitle,
                    false,
                    _transferListener.totalBytesTransferred,
                    _transport
                )
            } ?: return

            // Remove all listeners
            _playerListeners.forEach { _player.removeListener(it) }
            // Both the player's registrations and the tracking list are cleared, so a later play()
            // or restart() starts with no listeners registered.
            _playerListeners.clear()

            // Stop and clear player
            try {
                _player.stop()
                _player.clearMediaItems()
                _player.prepare()
            } catch (e: Exception) {
                SecureLog.e("AP_PLAYER", "Error stopping player: ${e.message}", e)
            }

            // Clear media session
            try {
                _mediaSession?.setActive(false)
                _mediaSession?.release()
                _mediaSession = null
            } catch (e: Exception) {
                SecureLog.e("AP_PLAYER", "Error releasing MediaSession: ${e.message}", e)
            }

            // The byte count starts from zero for the next playback.
            _transferListener.reset()
            // The next play() starts without a metadata listener until onMetadataChanged is called
            // again. The item stays, so restart() can play it again.
            _mediaMetadataListener = null

            SecureLog.w("AP_PLAYER", "Playback stopped successfully")
        }
    }

    /**
     * The callback goes through applyMediaMetadata, which checks the flags again, so a load that
     * finishes after stop() or release() changes nothing.
     */
    fun updateMediaMetadata(mediaItem: MediaItem) {
        synchronized(_lifecycleLock) {
            if (_isReleased || _isStopped) return

            asyncLoadImage(_context, mediaItem.artUri) {
                applyMediaMetadata(mediaItem, it)
            }
        }
    }

    /**
     * This returns false when the manager is released, when no item is stored, or when the player
     * throws. Unlike play(), it never throws and it reuses the stored item.
     */
    fun restart(): Boolean {
        synchronized(_lifecycleLock) {
            if (_isReleased) {
                SecureLog.e("AP_PLAYER", "Cannot restart - player released")
                return false
            }
            
            val mediaItem = _mediaItem
            if(mediaItem == null) {
                SecureLog.e("AP_PLAYER", "Cannot restart - no media item")
                return false
            }
            
            SecureLog.d("AP_PLAYER", "Manually restarting playback: ${mediaItem.streamName}")
            
            // Reset all flags
            _retryCount = 0
            _isRetrying = false
            // The flag is cleared before the try block, so it stays false even if the restart
            // throws.
            _isStopped = false
            _retryRunnable?.let { _retryHandler.removeCallbacks(it) }
            _retryRunnable = null
            
            try {
                _player.stop()
                _player.clearMediaItems()
                _player.prepare()
                
                // Re-setup media session if needed
                if (_mediaSession == null) {
                    setupMediaSession()
                    setupPlayer()
                    
                    _mediaSession?.setMetadata(
                        MediaMetadataCompat
                            .Builder()
                            .apply {
                                putString(MediaMetadataCompat.METADATA_KEY_ARTIST, mediaItem.title)
                                putString(MediaMetadataCompat.METADATA_KEY_TITLE, mediaItem.subtitle)
                            }
                            .build()
                    )
                }
                
                // startPlayback loads the item, and the second prepare() and playWhenReady start
                // it.
                startPlayback()
                _player.prepare()
                _player.playWhenReady = true
                
                SecureLog.d("AP_PLAYER", "Playback restarted successfully")
                return true
            } catch (e: Exception) {
                SecureLog.e("AP_PLAYER", "Error restarting playback: ${e.message}", e)
                return false
            }
        }
    }

    /**
     * The teardown runs stop() first, then releases the player, then drops everything posted on
     * the handler. The released flag is set last.
     */
    fun release() {
        synchronized(_lifecycleLock) {
            if (_isReleased) return

            SecureLog.d("AP_PLAYER", "Releasing ExoPlayerManager permanently")

            if (!_isStopped) {
                stop()
            }

            try {
                _player.release()
            } catch (e: Exception) {
                SecureLog.e("AP_PLAYER", "Error releasing ExoPlayer: ${e.message}", e)
            }

            // A null token removes all callbacks and messages on this handler; it is this
            // manager's own Handler instance.
            _retryHandler.removeCallbacksAndMessages(null)
            _isReleased = true

            SecureLog.d("AP_PLAYER", "ExoPlayerManager released permanently")
        }
    }

    /**
     * This reports the bytes sent since the last reset and then resets the count. With no stored
     * item, nothing is logged and the count is kept.
     */
    private fun logPauseOrStop() {
        _mediaItem?.let {
            _appAnalytics.logStopPlayer(
                it.format?.name,
                it.streamName,
                it.subtitle,
                true,
                _transferListener.totalBytesTransferred,
                _transport
            )
        } ?: return
        _transferListener.reset()
    }

    /**
     * This is called from onPlay and from each change to playing, so analytics receives one start
     * event per transition into playback.
     */
    private fun logStartPlayer() {
        SecureLog.d("AP_PLAY", "Start >>")
        _mediaItem?.let {
            _appAnalytics.logStartPlayer(
                it.format?.name,
                it.streamName
            )
        }
    }
}
