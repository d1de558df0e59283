package com.elsavia.core.ui.compose.designsystem

import androidx.compose.runtime.Composable
import fr.elsavia.designsystem.theme.ElsaviaTheme

/**
 * Always applies the light theme; [useDarkTheme] only sets the default
 * content color of the status and navigation bars.
 */
@Composable
fun ElsaviaDSTheme(
    useDarkTheme: Boolean = false,
    useDarkStatusBarContent: Boolean = !useDarkTheme,
    useDarkNavigationBarContent: Boolean = !useDarkTheme,
    content: @Composable () -> Unit
) {
    // false is passed as the dark-theme flag, so useDarkTheme reaches ElsaviaTheme only through
    // the two bar defaults.
    ElsaviaTheme(false, useDarkStatusBarContent, useDarkNavigationBarContent, content)
}
