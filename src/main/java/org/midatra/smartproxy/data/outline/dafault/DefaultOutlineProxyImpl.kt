package org.midatra.smartproxy.data.outline.dafault

import org.midatra.smartproxy.data.outline.smart.SmartOutlineProxyImpl
import org.midatra.smartproxy.domain.AppProxy

/**
 * The smart proxy with a config alone and no stream to test against: it holds its place in ProxyManager
 * until a stream's proxy replaces it. Started as it is, it has no test domain, so it fails.
 */
class DefaultOutlineProxyImpl(config: DefaultOutlineConfigImpl) :
    AppProxy by SmartOutlineProxyImpl(emptyList(), config.config)
