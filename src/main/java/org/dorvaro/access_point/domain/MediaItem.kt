/*
 * Holds what is needed to play one item: title, subtitle and art, a stream URL, and optional
 * stream, proxy, fronting and format details.
 */
package org.dorvaro.access_point.domain

import java.net.Proxy

import org.midatra.smartproxy.domain.StreamData

data class MediaItem(
    val title: String?,
    val url: String?,
    val subtitle: String?,
    val artUri: String?,
    val streamDetails: StreamData? = null,
    val proxy: Proxy? = null,
    val fronting: String? = null,
    val format: StreamFormat? = null,
    val streamName: String? = null,
)
