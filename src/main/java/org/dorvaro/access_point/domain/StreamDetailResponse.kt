/*
 * Bundles an optional client, proxy config and stream details; every field defaults to null.
 */
package org.dorvaro.access_point.domain

data class StreamDetailResponse(
    val client: Client? = null,
    val config: AppProxyConfig? = null,
    val stream: StreamDetails? = null
)
