/*
 * Material's indeterminate progress indicator at one of three design sizes. Each enum entry sets
 * both the square side applied through the modifier and the stroke width, so callers choose the
 * two together rather than separately.
 */
package com.elsavia.core.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Side length and stroke width of a [CircularLoader].
 */
enum class CircularLoaderSize(val size: Dp, val strokeWidth: Dp) {
    SMALL(24.dp, 2.dp),
    MEDIUM(32.dp, 3.dp),
    LARGE(48.dp, 4.dp)
}

/**
 * Indeterminate spinner, in the brand orange unless [color] says otherwise.
 */
@Composable
fun CircularLoader(
    modifier: Modifier = Modifier,
    size: CircularLoaderSize = CircularLoaderSize.MEDIUM,
    color: Color = MaterialTheme.dsColorsV2.orange.orange800
) {
    CircularProgressIndicator(
        modifier = modifier.size(size.size),
        color = color,
        strokeWidth = size.strokeWidth
    )
}
