/*
 * Runs PlayerService with a local server answering every path with the bytes of wav(). The test
 * starts the service through PlayerService.start, plays through its playerManager and follows the
 * posted media notification: ongoing while playing, with a session token, no longer ongoing after
 * pause, replaced on new metadata. runUntil waits for each state, and the service is stopped,
 * destroyed and the manager released at the end.
 */
package org.dorvaro.access_point.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.dorvaro.access_point.application.App
import org.dorvaro.access_point.domain.MediaItem
import org.dorvaro.access_point.utils.runUntil
import org.dorvaro.access_point.utils.wav
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.midatra.smartproxy.domain.StreamData
import org.midatra.smartproxy.domain.StreamType
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PlayerServiceTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex -> val body = wav(); ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) } }
        start()
    }
    private val url = "http://127.0.0.1:${server.address.port}/radio.wav"

    @After fun stop() = server.stop(0)

    private fun posted(): Notification? = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(101)

    @Test
    fun postsTheMediaNotificationOfTheSharedPlayerFollowsPlayPauseAndMetadataAndStops() {
        // the screen starts the service with its activity
        PlayerService.start(app)
        // Under Robolectric start only records the intent, so the service is built from it and
        // taken through create and startCommand here.
        val intent = shadowOf(app).nextStartedService
        val controller = Robolectric.buildService(PlayerService::class.java, intent).create().startCommand(0, 1)
        val service = controller.get()
        // A foreground notification exists right after startCommand, before any playback.
        assertNotNull(shadowOf(service).lastForegroundNotification)

        // the view model plays through the one ExoPlayerManager of the graph
        val player = service.playerManager.play(MediaItem("Radio", url, "Morning show", null, StreamData(url, StreamType.AUDIO)))
        // With no notification the flags expression is null, and null != 0 is true, so the
        // trailing null check is what keeps the wait going.
        runUntil(20) { posted()?.flags?.and(Notification.FLAG_ONGOING_EVENT) != 0 && posted() != null }
        val playing = posted()!!
        assertTrue(playing.flags and Notification.FLAG_ONGOING_EVENT != 0)
        val token = playing.extras.getParcelable<android.media.session.MediaSession.Token>(NotificationCompat.EXTRA_MEDIA_SESSION)
        assertNotNull(token)

        player.pause()
        // Pausing is expected to repost the notification without the ongoing flag.
        runUntil(10) { posted()!!.flags and Notification.FLAG_ONGOING_EVENT == 0 }
        assertEquals(0, posted()!!.flags and Notification.FLAG_ONGOING_EVENT)

        val paused = posted()
        service.playerManager.updateMediaMetadata(MediaItem("Radio", url, "Evening news", null))
        // Identity comparison: new metadata must post a new Notification object, not leave the
        // paused one.
        runUntil(10) { posted() !== paused }
        assertNotSame(paused, posted())

        PlayerService.stop(app)
        assertEquals(intent.component, shadowOf(app).nextStoppedService.component)
        controller.destroy()
        // The manager is the graph's shared instance and outlives the service, so it is released
        // after destroy.
        service.playerManager.release()
    }
}
