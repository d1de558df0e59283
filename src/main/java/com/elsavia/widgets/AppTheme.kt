/*
 * Defines the widget colours and a Glance theme that applies them: the light scheme uses dark grey
 * content on white, and the dark scheme uses white content on dark grey.
 */
package com.elsavia.widgets

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceTheme
import androidx.glance.material3.ColorProviders

val md_theme_light_grey_dark_ultra = Color(0xFF2F3030)
val md_theme_light_white = Color(0xFFFFFFFF)

val md_theme_dark_grey_dark = Color(0xFF323939)
val md_theme_dark_white = Color(0xFFFFFFFF)

private val lightWidgetColorScheme = lightColorScheme(
    primary = md_theme_light_grey_dark_ultra,
    background = md_theme_light_white
)

private val darkWidgetColorScheme = darkColorScheme(
    primary = md_theme_dark_white,
    background = md_theme_dark_grey_dark
)

@Composable
fun BLGlanceTheme(content: @Composable () -> Unit) {
    // ColorProviders takes the light scheme first and the dark one second, so swapping the
    // arguments would invert the colours shown in day and night mode.
    GlanceTheme(colors = ColorProviders(lightWidgetColorScheme, darkWidgetColorScheme)) {
        content()
    }
}
