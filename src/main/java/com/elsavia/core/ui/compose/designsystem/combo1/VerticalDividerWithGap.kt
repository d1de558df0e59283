/*
 * Draws a vertical bar split into a top color and a bottom color, with an empty gap centered on
 * the canvas height.
 */
package com.elsavia.core.ui.compose.designsystem.combo1

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun VerticalDividerWithGap(
    modifier: Modifier = Modifier,
    topColor: Color,
    bottomColor: Color,
    gapSize: Dp,
) {
    // Each stroke is as wide as the canvas and centered on it, so the bar fills the full width
    // that the modifier gives it.
    Canvas(modifier = modifier) {
        val xCenter = size.width / 2f
        val yCenter = size.height / 2f
        // Half the gap sits on each side of the midpoint. For example, a height of 100px and a gap
        // of 20px give a top line from 0 to 40 and a bottom line from 60 to 100.
        val gapHalf = gapSize.toPx() / 2f

        // Ligne supérieure
        drawLine(
            color = topColor,
            start = Offset(xCenter, 0f),
            end = Offset(xCenter, yCenter - gapHalf),
            strokeWidth = size.width,
        )

        // Ligne inférieure
        drawLine(
            color = bottomColor,
            start = Offset(xCenter, yCenter + gapHalf),
            end = Offset(xCenter, size.height),
            strokeWidth = size.width,
        )
    }
}
