package org.dorvaro.access_point.utils

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent

/**
 * Application analytics logging system.
 */
class AppAnalytics(
    private val _analytics: FirebaseAnalytics
) {
    // Stores the last recorded start time
    private var _startPlayTimestamp: Long = 0L

    /**
     * Null inputs are replaced by placeholder strings so both params are always present.
     */
    fun logInvalidDecode(error: String?, usedKey: String?) {
        _analytics.logEvent("invalid_decode") {
            param("error_message", error ?: "unknown")
            param("used_key", usedKey ?: "null")
        }
    }

    fun setUserId(userId: String?) {
        _analytics.setUserId(
            userId.takeUnless { it.isNullOrEmpty() } ?: "unknown"
        )
    }

    fun logBundleConnection(
        apiLabel: String = "primary"
    ) {
        _analytics.logEvent("used_api_type") {
            param(FirebaseAnalytics.Param.CONTENT_TYPE, "BUNDLE")
            param("action_type", apiLabel)
        }
    }

    fun logVideoConnection(
        apiLabel: String = "primary"
    ) {
        _analytics.logEvent("used_api_type") {
            param(FirebaseAnalytics.Param.CONTENT_TYPE, "VIDEO")
            param("action_type", apiLabel)
        }
    }

    fun logVideosConnection(
        apiLabel: String = "primary"
    ) {
        _analytics.logEvent("used_api_type") {
            param(FirebaseAnalytics.Param.CONTENT_TYPE, "VIDEOS")
            param("action_type", apiLabel)
        }
    }

    fun logStreamDetailConnection(
        apiLabel: String = "primary"
    ) {
        _analytics.logEvent("used_api_type") {
            param(FirebaseAnalytics.Param.CONTENT_TYPE, "STREAM_DETAIL")
            param("action_type", apiLabel)
        }
    }

    fun logConnection(connected: Boolean, method: String? = null, reason: String = "StreamDialer Created") {
        _analytics.logEvent("proxy_status") {
            param("status", reason)
            param("connection_status", if (connected) "OK" else "FAIL")
            // A null or empty transport is reported as "EMPTY".
            param("transport", if (method.isNullOrEmpty()) "EMPTY" else method)
        }
    }

    fun logSelectContent(type: String?, id: String?, channel: String? = null) {
        SecureLog.d("SELECT_CONTENT", "TYPE: $type ID: $id by $channel")
        _analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, {
            // Null arguments are left out of the event rather than sent as strings.
            type?.let { param(FirebaseAnalytics.Param.CONTENT_TYPE, it) }
            id?.let { param("content_id", it) }
            channel?.let { param("content_channel", it) }
        })
    }

    fun logStartPlayer(type: String?, id: String?) {
        SecureLog.d("START_PLAY", "TYPE: $type ID: $id")
        // Only the first start is timed. Later starts are ignored until logStopPlayer resets the
        // timestamp to zero, so a repeated start keeps the original start time.
        if (_startPlayTimestamp != 0L) return
        _startPlayTimestamp = System.currentTimeMillis()
        _analytics.logEvent("media_session_start", {
            type?.let { param(FirebaseAnalytics.Param.CONTENT_TYPE, it) }
            id?.let { param("content_id", it) }
        })
    }

    fun logStopPlayer(
        type: String?,
        id: String?,
        channel: String?,
        stopOrPause: Boolean = false,
        downloadBytes: Long,
        transport: String? = null,
    ) {
        // A stop with no recorded start logs nothing.
        if (_startPlayTimestamp <= 0) return
        val currentTimestamp = System.currentTimeMillis()
        // Integer division drops the remainder, so 2,999 ms counts as 2 seconds.
        val durationSeconds = ((currentTimestamp - _startPlayTimestamp) / 1000)
        // Sessions under one second report zero bandwidth instead of dividing by zero; 5,000,000
        // bytes over 10 s gives 500,000 bytes/s.
        val downloadSpeedBytesPerSecond = if (durationSeconds > 0) downloadBytes / durationSeconds else 0L
        SecureLog.d("PAUSE_STOP", "TYPE: $type ID: $id by $channel TR: $transport DUR: $durationSeconds BT: $downloadBytes")

        // Reset before logging so the next logStartPlayer opens a new session.
        _startPlayTimestamp = 0
        _analytics.logEvent("media_session_end", {
            type?.let { param(FirebaseAnalytics.Param.CONTENT_TYPE, it) }
            id?.let { param("content_id", it) }
            channel?.let { param("content_channel", it) }
            param("playback_length", durationSeconds)
            param("playback_bandwidth", downloadSpeedBytesPerSecond)
            param("playback_bytes", downloadBytes)
            param("transport", if (transport.isNullOrEmpty()) "EMPTY" else transport)
            param("action_type", if (stopOrPause) "pause" else "stop")
        })
    }
}
