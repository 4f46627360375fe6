package org.dorvaro.access_point.utils

class DomainFrontingConfig {
    private val frontingMap = mutableMapOf<String, String>()
    private val ignoredHosts = mutableSetOf<String>()

    /**
     * Returns this for chaining. A repeated originalHost replaces the earlier alternative.
     */
    fun addFrontingPair(originalHost: String, alternativeDomain: String) =
        this.also { frontingMap[originalHost] = alternativeDomain }

    fun addIgnoredHost(host: String) = this.also { ignoredHosts.add(host) }

    /**
     * Both getters return copies, so callers cannot change the config.
     */
    fun getFrontingMap(): Map<String, String> = frontingMap.toMap()

    fun getIgnoredHosts(): Set<String> = ignoredHosts.toSet()
}
