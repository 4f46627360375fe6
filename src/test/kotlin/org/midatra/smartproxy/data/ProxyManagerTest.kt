package org.midatra.smartproxy.data

import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.dorvaro.access_point.R
import org.dorvaro.access_point.domain.AppProxyConfig
import org.dorvaro.access_point.domain.OutlineConfig
import org.dorvaro.access_point.domain.ProxyType
import org.dorvaro.access_point.repo.testRepo
import org.dorvaro.access_point.utils.AppAnalytics
import org.dorvaro.access_point.utils.ExceptionConverter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.midatra.smartproxy.data.outline.dafault.DefaultOutlineConfigImpl
import org.midatra.smartproxy.data.outline.dafault.DefaultOutlineProxyImpl
import org.midatra.smartproxy.data.outline.smart.SmartOutlineConfigImpl
import org.midatra.smartproxy.data.outline.smart.SmartOutlineProxyImpl
import org.midatra.smartproxy.domain.ConnectionStatus
import org.robolectric.RobolectricTestRunner

/** The proxy layer as AppModule builds it and AppRepo.updateProxyStrategy / getProxy / stopProxy use it. */
@RunWith(RobolectricTestRunner::class)
class ProxyManagerTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val body = "answer to ${ex.requestURI}".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        start()
    }
    private val streamUrl = "http://127.0.0.1:${server.address.port}/live.m3u8"
    private val manager = ProxyManager(DefaultOutlineProxyImpl(DefaultOutlineConfigImpl("")))

    // an outline section as the API sends it; its resolver is never contacted
    private fun smart(url: String = streamUrl) = SmartOutlineProxyImpl(
        SmartOutlineConfigImpl(url, listOf(mapOf("https" to mapOf("name" to "1.1.1.1"))), listOf("tlsfrag:1", "split:3"))
    )

    private val repo = testRepo("http://127.0.0.1/", manager,
        AppAnalytics(com.google.firebase.analytics.FirebaseAnalytics.getInstance(androidx.test.core.app.ApplicationProvider.getApplicationContext())))
    private val outline = OutlineConfig(listOf(mapOf("https" to mapOf("name" to "1.1.1.1"))), listOf("tlsfrag:1", "split:3"))

    /**
     * The local proxy's port, read from the manager's current java.net.Proxy; NO_PROXY has no
     * address, so call it only while a proxy runs.
     */
    private fun port() = (manager.proxy.address() as InetSocketAddress).port
    // nothing listens on the port when it can be bound again (a connect test could meet the kernel's self-connect);
    // the JDK releases a closed server socket once its blocked accept() has woken, so this waits up to two seconds
    private fun refuses(port: Int) = (1..20).any {
        // any stops at the first attempt that binds; a failed bind sleeps 100 ms and counts as
        // false, so a port still in use returns false only after about two seconds.
        runCatching { ServerSocket().use { it.reuseAddress = true; it.bind(InetSocketAddress("127.0.0.1", port)) } }.isSuccess
            || run { Thread.sleep(100); false }
    }

    @After
    fun tearDown() {
        runBlocking { manager.stop() }
        server.stop(0)
    }

    @Test
    fun anOutlineConfigStartsTheSmartProxyThatCarriesRequestsAndOthersLeaveItInPlace() = runBlocking<Unit> {
        repo.updateProxyStrategy(streamUrl, AppProxyConfig(ProxyType.outline, outline, null, null))
        val connection = URL("$streamUrl?part=1").openConnection(repo.getProxy()) as HttpURLConnection
        assertEquals("answer to /live.m3u8?part=1", connection.inputStream.bufferedReader().readText())
        assertTrue(connection.usingProxy())
        assertEquals("split:3", repo.getStrategyName())

        val proxy = repo.getProxy()
        // None of these three calls replaces the running proxy: no proxy type, no outline section,
        // and no config at all each leave it as it is.
        repo.updateProxyStrategy(streamUrl, AppProxyConfig(null, outline, null, "front.example"))
        repo.updateProxyStrategy(streamUrl, AppProxyConfig(ProxyType.outline, null, null, null))
        repo.updateProxyStrategy(streamUrl, null)
        assertEquals(proxy, repo.getProxy())
        // A null stream URL with a full outline config throws instead of starting a proxy, and the
        // running one stays.
        val missingUrl = runCatching { repo.updateProxyStrategy(null, AppProxyConfig(ProxyType.outline, outline, null, null)) }
        assertEquals("Stream URL is required", missingUrl.exceptionOrNull()!!.message)
        assertEquals(proxy, repo.getProxy())

        repo.stopProxy()
        assertEquals(Proxy.NO_PROXY, repo.getProxy())
    }

    @Test
    fun smartProxyTunnelsConnect() = runBlocking<Unit> {
        manager.changeProxy(smart())
        Socket("127.0.0.1", port()).use { socket ->
            val target = "127.0.0.1:${server.address.port}"
            // The CONNECT head and the tunneled GET go in one write; the proxy reads only up to
            // the empty line, so the GET stays buffered and is relayed to the target.
            socket.getOutputStream().write("CONNECT $target HTTP/1.1\r\n\r\nGET /x HTTP/1.1\r\nHost: $target\r\nConnection: close\r\n\r\n".toByteArray())
            val reply = socket.getInputStream().bufferedReader().readText()
            // The reply is the proxy's 200 Connection established followed by the server's own
            // response; Connection: close lets readText end when the server closes.
            assertTrue(reply, reply.startsWith("HTTP/1.1 200") && reply.endsWith("answer to /x"))
        }
    }

    @Test
    fun stopMakesThePortRefuse() = runBlocking<Unit> {
        manager.changeProxy(smart())
        val port = port()
        manager.stop()
        assertTrue(refuses(port))
        assertEquals(Proxy.NO_PROXY, manager.proxy)
    }

    @Test
    fun changingProxyStopsTheOldOne() = runBlocking<Unit> {
        val old = smart()
        manager.changeProxy(old)
        manager.changeProxy(smart())
        // the new proxy may get the old one's freed port, so the old one is judged by its status
        assertEquals(ConnectionStatus.DISCONNECTED, old.connectionStatus)
        // The new proxy's listener still holds its port, so refuses spends its full two seconds
        // and gives false.
        assertFalse(refuses(port()))
    }

    @Test
    fun proxyThatCannotStartGivesTheProxyMessage() = runBlocking<Unit> {
        // Binding port 0 and closing the socket at once gives a port that nothing listens on, so
        // connecting to the stream URL's port fails.
        val closed = ServerSocket(0, 0, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        val error = runCatching { manager.changeProxy(smart("http://127.0.0.1:$closed/live.m3u8")) }.exceptionOrNull()!!
        assertEquals(R.string.proxy_exception, ExceptionConverter.convertException(error).id)
        assertEquals(Proxy.NO_PROXY, manager.proxy)
    }
}
