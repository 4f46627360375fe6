@file:JvmName("PlatformUtils")

package org.dorvaro.access_point.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The Kotlin name of PlatformUtilsKt.isRunningOnTV (Java), which Kotlin cannot call as a composable.
 */
@Composable
fun isRunningOnTV(): Boolean = PlatformUtilsKt.isRunningOnTV(currentComposer, 0)
