/*
 * Wraps content in a Material 3 theme that follows darkTheme, and publishes the matching
 * design-system palette through LocalDSColorsV2. Outside edit mode, a side effect makes the system
 * bars transparent and sets light or dark bar icons.
 */
package fr.elsavia.designsystem.theme

import android.app.Activity
import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

@Composable
public fun ElsaviaTheme(
    darkTheme: Boolean = isDarkTheme,
    appearanceLightStatusBars: Boolean = !darkTheme,
    appearanceLightNavigationBars: Boolean = !darkTheme,
    content: @Composable () -> Unit
) {
    // The Material scheme uses the library's default light or dark colors; the custom palette on
    // the next line follows the same flag.
    val colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme()
    val colors: IDSColorsV2 = if (darkTheme) DSDarkColorsV2() else DSColorsV2()
    val view = LocalView.current
    // In edit mode the context may not be an Activity, so the cast below could throw.
    if (!view.isInEditMode) {
        // SideEffect runs after each successful composition, so new bar icon values are applied
        // again.
        SideEffect {
            val window = (view.context as Activity).window
            if (Build.VERSION.SDK_INT >= 35) {
                // From API 35 the bars are made transparent through the decor view background
                window.decorView.setOnApplyWindowInsetsListener { v, insets ->
                    v.setBackgroundColor(Color.Transparent.toArgb())
                    insets
                }
            } else {
                // Below API 35 the bar colors are set directly, and Suppress hides the deprecation
                // warning for these setters.
                @Suppress("DEPRECATION")
                run {
                    window.statusBarColor = Color.Transparent.toArgb()
                    window.navigationBarColor = Color.Transparent.toArgb()
                }
            }
            (WindowCompat.getInsetsController(window, view)).isAppearanceLightStatusBars = appearanceLightStatusBars
            (WindowCompat.getInsetsController(window, view)).isAppearanceLightNavigationBars = appearanceLightNavigationBars
        }
    }
    // The palette is provided around MaterialTheme, so content can read LocalDSColorsV2 together
    // with the Material values.
    CompositionLocalProvider(LocalDSColorsV2 provides colors) {
        MaterialTheme(
            colorScheme = colorScheme,
            typography = Typography,
            content = content
        )
    }
}
