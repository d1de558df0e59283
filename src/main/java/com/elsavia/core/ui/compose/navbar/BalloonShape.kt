/*
 * Builds a speech-balloon outline for Compose: a rounded rectangle with a rounded arrow pointing
 * down from the centre of its bottom edge. createOutline wraps one closed path built from dp
 * values that are turned into pixels with the given density, so the shape keeps the same physical
 * size on any screen. The path runs clockwise from the top-left corner. The arrow takes the bottom
 * arrowHeight of the given height, and the body fills the space above it.
 */
package com.elsavia.core.ui.compose.navbar

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import fr.elsavia.designsystem.size.Spacing

class BalloonShape(
    private val cornerRadius: Dp = Spacing.XL,
    private val arrowHeight: Dp = 14.dp,
    private val arrowWidth: Dp = Spacing.XL_4,
    private val tipRadius: Dp = 0.4.dp
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline = Outline.Generic(
        path = createContinuousPath(size, density)
    )

    // Rounded rectangle with a rounded arrow centered on its bottom edge.
    private fun createContinuousPath(size: Size, density: Density): Path {
        val path = Path()
        val cornerRadiusPx = with(density) { cornerRadius.toPx() }
        val arrowHeightPx = with(density) { arrowHeight.toPx() }
        val arrowWidthPx = with(density) { arrowWidth.toPx() }
        val tipRadiusPx = with(density) { tipRadius.toPx() }

        val width = size.width
        val height = size.height
        // The body stops arrowHeight above the bottom, so a height of 100px with a 14px arrow
        // gives bodyEndYPx = 86.
        val bodyEndYPx = height - arrowHeightPx
        val centerXPx = width / 2f
        val arrowLeftXPx = centerXPx - (arrowWidthPx / 2f)
        val arrowRightXPx = centerXPx + (arrowWidthPx / 2f)
        val tipLeftXPx = centerXPx - tipRadiusPx
        val tipRightXPx = centerXPx + tipRadiusPx
        val tipYPx = height - tipRadiusPx
        val cornerDiameterPx = 2f * cornerRadiusPx
        // The bottom corner arcs use a box one corner diameter tall that ends at the body's bottom
        // edge.
        val topCornerArcTopYPx = bodyEndYPx - cornerDiameterPx
        // The control points for the arrow's sides sit 30% of the arrow width inward and 24% of
        // the arrow height below the body, which makes the sides curve inward.
        val narrowControlXOffsetPx = (arrowWidthPx * 0.300f)
        val narrowControlYPx = bodyEndYPx + (arrowHeightPx * 0.240f)

        path.moveTo(cornerRadiusPx, 0f)
        path.lineTo(width - cornerRadiusPx, 0f)
        // Arc angles start at the positive x axis and grow clockwise on screen, so a sweep from
        // 270° to 360° draws the top-right corner.
        path.arcTo(
            rect = Rect(
                left = width - cornerDiameterPx,
                top = 0f,
                right = width,
                bottom = cornerDiameterPx
            ),
            startAngleDegrees = 270f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )
        path.lineTo(width, bodyEndYPx - cornerRadiusPx)
        path.arcTo(
            rect = Rect(
                left = width - cornerDiameterPx,
                top = topCornerArcTopYPx,
                right = width,
                bottom = bodyEndYPx
            ),
            startAngleDegrees = 0f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )
        path.lineTo(arrowRightXPx, bodyEndYPx)
        path.quadraticTo(
            x1 = arrowRightXPx - narrowControlXOffsetPx,
            y1 = narrowControlYPx,
            x2 = tipRightXPx,
            y2 = tipYPx
        )
        // This curve's control point is at the bottom centre, which rounds the tip between
        // tipLeftXPx and tipRightXPx instead of ending in a sharp point.
        path.quadraticTo(
            x1 = centerXPx,
            y1 = height,
            x2 = tipLeftXPx,
            y2 = tipYPx
        )
        path.quadraticTo(
            x1 = arrowLeftXPx + narrowControlXOffsetPx,
            y1 = narrowControlYPx,
            x2 = arrowLeftXPx,
            y2 = bodyEndYPx
        )
        path.lineTo(cornerRadiusPx, bodyEndYPx)
        path.arcTo(
            rect = Rect(
                left = 0f,
                top = topCornerArcTopYPx,
                right = cornerDiameterPx,
                bottom = bodyEndYPx
            ),
            startAngleDegrees = 90f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )
        path.lineTo(0f, cornerRadiusPx)
        path.arcTo(
            rect = Rect(
                left = 0f,
                top = 0f,
                right = cornerDiameterPx,
                bottom = cornerDiameterPx
            ),
            startAngleDegrees = 180f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )
        // Closing the path joins the end of the top-left arc back to the start point at
        // (cornerRadiusPx, 0).
        path.close()
        return path
    }
}
