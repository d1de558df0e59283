/*
 * Forwards its slots to the Material 3 Scaffold and sets only the default container colour from
 * the design-system theme; no floating action button or snackbar slot is exposed.
 */
package com.elsavia.core.ui.compose.designsystem

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Material Scaffold on the design-system background; content receives the padding left by the bars.
 */
@Composable
fun DSScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    containerColor: Color = MaterialTheme.dsColorsV2.backgroundPrimary,
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Unit
) {
    // Content receives the PaddingValues that the Scaffold computes from the bars and the window
    // insets, and it must apply them itself or it draws under the bars.
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        containerColor = containerColor,
        contentWindowInsets = contentWindowInsets,
        content = content
    )
}
