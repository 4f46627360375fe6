/*
 * Colors outside the Material scheme, paired with the dark-mode flag they were picked for.
 */
package org.dorvaro.access_point.ui.theme

import androidx.compose.ui.graphics.Color

data class AppColors(
    val isDark: Boolean,
    val liveBackground: Color,
    val programBackground: Color,
    val programText: Color,
    val progressColor: Color,
    val btnBorder: Color
)
