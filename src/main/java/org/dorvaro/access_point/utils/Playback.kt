package org.dorvaro.access_point.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.datasource.TransferListener
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import coil.Coil
import coil.request.ImageRequest
import java.net.Proxy
import okhttp3.OkHttpClient
import org.midatra.smartproxy.domain.StreamData
import org.midatra.smartproxy.domain.StreamType

/**
 * Plays url through the fronting host: the connection goes to fronting, the Host header keeps url's own host.
 * resetPosition is handed to setMediaSource.
 */
fun ExoPlayer.playStreamFronted(
    url: String?,
    resetPosition: Boolean,
    fronting: String,
    context: Context,
    transferListener: TransferListener
): ExoPlayer {
    val host = Uri.parse(url).host.orEmpty()
    val client = OkHttpClient.Builder()
        .addInterceptor(HostnameRewriteInterceptor(fronting))
        .addNetworkInterceptor(HostFrontingInterceptor(DomainFrontingConfig().addFrontingPair(host, fronting), host))
        .build()
    return play(client, MediaItem.Builder().setUri(url).setMimeType(MimeTypes.APPLICATION_M3U8).build(), resetPosition, transferListener)
}

/**
 * Plays the stream through proxy (none: directly); HLS streams as HLS, the others as progressive media.
 */
fun ExoPlayer.playStream(
    streamData: StreamData,
    proxy: Proxy?,
    resetPosition: Boolean,
    transferListener: TransferListener
): ExoPlayer {
    val client = OkHttpClient.Builder().proxy(proxy).build()
    val item = MediaItem.Builder().setUri(streamData.url)
        .setMimeType(if (streamData.type == StreamType.HLS) MimeTypes.APPLICATION_M3U8 else null)
        .build()
    return play(client, item, resetPosition, transferListener)
}

private fun ExoPlayer.play(
    client: OkHttpClient,
    item: MediaItem,
    resetPosition: Boolean,
    transferListener: TransferListener
): ExoPlayer {
    val dataSource = OkHttpDataSource.Factory(client).setTransferListener(transferListener)
    setMediaSource(DefaultMediaSourceFactory(dataSource).createMediaSource(item), resetPosition)
    prepare()
    playWhenReady = true
    return this
}

/**
 * Loads the image at url off the main thread and hands on the bitmap, or null when it cannot be loaded.
 */
fun asyncLoadImage(context: Context, url: String?, onLoaded: (Bitmap?) -> Unit) {
    val request = ImageRequest.Builder(context)
        .data(url)
        .allowHardware(false)
        .target(
            onSuccess = { onLoaded((it as? BitmapDrawable)?.bitmap) },
            onError = { onLoaded(null) }
        )
        .build()
    Coil.imageLoader(context).enqueue(request)
}
