package org.midatra.smartproxy.domain

/**
 * Represents data about a stream with its URL and type.
 *
 * @property url The URL of the stream.
 * @property type The type of the stream, represented by the `StreamType` enum.
 */
data class StreamData(
    val url: String?,
    val type: StreamType?
) {
    /**
     * Checks if the stream data is valid.
     *
     * @return `true` if the stream data is valid (i.e., the URL is not null or empty and the type is not null),
     *         otherwise `false`.
     */
    val isValid: Boolean
        get() = !url.isNullOrEmpty() && type != null
}
