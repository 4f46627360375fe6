/*
 * Holds the app's proxy settings and works out which proxy type can actually be used.
 */
package org.dorvaro.access_point.domain

data class AppProxyConfig(
    val default: ProxyType?,
    val outline: OutlineConfig?,
    val byedpi: String?,
    val fronting: String?
) {
    /**
     * Outline is chosen only when it is the default and its config exists; any other case gives
     * null, e.g. default outline with outline null yields null.
     */
    val actualProxyType: ProxyType? get() =
        if (default == ProxyType.outline && outline != null) ProxyType.outline else null
}
