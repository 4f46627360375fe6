package com.google.firebase.sessions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * us and seconds are derived from ms; for example, 1500 ms gives us = 1500000 and seconds = 1,
 * since division truncates.
 */
@Serializable
data class Time(@SerialName("ms") val ms: Long) {
  /** The time in microseconds. */
  @SerialName("us") val us: Long = ms * 1000

  /** The time in seconds. */
  val seconds: Long = ms / 1000
}
