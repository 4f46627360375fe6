/*
 * Groups one response's data: page titles, section flags, page size, latest version, proxy config,
 * stream and video lists, client info and a featured video.
 */
package org.dorvaro.access_point.domain

/**
 * Every property has a default, so the class can be built with no arguments; the flags start false
 * and videosPerPage starts at 0.
 */
data class BundleResponse (
    val title: String? = null,
    val homeTitle: String? = null,
    val isHome: Boolean = false,
    val isRadio: Boolean = false,
    val isStreams: Boolean = false,
    val isVideos: Boolean = false,
    val videosPerPage: Int = 0,
    val latestVersion: String? = null,
    val config: AppProxyConfig? = null,
    val streams: List<Stream>? = null,
    val videos: List<Video>? = null,
    val client: Client? = null,
    val featuredVideo: Video? = null
)
