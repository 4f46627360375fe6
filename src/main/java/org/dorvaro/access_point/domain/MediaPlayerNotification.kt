/*
 * Pairs an optional media session token with an ongoing flag that defaults to false.
 */
package org.dorvaro.access_point.domain

import android.support.v4.media.session.MediaSessionCompat

data class MediaPlayerNotification(
    val sessionToken: MediaSessionCompat.Token?,
    val isOngoing: Boolean = false
)
