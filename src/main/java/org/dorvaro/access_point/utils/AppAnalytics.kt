/*
 * Sends named events with parameters to Firebase Analytics, and mirrors the content and playback
 * events to SecureLog. Most methods are stateless wrappers that turn null inputs into fixed
 * placeholders or leave those parameters out. The player pair shares _startPlayTimestamp and
 * relies on a start-then-stop order: logStartPlayer records the time once, and logStopPlayer turns
 * the elapsed time into duration and bandwidth. logStopPlayer then resets the timestamp to zero so
 * that the next start is accepted.
 */
package org.dorvaro.access_point.utils

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent
import org.dorvaro.access_point.domain.FirebaseConst

/**
 * Application analytics logging system.
 */
class AppAnalytics(
    private val _analytics: FirebaseAnalytics
) {
    // Stores the last recorded start time
    private var _startPlayTimestamp: Long = 0L

    /**
     * A null error is sent as "unknown" and a null key as the literal text "null", so both
     * parameters are always present.
     */
    fun logInvalidDecode(error: String?, usedKey: String?) {
        _analytics.logEvent(FirebaseConst.Event.INVALID_DECODE) {
            param("error_message", error ?: "unknown")
            param("used_key", usedKey ?: "null")
        }
    }

    /**
     * Both null and empty IDs become "unknown", so the analytics user ID is never blank.
     */
    fun setUserId(userId: String?) {
        _analytics.setUserId(
            userId.takeUnless { it.isNullOrEmpty() } ?: "unknown"
        )
    }

    /**
     * This method and the three below log the same USED_API_TYPE event. They differ only in the
     * CONTENT_TYPE label, and apiLabel defaults to "primary".
     */
    fun logBundleConnection(
        apiLabel: String = "primary"
    ) {
        _analytics.logEvent(FirebaseConst.Event.USED_API_TYPE) {
            param(FirebaseAnalytics.Param.CONTENT_TYPE, "BUNDLE")
            param(FirebaseConst.Param.ACTION_TYPE, apiLabel)
        }
    }

    fun logVideoConnection(
        apiLabel: String = "primary"
    ) {
        _analytics.logEvent(FirebaseConst.Event.USED_API_TYPE) {
            param(FirebaseAnalytics.Param.CONTENT_TYPE, "VIDEO")
            param(FirebaseConst.Param.ACTION_TYPE, apiLabel)
        }
    }

    fun logVideosConnection(
        apiLabel: String = "primary"
    ) {
        _analytics.logEvent(FirebaseConst.Event.USED_API_TYPE) {
            param(FirebaseAnalytics.Param.CONTENT_TYPE, "VIDEOS")
            param(FirebaseConst.Param.ACTION_TYPE, apiLabel)
        }
    }

    fun logStreamDetailConnection(
        apiLabel: String = "primary"
    ) {
        _analytics.logEvent(FirebaseConst.Event.USED_API_TYPE) {
            param(FirebaseAnalytics.Param.CONTENT_TYPE, "STREAM_DETAIL")
            param(FirebaseConst.Param.ACTION_TYPE, apiLabel)
        }
    }

    fun logConnection(connected: Boolean, method: String? = null, reason: String = "StreamDialer Created") {
        _analytics.logEvent(FirebaseConst.Event.PROXY_STATUS) {
            param(FirebaseConst.Param.STATUS, reason)
            param(FirebaseConst.Param.CONNECTION_STATUS, if (connected) "OK" else "FAIL")
            // A null or empty method is reported as "EMPTY" instead of leaving the parameter out.
            param(FirebaseConst.Param.TRANSPORT, if (method.isNullOrEmpty()) "EMPTY" else method)
        }
    }

    fun logSelectContent(type: String?, id: String?, channel: String? = null) {
        SecureLog.d("SELECT_CONTENT", "TYPE: $type ID: $id by $channel")
        // Only non-null arguments become parameters, so a call with all nulls logs a bare
        // SELECT_CONTENT event.
        _analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, {
            type?.let { param(FirebaseAnalytics.Param.CONTENT_TYPE, it) }
            id?.let { param(FirebaseConst.Param.CONTENT_ID, it) }
            channel?.let { param(FirebaseConst.Param.CONTENT_CHANNEL, it) }
        })
    }

    fun logStartPlayer(type: String?, id: String?) {
        SecureLog.d("START_PLAY", "TYPE: $type ID: $id")
        // Repeated starts without a stop are ignored, so the first start's time is the one kept.
        // No second SESSION_START event is sent.
        if (_startPlayTimestamp != 0L) return
        _startPlayTimestamp = System.currentTimeMillis()
        _analytics.logEvent(FirebaseConst.Event.SESSION_START, {
            type?.let { param(FirebaseAnalytics.Param.CONTENT_TYPE, it) }
            id?.let { param(FirebaseConst.Param.CONTENT_ID, it) }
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
        // A stop with no start recorded returns without sending an event. This also covers a
        // second stop in a row.
        if (_startPlayTimestamp <= 0) return
        val currentTimestamp = System.currentTimeMillis()
        // Integer division truncates to whole seconds. For example, 10,500 ms gives 10 s, and
        // anything under one second gives 0.
        val durationSeconds = ((currentTimestamp - _startPlayTimestamp) / 1000)
        // The guard avoids division by zero when the duration is 0 s. For example, 5,000,000 bytes
        // over 10 s gives 500,000 bytes per second.
        val downloadSpeedBytesPerSecond = if (durationSeconds > 0) downloadBytes / durationSeconds else 0L
        SecureLog.d("PAUSE_STOP", "TYPE: $type ID: $id by $channel TR: $transport DUR: $durationSeconds BT: $downloadBytes")

        // The timestamp is cleared before the event is sent. Once this stop has passed the guard,
        // the next logStartPlayer call is accepted.
        _startPlayTimestamp = 0
        _analytics.logEvent(FirebaseConst.Event.SESSION_STOP, {
            type?.let { param(FirebaseAnalytics.Param.CONTENT_TYPE, it) }
            id?.let { param(FirebaseConst.Param.CONTENT_ID, it) }
            channel?.let { param(FirebaseConst.Param.CONTENT_CHANNEL, it) }
            param(FirebaseConst.Param.PLAYBACK_LENGTH, durationSeconds)
            param(FirebaseConst.Param.PLAYBACK_BANDWIDTH, downloadSpeedBytesPerSecond)
            param(FirebaseConst.Param.PLAYBACK_BYTES, downloadBytes)
            param(FirebaseConst.Param.TRANSPORT, if (transport.isNullOrEmpty()) "EMPTY" else transport)
            param(FirebaseConst.Param.ACTION_TYPE, if (stopOrPause) "pause" else "stop")
        })
    }
}
