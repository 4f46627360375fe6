/*
 * Carries the uuid string, the only navigation argument of the video screen destination.
 */
package com.ramcosta.composedestinations.generated.destinations

data class VideoScreenDestinationNavArgs(
    val uuid: String
)
