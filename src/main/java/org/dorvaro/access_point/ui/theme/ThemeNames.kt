@file:JvmName("ThemeNames")

package org.dorvaro.access_point.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * Kotlin names for the theme values that ColorKt, TypeKt and AppColorsKt (Java) hold, and the few
 * constructions javac cannot reach: a Color, TextUnit or FontStyle parameter hides a constructor
 * or function from Java (synthetic or mangled).
 */
private fun color(value: Long) = Color(value.toULong())

val primaryDark get() = color(ColorKt.getPrimaryDark())
val secondaryDark get() = color(ColorKt.getSecondaryDark())
val onContainerColorDark get() = color(ColorKt.getOnContainerColorDark())
val onContainerColorLight get() = color(ColorKt.getOnContainerColorLight())
val bgDark get() = color(ColorKt.getBgDark())
val bgLight get() = color(ColorKt.getBgLight())
val liveBgColor get() = color(ColorKt.getLiveBgColor())
val progressColor get() = color(ColorKt.getProgressColor())
val programBgDark get() = color(ColorKt.getProgramBgDark())
val programBgLight get() = color(ColorKt.getProgramBgLight())
val programText get() = color(ColorKt.getProgramText())
val btnBorderDark get() = color(ColorKt.getBtnBorderDark())
val btnBorderLight get() = color(ColorKt.getBtnBorderLight())

val manrope: FontFamily get() = TypeKt.getManrope()
val typography: Typography get() = TypeKt.getTypography()
val LocalAppColors get() = AppColorsKt.getLocalAppColors()

fun resourceFont(resId: Int, weight: FontWeight) = Font(resId, weight)

@JvmName("bodyTypography")
fun bodyTypography(fontSize: TextUnit, fontWeight: FontWeight, fontFamily: FontFamily, letterSpacing: TextUnit, lineHeight: TextUnit) =
    Typography(bodyLarge = TextStyle(fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily, letterSpacing = letterSpacing, lineHeight = lineHeight))

fun unspecifiedAppColors() = AppColors(false, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified)
