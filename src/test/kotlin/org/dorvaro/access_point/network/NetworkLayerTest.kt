/*
 * Drives the client stack against a local HttpServer: the handler records each request's path and
 * chosen headers into seen and answers with the body registered for that path in bodies. api
 * assembles OkHttp with the header, fronting, hostname-rewrite and decryption interceptors behind
 * a Retrofit API for api.example, and encrypt writes bodies that EncryptUtil can read with the
 * shared password. One test covers decoding and headers, one a body that fails to decrypt, and one
 * the persisted theme reaching AppVm.
 */
package org.dorvaro.access_point.network

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.dorvaro.access_point.domain.StreamFormat
import org.dorvaro.access_point.ui.vm.AppVm
import org.dorvaro.access_point.utils.AppAnalytics
import org.dorvaro.access_point.utils.DomainFrontingConfig
import org.dorvaro.access_point.utils.EncryptUtil
import org.dorvaro.access_point.utils.HostFrontingInterceptor
import org.dorvaro.access_point.utils.HostnameRewriteInterceptor
import org.dorvaro.access_point.utils.SettingsManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val password = "test-password"
    private val seen = mutableListOf<Map<String, String?>>()
    private val bodies = mutableMapOf<String, String>()
    /**
     * Port 0 lets the system pick a free port, read back through server.address.port; backlog 0
     * takes the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // seen keeps requests in arrival order, which the index checks rely on: seen[1] is the
        // second call made.
        createContext("/") { ex ->
            seen += mapOf("path" to ex.requestURI.path) + listOf("Host", "X-Theme", "X-Android-Version", "Authorization", "Bundle-ID", "X-Videos-Page")
                .associateWith { ex.requestHeaders.getFirst(it) }
            // A path with no registered body gets an empty 200 response.
            val body = (bodies[ex.requestURI.path] ?: "").toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        start()
    }

    /**
     * Each test instance starts its own server, so stopping with no delay frees its port after
     * every test.
     */
    @After fun stop() = server.stop(0)

    /** The server's side of EncryptUtil's format: Base64(salt 16 | iv 12 | tag 16 | ciphertext). */
    private fun encrypt(json: String): String {
        val salt = ByteArray(16).also(SecureRandom()::nextBytes)
        val iv = ByteArray(12).also(SecureRandom()::nextBytes)
        // PBKDF2 with HMAC-SHA256, 100 000 iterations and 256 bits of output derives the AES key
        // from the password and the fresh salt, so two encryptions of one JSON differ.
        val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(PBEKeySpec(password.toCharArray(), salt, 100_000, 256)).encoded
        val out = Cipher.getInstance("AES/GCM/NoPadding")
            .apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv)) }
            .doFinal(json.toByteArray())
        // Java's GCM appends the 16-byte tag to the ciphertext; it is moved in front to fit the
        // layout, so a 10-byte JSON gives 26 bytes out, tag at 10..26, and a payload of
        // 16+12+16+10 = 54 bytes.
        val tag = out.copyOfRange(out.size - 16, out.size)
        return Base64.getEncoder().encodeToString(salt + iv + tag + out.copyOfRange(0, out.size - 16))
    }

    /** The client as AppModule.provideInterceptedOkHttpClient assembles it, fronting api.example through 127.0.0.1. */
    private fun api(settings: SettingsManager): AccessPointApi {
        val analytics = AppAnalytics(FirebaseAnalytics.getInstance(context))
        val client = OkHttpClient.Builder()
            .addInterceptor(AdditionalHeaderRequestInterceptor(settings))
            .addNetworkInterceptor(HostFrontingInterceptor(DomainFrontingConfig().addFrontingPair("api.example", "127.0.0.1"), "api.example"))
            .addInterceptor(HostnameRewriteInterceptor("127.0.0.1"))
            .addInterceptor(DecryptionInterceptor(EncryptUtil(password), analytics))
            .build()
        // The base URL carries the server's real port, so only the host must be replaced for calls
        // to arrive.
        return Retrofit.Builder().client(client).baseUrl("http://api.example:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(AccessPointApi::class.java)
    }

    @Test
    fun themeSwitchPersistsAndAppVmFollowsIt() = runBlocking {
        val settings = SettingsManager(context)
        val vm = AppVm(settings)
        // The starting value is read rather than assumed, so the test holds for either stored
        // theme.
        val before = settings.isDarkTheme().first()
        settings.switchTheme()
        // A new SettingsManager reads from storage, showing the switch was persisted and not only
        // held in memory.
        assertEquals(!before, SettingsManager(context).isDarkTheme().first())
        // AppVm may update on the main looper: while isDark still holds the old value this idles
        // the looper and sleeps 20 ms, up to 50 rounds, about one second.
        repeat(50) { if (vm.isDark.value == before) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } }
        assertEquals(!before, vm.isDark.value)
    }

    @Test
    fun frontedEncryptedResponsesDecodeIntoDomainObjects() = runBlocking {
        // country_iso in the JSON is expected to surface as countryIso on the decoded client.
        bodies["/v1/bundle/b1/"] = encrypt("""{"title":"T","isHome":true,"videosPerPage":2,"streams":[{"id":"s1","format":"audio"},{"id":"s2","format":"banner"}],"client":{"ip":"1.2.3.4","country_iso":"RU"}}""")
        bodies["/v1/stream/s1/"] = encrypt("""{"stream":{"format":"video","url":"http://x/a.m3u8","title":"Live","slots":[]}}""")
        bodies["/v1/video/v1/"] = encrypt("""{"video":{"id":"v1","url":"http://x/v.m3u8","channel":"C","duration":61,"timestamp":5}}""")
        bodies["/v1/videos/b1/"] = encrypt("""{"videosPerPage":2,"videos":[{"id":"v1","channel":"C"},{"id":"v2","channel":"D"}]}""")
        // Forces the dark theme, so X-Theme must read "dark" whatever the start value.
        val settings = SettingsManager(context).also { if (!it.isDarkTheme().first()) it.switchTheme() }
        val api = api(settings)

        // The four calls run in this order, so seen[0] is the bundle, seen[1] the stream detail
        // and seen[3] the videos page.
        val bundle = api.getBundle("token", "b1")
        assertEquals(listOf(StreamFormat.audio, StreamFormat.banner), bundle.streams!!.map { it.format })
        assertEquals("RU", bundle.client!!.countryIso)
        assertEquals(StreamFormat.video, api.getStreamDetail("token", "b1", "s1").stream!!.format)
        assertEquals(61, api.getVideo("token", "b1", "v1").video!!.duration)
        assertEquals(listOf("v1", "v2"), api.getVideos("token", "b1", 2).videos!!.map { it.id })

        // Bundle-ID and X-Videos-Page are checked only on calls whose parameters set them.
        val first = seen.first()
        assertEquals("api.example", first["Host"])
        assertEquals("dark", first["X-Theme"])
        assertEquals("1.4.4", first["X-Android-Version"])
        assertEquals("token", first["Authorization"])
        assertEquals("b1", seen[1]["Bundle-ID"])
        assertEquals("2", seen[3]["X-Videos-Page"])
    }

    @Test
    fun aBodyThatDoesNotDecryptFailsAsIOException() = runBlocking {
        // 60 bytes exceeds the 44 of salt, iv and tag, so the body has the layout's length yet
        // cannot decrypt; the interceptor must turn this into an IOException with that message.
        bodies["/v1/bundle/b1/"] = Base64.getEncoder().encodeToString(ByteArray(60))
        val failure = runCatching { api(SettingsManager(context)).getBundle("token", "b1") }.exceptionOrNull()
        assertTrue(failure is IOException)
        assertEquals("Incoming stream processing error", failure!!.message)
    }
}
