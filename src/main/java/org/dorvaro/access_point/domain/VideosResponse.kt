/*
 * Holds a page of video summaries; videosPerPage falls back to 20 when omitted, and every other
 * field defaults to null.
 */
package org.dorvaro.access_point.domain

data class VideosResponse(
    val title: String? = null,
    val latestVersion: String? = null,
    val videosPerPage: Int = 20,
    val config: AppProxyConfig? = null,
    val videos: List<Video>? = null,
    val client: Client? = null
)
