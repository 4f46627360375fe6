package org.midatra.smartproxy.data

import java.net.InetSocketAddress
import java.net.Proxy
import org.midatra.smartproxy.domain.AppProxy
import org.midatra.smartproxy.domain.ConnectionStatus

/**
 * Owns the active proxy. The initial one is only held: it runs once it is started through changeProxy.
 */
class ProxyManager(private var current: AppProxy) {

    /** The active proxy's address while it is connected, else a direct connection. */
    val proxy: Proxy
        get() = current.let {
            if (it.connectionStatus == ConnectionStatus.CONNECTED) {
                Proxy(it.proxyType, InetSocketAddress(it.host, it.port!!))
            } else {
                Proxy.NO_PROXY
            }
        }

    val selectedStrategy: String get() = current.selectedStrategy ?: ""

    /** Stops the active proxy, then starts the new one, which stays active even when its start fails. */
    suspend fun changeProxy(proxy: AppProxy) {
        current.stop()
        current = proxy
        proxy.start()
    }

    suspend fun stop() = current.stop()
}
