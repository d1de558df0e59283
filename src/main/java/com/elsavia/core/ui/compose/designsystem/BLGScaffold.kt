/*
 * Gives screens a scaffold by passing every argument, unchanged and in order, to DSScaffold, with
 * the same defaults: the design-system primary background and the Material default content insets.
 */
package com.elsavia.core.ui.compose.designsystem

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * The screens' scaffold: a [DSScaffold] with the same slots.
 */
@Composable
fun BLGScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    containerColor: Color = MaterialTheme.dsColorsV2.backgroundPrimary,
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Unit
) {
    // Arguments go by position, so the parameter order here must keep matching DSScaffold's.
    DSScaffold(modifier, topBar, bottomBar, containerColor, contentWindowInsets, content)
}
