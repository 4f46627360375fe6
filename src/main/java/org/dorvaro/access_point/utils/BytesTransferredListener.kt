package org.dorvaro.access_point.utils

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import java.util.concurrent.atomic.AtomicLong

/**
 * Counts bytes of the latest transfer only, since every new transfer resets the count. getAndAdd
 * keeps concurrent adds from being lost.
 */
class BytesTransferredListener : TransferListener {
    val totalBytesTransferred: Long get() = bytesTransferred.get()

    private val bytesTransferred = AtomicLong()

    override fun onTransferInitializing(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        reset()
    }

    override fun onTransferStart(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        reset()
    }

    override fun onBytesTransferred(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean, bytesTransferred: Int) {
        // Int chunks are widened to Long, so the total can pass Int.MAX_VALUE.
        this.bytesTransferred.getAndAdd(bytesTransferred.toLong())
    }

    override fun onTransferEnd(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {}

    fun reset() = this.bytesTransferred.set(0)
}
