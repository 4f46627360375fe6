package org.midatra.smartproxy.data.outline.smart

import galteza.Galteza
import galteza.SmartDialerOptions
import galteza.StringList
import java.net.Proxy
import org.midatra.smartproxy.domain.AppProxy
import org.midatra.smartproxy.domain.ConnectionStatus
import org.midatra.smartproxy.domain.ProxyConfig

/**
 * A local HTTP proxy on 127.0.0.1 that reaches its targets through the smart dialer. Start tests the config's
 * strategies against the test domains and fails, status FAILED, when none works ("all tests failed").
 */
class SmartOutlineProxyImpl internal constructor(
    private var domains: List<String>,
    private var text: String
) : AppProxy {
    constructor(config: SmartOutlineConfigImpl) : this(config.domains, config.config)

    private var running: galteza.Proxy? = null
    private var status = ConnectionStatus.DISCONNECTED
    private var strategy = ""

    override fun getConnectionStatus(): ConnectionStatus = status

    override fun getHost(): String? = running?.host

    override fun getPort(): Int? = running?.port

    override fun getProxyType(): Proxy.Type = AppProxy.DefaultImpls.getProxyType(this)

    override fun getSelectedStrategy(): String = strategy

    override suspend fun start() {
        try {
            val options = SmartDialerOptions(StringList().apply { domains.forEach(::add) }, text)
            val dialer = options.newStreamDialer()
            strategy = options.tlsTransportStrategy
            running = Galteza.runProxy("127.0.0.1:0", dialer)
            status = ConnectionStatus.CONNECTED
        } catch (e: Exception) {
            status = ConnectionStatus.FAILED
            throw e
        }
    }

    override suspend fun stop() {
        running?.stop()
        running = null
        status = ConnectionStatus.DISCONNECTED
    }

    /** Takes the new config for the next start. */
    override suspend fun updateConfig(proxyConfig: ProxyConfig<*>) {
        if (proxyConfig is SmartOutlineConfigImpl) domains = proxyConfig.domains
        text = proxyConfig.config.toString()
    }
}
