/*
 * Describes one stream; slots is its only reassignable field, and about defaults to null.
 */
package org.dorvaro.access_point.domain

data class StreamDetails(
    val format: StreamFormat?,
    val url: String?,
    val fronting: String?,
    val title: String?,
    var slots: List<Slot>?,
    val about: String? = null
)
