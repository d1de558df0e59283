/*
 * Two stateless composables draw a pill-shaped row of options and highlight the one at
 * selectedOptionIndex. Neither keeps a selection of its own, so the caller must hold the index and
 * pass the new value back after onSelectionChange reports a tapped position. The first takes plain
 * labels. The second takes a map from drawable resource id to label and draws a tinted icon before
 * each label. Both size the outer row to its minimum intrinsic width and split that width among
 * the options by weight.
 */
package com.elsavia.core.ui.compose.designsystem

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * A component composed of a set of labels displayed linearly.
 * Only one element can be selected at a time.
 */
@Composable
fun DSSegmentedControl(
    modifier: Modifier = Modifier,
    options: List<String>,
    backgroundColor: Color = MaterialTheme.dsColorsV2.backgroundTertiary,
    selectedOptionIndex: Int = 0,
    onSelectionChange: (Int) -> Unit,
) {
    // With IntrinsicSize.Min and equally weighted children, the row becomes just wide enough for
    // every segment to match the widest one's needs. The 6.dp padding leaves a rim of
    // backgroundColor around the highlighted segment.
    Row(
        modifier = modifier
            .width(IntrinsicSize.Min)
            .background(backgroundColor, shape = RoundedCornerShape(Radius.FULL))
            .padding(6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // An index outside 0 until options.size highlights nothing. An empty list draws only the
        // padded background.
        options.forEachIndexed { index, option ->
            val isSelected = index == selectedOptionIndex
            // Weights are relative, so giving each of three options 1/3 yields equal widths. The
            // background comes before clickable and padding, so both the fill and the tap area
            // cover the padded segment.
            val backgroundModifier = Modifier
                .weight(1f / options.size.toFloat())
                .then(
                    if (isSelected) {
                        // The selected segment gets the dark fill, so its text colour must switch
                        // below.
                        Modifier.background(
                            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                            shape = RoundedCornerShape(Radius.FULL),
                        )
                    } else {
                        // Unselected segments add no background, so the container colour shows
                        // through.
                        Modifier
                    },
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onSelectionChange(index) },
                )
                .padding(
                    horizontal = Spacing.DP_24,
                    vertical = Spacing.DP_12,
                )
            // The Text itself is the segment. A label wider than its share is cut to one line with
            // an ellipsis.
            Text(
                text = option,
                modifier = backgroundModifier,
                color = if (isSelected) {
                    // This colour is chosen to read against the dark fill of the selected segment.
                    MaterialTheme.dsColorsV2.textPrimaryOnBrand
                } else {
                    MaterialTheme.dsColorsV2.textPrimary
                },
                fontSize = FontSize.TEXT_XS,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * A component composed of a set of labels displayed linearly.
 * Only one element can be selected at a time.
 */
@Composable
fun DSSegmentedControlIcon(
    modifier: Modifier = Modifier,
    options: Map<Int, String>,
    backgroundColor: Color = MaterialTheme.dsColorsV2.backgroundTertiary,
    selectedOptionIndex: Int = 0,
    onSelectionChange: (Int) -> Unit,
) {
    // The container is the same as in DSSegmentedControl, so both controls look alike from
    // outside.
    Row(
        modifier = modifier
            .width(IntrinsicSize.Min)
            .background(backgroundColor, shape = RoundedCornerShape(Radius.FULL))
            .padding(6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The reported index is the entry's position in the map's iteration order, not the map
        // key, which is a drawable resource. Maps built with mapOf keep insertion order.
        options.entries.forEachIndexed { index, option ->
            val isSelected = index == selectedOptionIndex

            // Clipping comes first, so the border, fill and tap area stay inside the pill. When
            // selected, the 2.dp border matches the fill. When not selected, it is zero width and
            // transparent.
            val backgroundModifier =
                Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(Radius.FULL))
                    .border(
                        width = when {
                            isSelected -> 2.dp
                            else -> 0.dp
                        },
                        color = when {
                            isSelected -> MaterialTheme.dsColorsV2.deepBlue.deepBlue800
                            else -> MaterialTheme.dsColorsV2.transparent
                        },
                        shape = RoundedCornerShape(Radius.FULL),
                    )
                    .background(
                        color = when {
                            isSelected -> MaterialTheme.dsColorsV2.deepBlue.deepBlue800
                            else -> MaterialTheme.dsColorsV2.transparent
                        },
                        shape = RoundedCornerShape(Radius.FULL),
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onSelectionChange(index) },
                    )
                    .padding(
                        horizontal = Spacing.XL,
                        vertical = Spacing.MD,
                    )

            // The icon is tinted white on the dark fill and dark blue otherwise, mirroring the
            // text colour.
            val filterColor = when {
                isSelected -> MaterialTheme.dsColorsV2.white
                else -> MaterialTheme.dsColorsV2.deepBlue.deepBlue800
            }
            val textColor = when {
                isSelected -> MaterialTheme.dsColorsV2.textPrimaryOnBrand
                else -> MaterialTheme.dsColorsV2.textPrimary
            }

            // The inner row centres the icon and label both ways within the weighted segment.
            Row(
                modifier = backgroundModifier,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Because padding follows size, the 20.dp box includes the end gap, so the drawn
                // icon is 20.dp minus Spacing.MD wide. The null contentDescription leaves the
                // label to carry the meaning.
                Image(
                    painter = painterResource(option.key),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(20.dp)
                            .padding(end = Spacing.MD),
                    colorFilter = ColorFilter.tint(filterColor),
                )

                // There is no maxLines or overflow here, unlike the first control, so a long label
                // can wrap onto more lines.
                Text(
                    text = option.value,
                    color = textColor,
                    fontSize = FontSize.TEXT_XS,
                    fontWeight = FontWeight.W500,
                    textAlign = TextAlign.Center,
                    lineHeight = FontSize.TEXT_LG,
                )
            }
        }
    }
}
