/*
 * Summarizes one video; only id and channel are required, and every other field defaults to null.
 */
package org.dorvaro.access_point.domain

data class Video(
    val id: String,
    val title: String? = null,
    val channel: String,
    val image: String? = null,
    val url: String? = null,
    val duration: Int? = null,
    val timestamp: Long? = null
)
