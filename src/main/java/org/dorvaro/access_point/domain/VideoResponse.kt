/*
 * Pairs optional client and proxy config with video details; every field defaults to null.
 */
package org.dorvaro.access_point.domain

data class VideoResponse(
    val client: Client? = null,
    val config: AppProxyConfig? = null,
    val video: VideoDetails? = null
)
