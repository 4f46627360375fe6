package org.midatra.smartproxy.data.outline.dafault

import org.midatra.smartproxy.domain.ProxyConfig
import org.midatra.smartproxy.utils.Utils

/** A smart dialer config text; an empty one stands for Utils.OUTLINE_DEFAULT_CONFIG. */
class DefaultOutlineConfigImpl(private val text: String) : ProxyConfig<String>() {
    override fun getConfig(): String = text.ifEmpty { Utils.OUTLINE_DEFAULT_CONFIG }
}
