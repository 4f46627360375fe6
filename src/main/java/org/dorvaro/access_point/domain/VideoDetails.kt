/*
 * Full video record: id, url, channel, duration and timestamp must be non-null, and only
 * description has a default.
 */
package org.dorvaro.access_point.domain

data class VideoDetails(
    val id: String,
    val url: String,
    val fronting: String?,
    val title: String?,
    val channel: String,
    val image: String?,
    val duration: Int,
    val timestamp: Long,
    val description: String? = null
)
