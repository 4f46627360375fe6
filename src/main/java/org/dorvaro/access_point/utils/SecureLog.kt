package org.dorvaro.access_point.utils

import android.util.Log
import org.dorvaro.access_point.BuildConfig

/**
 * Logs only when the build allows it (BuildConfig.ENABLE_LOGGING), so release builds write nothing.
 */
object SecureLog {
    fun d(tag: String, message: String?) {
        if (BuildConfig.ENABLE_LOGGING) Log.d(tag, message.orEmpty())
    }

    fun w(tag: String, message: String?) {
        if (BuildConfig.ENABLE_LOGGING) Log.w(tag, message.orEmpty())
    }

    fun e(tag: String, message: String?, throwable: Throwable? = null) {
        if (BuildConfig.ENABLE_LOGGING) Log.e(tag, message.orEmpty(), throwable)
    }
}
