/*
 * Builds and posts the app's notifications on one channel, "media_channel_id". The channel is
 * created once at construction on Android 8.0 and later. createNotification attaches a MediaStyle
 * bound to a media session token and falls back to a plain "waiting for stream" notification if
 * building fails. Every notification opens MainActivity when tapped, and notify and clear log
 * failures instead of throwing.
 */
package org.dorvaro.access_point.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import org.dorvaro.access_point.R
import org.dorvaro.access_point.domain.MediaPlayerNotification
import org.dorvaro.access_point.ui.activity.MainActivity

class AppNotificationManager(
    val context: Context
) {
    /**
     * The system service is fetched lazily, on first use. For a normal construction, that first
     * use is the channel check in init.
     */
    private val _notificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private fun createNotificationChannel() {
        // Low importance shows the notification without sound.
        val channel = NotificationChannel("media_channel_id", "Media playback", NotificationManager.IMPORTANCE_LOW)
        _notificationManager.createNotificationChannel(channel)
    }

    private fun requireCreateNotificationChannel(): Boolean {
        // Notification channels exist only from API 26. Below that, no channel is created, and the
        // channel ID given to NotificationCompat.Builder is ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        val channels = _notificationManager.notificationChannels
        if (channels.isEmpty()) return true
        // The channel is created only when no existing channel has this ID, so constructing the
        // manager again does not recreate it.
        return !channels.any { it.id == "media_channel_id" }
    }

    init {
        if (requireCreateNotificationChannel()) {
            createNotificationChannel()
        }
    }

    private fun getStartAppIntent(): PendingIntent {
        val launchAppIntent = Intent(context, MainActivity::class.java)
        // With request code 0 and FLAG_UPDATE_CURRENT, every call reuses and updates the same
        // PendingIntent. FLAG_IMMUTABLE is required from Android 12.
        return PendingIntent.getActivity(
            context, 0, launchAppIntent, PendingIntent.FLAG_UPDATE_CURRENT
                    or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun getSimpleNotification(): Notification {
        return NotificationCompat.Builder(context, "media_channel_id")
            .setSmallIcon(R.drawable.small_logo)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.waiting_for_stream))
            .setColor(Color.WHITE)
            .setContentIntent(getStartAppIntent())
            .build()
    }

    // Creates a media-style notification from MediaPlayerNotification
    fun createNotification(notification: MediaPlayerNotification): Notification {
        // Any exception while building, including one caused by the session token, falls through
        // to getSimpleNotification. That fallback has no media controls and does not keep the
        // isOngoing setting.
        return try {
            val notificationBuilder = NotificationCompat.Builder(context, "media_channel_id")
                .setSmallIcon(R.drawable.small_logo)
                .setContentIntent(getStartAppIntent())
                .setOngoing(notification.isOngoing)
                .setColor(Color.WHITE)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.waiting_for_stream))
                .setStyle(MediaStyle().setMediaSession(notification.sessionToken))
            notificationBuilder.build()
        } catch (e: Exception) {
            // Fallback to simple notification
            SecureLog.e(TAG, "Failed to create notification", e)
            getSimpleNotification()
        }
    }

    /**
     * Posting with an existing ID replaces that notification. Failures are logged and swallowed,
     * so callers get no signal.
     */
    fun notify(id: Int, notification: Notification) {
        try {
            _notificationManager.notify(id, notification)
        } catch (e: Exception) {
            SecureLog.e(TAG, "Failed to notify", e)
        }
    }

    fun clear() {
        try {
            // This removes every notification this app has posted, not just the media one.
            _notificationManager.cancelAll()
        } catch (e: Exception) {
            SecureLog.e(TAG, "Failed to clear notifications", e)
        }
    }

    companion object {
        private const val TAG = "AppNotificationManager"
    }
}
