/*
 * Draws a radio control: an 18dp outlined ring, a 10dp filled dot centered over it when selected,
 * and an optional label to its right. Each part picks its color from the dsColorsV2 theme by
 * state, and the order of checks differs: the ring puts disabled first, while the dot and label
 * put error first. A click handler is attached only when onClick is given. An empty text gives a
 * circular clip and no label.
 */
package com.elsavia.core.ui.compose.designsystem

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * selected, isError and enabled are independent flags, so every combination must render; for
 * example, disabled plus error plus selected draws a disabled ring but an error-colored dot.
 */
@Composable
fun RadioOption(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    text: String,
    isError: Boolean = false,
    enabled: Boolean = true,
    textPadding: Dp = Spacing.DP_8,
    onClick: (() -> Unit)? = null
) {

    // backgroundColor is used only as the ring stroke in the disabled state, not as a fill.
    val backgroundColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue200
    val disabledFillColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue050
    val stateErrorColor = MaterialTheme.dsColorsV2.error.error500
    val stateSelectedColor = MaterialTheme.dsColorsV2.orange.orange800
    val stateDefaultColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue400
    val disabledColor = MaterialTheme.dsColorsV2.textSecondary
    val textColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800
    // The clip comes before the clickable modifier, so the press ripple stays inside the circle or
    // rounded shape.
    Row(
        modifier = modifier
            .clip(if (text.isEmpty()) CircleShape else RoundedCornerShape(Radius.DP_8))
            .then(
                onClick?.let {
                    // With a null onClick no clickable modifier is added, so the row does not
                    // react to taps at all.
                    Modifier
                        .clickable(
                            onClick = {
                                if (enabled) {
                                    onClick()
                                }
                            },
                        )
                } ?: Modifier
            )
            .padding(vertical = Spacing.DP_4, horizontal = Spacing.DP_4),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        Box(
            contentAlignment = Alignment.Center
        ) {
            Canvas(modifier = Modifier.size(18.dp)) {
                // The disabled fill is drawn first so the stroked ring drawn next sits on top of
                // it.
                if (!enabled) {
                    drawCircle(
                        color = disabledFillColor,
                    )
                }

                // drawCircle defaults to half the canvas size as its radius, so the 18dp canvas
                // gives a 9dp ring with a 1dp stroke.
                drawCircle(
                    color = when {
                        !enabled -> backgroundColor
                        isError -> stateErrorColor
                        selected -> stateSelectedColor
                        else -> stateDefaultColor
                    },
                    style = Stroke(width = 1.dp.toPx()),
                )
            }

            // The Box centers this 10dp dot in the 18dp ring, leaving a 4dp gap on each side.
            if (selected) Canvas(modifier = Modifier.size(10.dp)) {
                drawCircle(
                    color = when {
                        isError -> stateErrorColor
                        !enabled -> disabledColor
                        else -> stateSelectedColor
                    },
                    style = Fill,
                )
            }
        }

        // textPadding has effect only when a label is shown.
        if (text.isNotEmpty()) {
            Text(
                modifier = Modifier.padding(start = textPadding),
                text = text,
                color = when {
                    isError -> stateErrorColor
                    !enabled -> disabledColor
                    else -> textColor
                },
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
