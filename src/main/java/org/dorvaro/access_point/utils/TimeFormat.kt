package org.dorvaro.access_point.utils

import android.text.format.DateUtils

/**
 * Duration badge of a video: m:ss, or h:mm:ss from one hour up.
 */
fun formatAsMinutes(seconds: Int): String {
    val h = seconds / 3600
    val m = seconds % 3600 / 60
    val s = seconds % 60
    return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
}

/**
 * Age of a video from its timestamp (Unix seconds), e.g. "5 минут назад" in the device language.
 */
fun formatAsRelativeTime(timestamp: Long): String = timestamp.formatAsRelativeTime(false)

/**
 * As above; abbreviated ("5 мин. назад") when abbreviate is true, empty for no timestamp.
 */
fun Long?.formatAsRelativeTime(abbreviate: Boolean): String = this?.let {
    DateUtils.getRelativeTimeSpanString(
        it * 1000, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS,
        if (abbreviate) DateUtils.FORMAT_ABBREV_RELATIVE else 0
    ).toString()
} ?: ""
