/*
 * Holds optional dns and tls lists with untyped elements.
 */
package org.dorvaro.access_point.domain

data class OutlineConfig(
    val dns: List<Any>?,
    val tls: List<Any>?,
)
