/*
 * Draws a full-width, rounded, clickable option row whose border and background colours switch
 * with isSelected, and previews both states. The row wraps RadioOption, giving it the same flag
 * and label. A click only hands the label to onLabelSelected. Colours come from the theme's
 * dsColorsV2 palette and sizes from the shared Radius, Spacing and Stroke values.
 */
package com.elsavia.core.ui.compose.designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * The row keeps no selection state of its own, so the caller must update isSelected after
 * onLabelSelected fires, or the colours will never change.
 */
@Composable
fun BLGRadioButton(
    isSelected: Boolean,
    label: String,
    onLabelSelected: (String) -> Unit,
) {
    // The clip comes before clickable in the chain, so the click ripple stays inside the rounded
    // corners; the border builds an equal shape from the same radius.
    val shape =
        RoundedCornerShape(Radius.MD)
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(shape)
                .border(
                    width = Stroke.SMALL,
                    color =
                        if (isSelected) MaterialTheme.dsColorsV2.deepBlue.deepBlue500 else MaterialTheme.dsColorsV2.deepBlue.deepBlue100,
                    shape = RoundedCornerShape(Radius.MD),
                )
                .background(if (isSelected) MaterialTheme.dsColorsV2.backgroundTertiary else MaterialTheme.dsColorsV2.white, shape = shape)
                .clickable { onLabelSelected(label) },
        horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The padding is applied inside the clickable row, so the padded area around the option
        // also counts as part of the tap target.
        RadioOption(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.XL, vertical = Spacing.XL_2),
            selected = isSelected,
            text = label,
        )
    }
}

/**
 * Stacks a selected and an unselected row to compare both colour states.
 */
@Preview(showBackground = true, showSystemUi = false)
@Composable
fun RadioButtonLabelPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(Spacing.MD),
        horizontalAlignment = Alignment.Start,
    ) {
        BLGRadioButton(
            isSelected = true,
            label = "BLG Radio Button Selected",
            onLabelSelected = {},
        )

        BLGRadioButton(
            isSelected = false,
            label = "BLG Radio Button",
            onLabelSelected = {},
        )
    }
}
