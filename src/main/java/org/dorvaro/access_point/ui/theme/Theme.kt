/*
 * Builds the app theme from a caller-supplied dark flag. The flag picks one of two Material color
 * schemes and the mode-specific values of an AppColors. AppColors is exposed through
 * LocalAppColors around MaterialTheme, so content can read either set of colors. After
 * composition, a side effect sets the system bar icon style to match.
 */
package org.dorvaro.access_point.ui.theme

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowInsetsControllerCompat
import org.dorvaro.access_point.utils.SecureLog

/**
 * Primary and secondary are the same in both schemes. Only the on-colors, containers, background
 * and surface differ between light and dark.
 */
private val LightColorScheme = lightColorScheme(
    primary = primaryDark,
    onPrimary = onContainerColorLight,
    secondary = secondaryDark,
    onSecondary = onContainerColorLight,
    secondaryContainer = Color.White,
    onSecondaryContainer = Color(0xFF091334),
    tertiaryContainer = Color(0xFFF0F3FC),
    background = bgLight,
    onBackground = onContainerColorLight,
    surface = bgLight,
    onSurface = onContainerColorLight
)

private val DarkColorScheme = darkColorScheme(
    primary = primaryDark,
    onPrimary = onContainerColorDark,
    secondary = secondaryDark,
    onSecondary = onContainerColorDark,
    secondaryContainer = Color(0xFF2A2A2A),
    onSecondaryContainer = onContainerColorDark,
    tertiaryContainer = Color(0xFF3A3A3A),
    background = bgDark,
    onBackground = onContainerColorDark,
    surface = bgDark,
    onSurface = onContainerColorDark
)

/**
 * isDark comes from the caller. Nothing here reads the system setting.
 */
@Composable
fun OutlineMediaTheme(
    isDark: Boolean,
    content: @Composable () -> Unit
) {
    // This logs on every composition of the theme, not only the first.
    SecureLog.d("THEME", "OutlineMediaTheme")
    val view = LocalView.current
    // The Activity cast below would throw if the view's context were not an Activity, as can
    // happen in edit mode, so the bar update is skipped there.
    if (!view.isInEditMode) {
        // SideEffect runs after each successful composition, so the bar icons follow any change of
        // isDark.
        SideEffect {
            val window = (view.context as Activity).window
            WindowInsetsControllerCompat(window, view).also { insetsController ->
                val lightBars = !isDark
                insetsController.isAppearanceLightStatusBars = lightBars
                insetsController.isAppearanceLightNavigationBars = lightBars
            }
        }
    }
    // liveBackground, programText and progressColor are the same in both modes. Only
    // programBackground and btnBorder switch with isDark.
    val appColors = AppColors(
        isDark = isDark,
        liveBackground = liveBgColor,
        programBackground = if (isDark) programBgDark else programBgLight,
        programText = programText,
        progressColor = progressColor,
        btnBorder = if (isDark) btnBorderDark else btnBorderLight
    )
    CompositionLocalProvider(
        LocalAppColors provides appColors
    ) {
        MaterialTheme(
            colorScheme = if (isDark) DarkColorScheme else LightColorScheme,
            typography = typography,
            content = content
        )
    }
}
