/*
 * Draws cell outlines for a column of fixed-width, full-height cells. getInsideRowModifier sizes
 * and pads a cell, then uses its position flags to pick which border pieces to attach. Each of the
 * three drawing modifiers paints behind the content with a remembered lambda. topRoundedBorder
 * draws the sides and a rounded top, horizontalBorder draws only the left and right edges, and
 * bottomRoundedBorder draws the sides and a rounded bottom. Every stroke is inset by half its
 * width so it stays inside the drawn bounds.
 */
package com.elsavia.ui.article.productsheet.home

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Order in the chain matters: the end padding comes before the border modifiers, so borders are
 * drawn within the 175dp width minus Spacing.MD. The trailing Spacing.LG padding comes after them,
 * so it only insets the content, not the outline.
 */
fun Modifier.getInsideRowModifier(
    isFirstItem: Boolean = false,
    isColumnLastItem: Boolean = false,
    isMainProductColumnFirstItem: Boolean = false,
): Modifier = composed {
    // isFirstItem only chooses the stroke color and is independent of
    // isMainProductColumnFirstItem, which decides whether a top cap is drawn.
    val borderColor = when {
        isFirstItem -> MaterialTheme.dsColorsV2.purple.purple600
        else -> MaterialTheme.dsColorsV2.gray.gray600
    }
    Modifier
        .fillMaxHeight()
        .width(175.dp)
        .padding(start = 0.dp, top = 0.dp, end = Spacing.MD, bottom = 0.dp)
        .then(
            when {
                // Only the main product column's first cell gets a top cap. A first cell in any
                // other column falls through to side lines unless it is also flagged as last.
                isMainProductColumnFirstItem -> Modifier.topRoundedBorder(
                    color = borderColor
                )
                else -> Modifier
            }
        )
        .then(
            when {
                // Side lines are skipped whenever a cap is drawn, because both caps already
                // include the left and right edges. A cell flagged both first-of-main and last
                // gets both caps, which together outline all four sides.
                isColumnLastItem || isMainProductColumnFirstItem -> Modifier
                else -> Modifier.horizontalBorder(
                    color = borderColor
                )
            }
        )
        .then(
            when {
                isColumnLastItem -> Modifier.bottomRoundedBorder(
                    borderColor = borderColor
                )
                else -> Modifier
            }
        ).padding(
            horizontal = Spacing.LG,
            vertical = Spacing.LG
        )
}

/**
 * Calls remember, so it must run during composition, as it does inside the composed block of
 * getInsideRowModifier.
 */
@Composable
fun Modifier.bottomRoundedBorder(
    borderColor: Color = MaterialTheme.dsColorsV2.deepBlue.deepBlue200,
    borderWidth: Dp = 1.dp,
    cornerRadius: Dp = Radius.MD,
): Modifier {
    // Keyed on the three style inputs, so the lambda is recreated only when one of them changes.
    // The path itself is rebuilt on every draw from the current size, so a resize needs no new
    // key.
    val drawBorder = remember<DrawScope.() -> Unit>(borderWidth, cornerRadius, borderColor) {
        {
            val strokeWidthPx = borderWidth.toPx()
            val cornerRadiusPx = cornerRadius.toPx()
            val width = size.width
            val height = size.height

            // Placing each edge halfStroke in from the side keeps the centered stroke inside the
            // bounds. With a 1dp border at density 2, strokeWidthPx is 2, and the left edge at x=1
            // paints x=0..2.
            val halfStroke = strokeWidthPx / 2

            // Angles run clockwise from the positive x axis with y pointing down, so 180° is the
            // left point of a corner oval and 90° its bottom. Sweeping -90° from each traces the
            // bottom-left and then the bottom-right corner. With forceMoveTo false, each arcTo
            // joins the previous point by a straight segment, giving one open stroke with no top
            // edge.
            val path = androidx.compose.ui.graphics.Path().apply {
                // start top-left
                moveTo(halfStroke, 0f)

                // left side path
                lineTo(halfStroke, height - cornerRadiusPx)

                // bottom-left corner
                arcTo(
                    rect = Rect(
                        left = halfStroke,
                        top = height - cornerRadiusPx * 2,
                        right = cornerRadiusPx * 2,
                        bottom = height - halfStroke
                    ),
                    startAngleDegrees = 180f,
                    sweepAngleDegrees = -90f,
                    forceMoveTo = false
                )

                // bottom side
                lineTo(width - cornerRadiusPx, height - halfStroke)

                // bottom-right corner
                arcTo(
                    rect = Rect(
                        left = width - cornerRadiusPx * 2,
                        top = height - cornerRadiusPx * 2,
                        right = width - halfStroke,
                        bottom = height - halfStroke
                    ),
                    startAngleDegrees = 90f,
                    sweepAngleDegrees = -90f,
                    forceMoveTo = false
                )

                // right side
                lineTo(width - halfStroke, halfStroke)

            }

            drawPath(
                path = path,
                color = borderColor,
                style = Stroke(
                    width = strokeWidthPx,
                )
            )
        }
    }

    return drawBehind(drawBorder)
}

