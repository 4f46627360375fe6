/*
 * Converts stream and video details into the proxy's StreamData, deriving the type from the stream
 * format; video details are always typed as HLS.
 */
package org.dorvaro.access_point.mappers

import org.midatra.smartproxy.domain.StreamData
import org.midatra.smartproxy.domain.StreamType
import org.dorvaro.access_point.domain.StreamDetails
import org.dorvaro.access_point.domain.StreamFormat
import org.dorvaro.access_point.domain.VideoDetails

fun StreamDetails.toStreamData(): StreamData {
    return StreamData(
        url = this.url,
        type = this.format?.toStreamType()
    )
}

fun StreamFormat.toStreamType(): StreamType {
    return when (this) {
        StreamFormat.video -> StreamType.HLS
        StreamFormat.audio -> StreamType.AUDIO
        else -> StreamType.HLS
    }
}

fun VideoDetails.toStreamData() : StreamData {
    return StreamData(
        url = this.url,
        type = StreamType.HLS
    )
}
