package org.midatra.smartproxy.data.outline.smart

import com.google.gson.Gson
import java.net.URI
import org.midatra.smartproxy.domain.ProxyConfig

/**
 * The smart dialer's config text, `{"dns": [...], "tls": [...]}` (the shape of Utils.OUTLINE_DEFAULT_CONFIG), and
 * its test domain: the stream's host, with the port when the URL names one. A missing list is written empty.
 */
class SmartOutlineConfigImpl(
    streamUrl: String,
    dns: List<Any>?,
    tls: List<Any>?
) : ProxyConfig<String>() {
    private val text = Gson().toJson(mapOf("dns" to dns.orEmpty(), "tls" to tls.orEmpty()))

    val domains: List<String> = URI(streamUrl).let { listOf(if (it.port == -1) it.host else "${it.host}:${it.port}") }

    override fun getConfig(): String = text
}
