package com.ramcosta.composedestinations.generated.destinations

/**
 * Navigation arguments for the player screen; uuid is an optional query argument.
 */
data class PlayerScreenDestinationNavArgs(
    val uuid: String?
)