/**
 * Mirrors bottomRoundedBorder with the same keys and inset. The path starts at the bottom-left,
 * rises over the rounded top and comes back down, leaving the bottom edge undrawn.
 */
@Composable
fun Modifier.topRoundedBorder(
    color: Color = MaterialTheme.dsColorsV2.deepBlue.deepBlue200,
    borderWidth: Dp = 1.dp,
    cornerRadius: Dp = Radius.MD,
): Modifier {
    val drawBorder = remember<DrawScope.() -> Unit>(borderWidth, cornerRadius, color) {
        {
            val strokeWidthPx = borderWidth.toPx()
            val cornerRadiusPx = cornerRadius.toPx()
            val width = size.width
            val height = size.height

            val halfStroke = strokeWidthPx / 2

            // Positive sweeps go clockwise on screen: 180° (left) to 270° (top) for the top-left
            // corner, then 270° to 360° (right) for the top-right one.
            val path = androidx.compose.ui.graphics.Path().apply {
                // Commencer en bas à gauche
                moveTo(halfStroke, height)

                // Ligne verticale gauche
                lineTo(halfStroke, cornerRadiusPx)

                // Coin haut gauche
                arcTo(
                    rect = Rect(
                        left = halfStroke,
                        top = halfStroke,
                        right = cornerRadiusPx * 2,
                        bottom = cornerRadiusPx * 2
                    ),
                    startAngleDegrees = 180f,
                    // clockwise
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )
                // Ligne horizontale haute
                lineTo(width - cornerRadiusPx, halfStroke)
                // Coin haut droit
                arcTo(
                    rect = Rect(
                        left = width - cornerRadiusPx * 2,
                        top = halfStroke,
                        right = width - halfStroke,
                        bottom = cornerRadiusPx * 2
                    ),
                    startAngleDegrees = 270f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )

                // Ligne verticale droite
                lineTo(width - halfStroke, height)
            }

            drawPath(
                path = path,
                color = color,
                style = Stroke(
                    width = strokeWidthPx,
                )
            )
        }
    }

    return drawBehind(drawBorder)
}

/**
 * Unlike the two cap modifiers, this reads LocalDensity inside composed to convert the width to
 * pixels once. The remembered lambda is keyed on that pixel value and the color.
 */
@Composable
fun Modifier.horizontalBorder(
    strokeWidth: Dp = 1.dp,
    color: Color = MaterialTheme.dsColorsV2.deepBlue.deepBlue200
): Modifier = composed {
    val strokeWidthPx = with(LocalDensity.current) { strokeWidth.toPx() }
    val drawBorder =
        remember<DrawScope.() -> Unit>(strokeWidthPx, color) {
            {
                // Draws only the two vertical edges over the full height, each halfStroke in from
                // its side. getInsideRowModifier uses this for cells that get neither cap.
                val width = size.width
                val height = size.height

                // Right border
                drawLine(
                    color = color,
                    start = Offset(width - strokeWidthPx / 2, 0f),
                    end = Offset(width - strokeWidthPx / 2, height),
                    strokeWidth = strokeWidthPx,
                )
                // Left border
                drawLine(
                    color = color,
                    start = Offset(strokeWidthPx / 2, 0f),
                    end = Offset(strokeWidthPx / 2, height),
                    strokeWidth = strokeWidthPx,
                )
            }
        }

    Modifier.drawBehind(drawBorder)
}
