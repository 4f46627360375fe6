/*
 * Plays a generated WAV, served by a local HTTP server, through ExoPlayerManager under
 * Robolectric. The server counts and timestamps each request, and its status field can be switched
 * to 503 so every load fails. runUntil drives the main looper while the loads run on other
 * threads, letting tests wait on playback state, the request count or retry timing; each test then
 * releases the manager and stops the server.
 */
package org.dorvaro.access_point.utils

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import android.os.SystemClock
import org.dorvaro.access_point.domain.MediaItem
import org.dorvaro.access_point.domain.StreamDetails
import org.dorvaro.access_point.domain.StreamFormat
import org.dorvaro.access_point.mappers.toStreamData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Two seconds of 8 kHz mono 16-bit PCM in a WAV container. */
internal fun wav(): ByteArray {
    // All-zero samples: 8000 samples per second times 2 bytes times 2 seconds gives 32,000 bytes.
    val pcm = ByteArray(32_000)
    return ByteArrayOutputStream().also { out ->
        DataOutputStream(out).apply {
            // DataOutputStream writes big-endian, so the bytes are reversed first to get the
            // little-endian fields WAV needs.
            fun le32(v: Int) = writeInt(Integer.reverseBytes(v))
            fun le16(v: Int) = writeShort(java.lang.Short.reverseBytes(v.toShort()).toInt())
            // The RIFF size 36 + 32,000 counts everything after its own field; the fmt chunk is 16
            // bytes: format 1 (PCM), 1 channel.
            writeBytes("RIFF"); le32(36 + pcm.size); writeBytes("WAVEfmt "); le32(16); le16(1); le16(1)
            // Sample rate 8000, byte rate 16000 (8000 x 2), block align 2 and 16 bits per sample,
            // then the data chunk and its samples.
            le32(8000); le32(16000); le16(2); le16(16); writeBytes("data"); le32(pcm.size); write(pcm)
        }
    }.toByteArray()
}

/** Runs the main looper until done() or the time is up. */
internal fun runUntil(seconds: Long, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    // The deadline is wall-clock time; each round also moves Robolectric's clock 200 ms and sleeps
    // 50 ms so the server and loader threads make progress.
    while (!done() && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); Thread.sleep(50)
    }
}

@RunWith(RobolectricTestRunner::class)
class ExoPlayerManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val requests = AtomicInteger()
    private val requestTimes = java.util.Collections.synchronizedList(mutableListOf<Long>())
    private var status = 200
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            requests.incrementAndGet()
            // uptimeMillis here is Robolectric's clock, moved by runUntil, so the gaps between
            // requests measure device time rather than real time.
            requestTimes += SystemClock.uptimeMillis()
            val body = if (status == 200) wav() else ByteArray(0)
            // A length of -1 sends the headers with no body, as the 503 responses have.
            ex.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        start()
    }
    private val manager = ExoPlayerManager(context, AppAnalytics(FirebaseAnalytics.getInstance(context)))
    private val url = "http://127.0.0.1:${server.address.port}/radio.wav"

    @After fun stop() { manager.release(); server.stop(0) }

    // an audio stream's data as the player view models map it
    private fun item() = MediaItem("Radio", url, "Now", null, StreamDetails(StreamFormat.audio, url, null, "Radio", null).toStreamData())

    @Test
    fun playsALocalStreamAndReportsPlaying() {
        val playing = mutableListOf<Boolean>()
        manager.onPlayingChanged { playing += it }
        val player = manager.play(item())
        runUntil(20) { playing.contains(true) }
        assertTrue(playing.contains(true))
        assertTrue(manager.notificationData.isOngoing)
        assertNotNull(manager.notificationData.sessionToken)
        assertEquals(url, player.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun restartAfterStopPlaysTheItemAgain() {
        val player = manager.play(item())
        runUntil(20) { player.isPlaying }
        manager.stop()
        assertFalse(player.isPlaying)
        assertTrue(manager.restart())
        runUntil(20) { player.isPlaying }
        assertTrue(player.isPlaying)
        assertNotNull(manager.notificationData.sessionToken)
    }

    @Test
    fun retriesAfterANetworkErrorAndGivesUpAfterThreeAttempts() {
        status = 503
        var nonRetryable = false
        manager.onPlayerError { nonRetryable = true }
        manager.play(item())
        runUntil(90) { requests.get() >= 16 }
        val afterGivingUp = requests.get()
        runUntil(8) { false }
        // the first attempt and three retries, each with the player's own load retries; then nothing more
        assertEquals(afterGivingUp, requests.get())
        assertEquals(16, afterGivingUp)
        assertFalse(nonRetryable)
        // each attempt makes four requests; the first retry waits its backoff of 1 to 1.5 s (device clock)
        val firstBackoff = requestTimes[4] - requestTimes[3]
        assertTrue("first backoff $firstBackoff ms", firstBackoff in 1000..4000)
    }
}
