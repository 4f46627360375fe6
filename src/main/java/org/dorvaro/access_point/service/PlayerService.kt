package org.dorvaro.access_point.service

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.dorvaro.access_point.utils.AppNotificationManager
import org.dorvaro.access_point.utils.ExoPlayerManager
import org.dorvaro.access_point.utils.SecureLog

/**
 * A foreground service that keeps the media player running and shows its notification.
 * `startForeground` is called on the first start command before player callbacks are set up.
 */
@AndroidEntryPoint
class PlayerService : Hilt_PlayerService() {

    // Injected dependencies via Hilt
    @Inject lateinit var manager: AppNotificationManager
    @Inject lateinit var playerManager: ExoPlayerManager

    // Flag to track if startForeground has been called to avoid multiple calls
    private var hasCalledStartForeground = false

    /**
     * Clears the notification manager.
     * Wrapped in a try-catch block so errors are only logged.
     */
    private fun cleanup() {
        try {
            manager.clear()
        } catch (e: Exception) {
            SecureLog.e(TAG, "Error during cleanup", e)
        }
    }

    override fun onCreate() {
        super.onCreate()
        SecureLog.d(TAG, "onCreate called")
    }

    /**
     * Creates the notification shown when the service enters the foreground.
     */
    private fun createInitialNotification(): Notification {
        return try {
            val data = playerManager.notificationData
            manager.createNotification(data)
        } catch (e: Exception) {
            SecureLog.e(TAG, "Failed to create notification, using simple fallback", e)
            // Use a bare-bones notification as a fallback to ensure startForeground succeeds.
            manager.getSimpleNotification()
        }
    }

    /**
     * Sets up listeners for player events that refresh the notification.
     * Skipped until startForeground has succeeded.
     */
    private fun setupPlayer() {
        // Player callbacks refresh the notification, and that is only allowed once the service is
        // in the foreground.
        if (!hasCalledStartForeground) {
            SecureLog.w(TAG, "setupPlayer called before startForeground, skipping")
            return
        }
        try {
            playerManager.onPlayingChanged { updateNotification() }
            playerManager.onMetadataChanged { updateNotification() }
            playerManager.onPlayerError { updateNotification() }
        } catch (e: Exception) {
            SecureLog.e(TAG, "Failed to setup player callbacks", e)
        }
    }

    /**
     * Updates the notification to reflect the current player state (e.g., new metadata, play/pause).
     */
    @SuppressLint("MissingPermission")
    private fun updateNotification() {
        if (!hasCalledStartForeground) {
            SecureLog.w(TAG, "updateNotification called before startForeground, skipping")
            return
        }
        try {
            val data = playerManager.notificationData
            val notification = manager.createNotification(data)
            // Reusing NOTIFICATION_ID replaces the foreground notification instead of posting a
            // second one.
            manager.notify(NOTIFICATION_ID, notification)
        } catch (e: Exception) {
            SecureLog.e(TAG, "Failed to update notification", e)
        }
    }

    /**
     * Called every time the service is sent a command.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        SecureLog.d(TAG, "onStartCommand called")
        // startForeground runs only on the first start command. The flag is set only after it
        // succeeds, so a failed attempt is not marked as done.
        if (!hasCalledStartForeground) {
            try {
                // Falls back to a simple notification, so startForeground always has one to post.
                val notification = createInitialNotification()
                startForeground(NOTIFICATION_ID, notification)
                hasCalledStartForeground = true
                SecureLog.d(TAG, "Successfully called startForeground")
            } catch (e: Exception) {
                SecureLog.e(TAG, "Failed to call startForeground", e)
                // If we can't start foreground service, stop immediately
                stopSelf()
                // After a failed start the service stops, and START_NOT_STICKY keeps the system
                // from recreating it.
                return START_NOT_STICKY
            }
        }
        val result = super.onStartCommand(intent, flags, startId)
        // Runs after the foreground check, so the callbacks are only registered once the service
        // is in the foreground.
        setupPlayer()
        return result
    }

    /**
     * Called when the service is no longer used and is being destroyed. Cleanup happens here.
     */
    override fun onDestroy() {
        SecureLog.d(TAG, "onDestroy called")
        // Cleanup errors are caught, so super.onDestroy still runs.
        cleanup()
        try {
            super.onDestroy()
        } catch (e: Exception) {
            SecureLog.e(TAG, "Error during onDestroy", e)
        }
    }

    /**
     * Called by the system when the foreground service times out.
     */
    @SuppressLint("MissingSuperCall")
    override fun onTimeout(type: Int) {
        SecureLog.w(TAG, "Service timeout occurred for type: $type")
        // Cleans up and stops the service itself in place of calling super.onTimeout.
        cleanup()
        // super.onTimeout() is not called; stop the service instead.
        stopSelf()
    }

    companion object {
        private const val TAG = "PlayerService"
        /**
         * Shared by startForeground and updateNotification, so updates target the same
         * notification.
         */
        private const val NOTIFICATION_ID = 101

        /**
         * A helper that returns an Intent for starting this service.
         */
        private fun getIntent(context: Context): Intent {
            return Intent(context.applicationContext, PlayerService::class.java)
        }

        /**
         * Starts the service; failures are logged instead of thrown.
         */
        fun start(context: Context?) {
            // A null context makes start and stop do nothing.
            context?.let {
                try {
                    val intent = getIntent(it)
                    // Use different start methods based on Android version
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextCompat.startForegroundService(it, intent)
                    } else {
                        it.startService(intent)
                    }
                    SecureLog.d(TAG, "Service start requested")
                } catch (e: Exception) {
                    SecureLog.e(TAG, "Failed to start service", e)
                }
            }
        }

        /**
         * Stops the service; failures are logged instead of thrown.
         */
        fun stop(context: Context?){
            context?.let {
                try{
                    val intent = getIntent(it);
                    it.stopService(intent)
                    SecureLog.d(TAG,"Service stop requested")
                }catch(e: Exception){
                    SecureLog.e(TAG, "Failed to stop service", e)
                }
            }
        }
    }
}
