package org.dorvaro.access_point.utils

import java.net.InetAddress
import okhttp3.Dns

class DomainFrontingDns(
    private val frontingMap: Map<String, String>,
    private val ignoredHosts: Set<String> = emptySet(),
) : Dns {
    /**
     * Ignored hosts are checked first, so a host in both collections resolves to itself.
     */
    override fun lookup(hostname: String): List<InetAddress> =
        when {
            ignoredHosts.contains(hostname) ->
                Dns.SYSTEM.lookup(hostname)
            frontingMap.contains(hostname) -> {
                // The non-null assertion holds because contains was just checked. The result is
                // the alternative domain's addresses, returned for the original hostname.
                val frontingHost = frontingMap[hostname]!!
                Dns.SYSTEM.lookup(frontingHost)
            }
            else -> Dns.SYSTEM.lookup(hostname)
        }
}
