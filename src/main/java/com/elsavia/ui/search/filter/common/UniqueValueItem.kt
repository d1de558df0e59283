/*
 * Draws one full-width, tappable row that pairs a label with a radio button, for options where
 * only one may be chosen. It keeps no state: isSelected comes from the caller. Both the row and
 * the radio button call onUpdateClick with no argument, leaving the caller to decide which option
 * becomes selected.
 */
package com.elsavia.ui.search.filter.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.elsavia.core.ui.compose.RadioButton
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun UniqueValueItem(
    label: String,
    isSelected: Boolean,
    onUpdateClick: () -> Unit,
) {
    // Styled like ChoiceValueItem, except the vertical padding is MD rather than XL, so this row
    // is shorter.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (isSelected)
                    Modifier.background(MaterialTheme.dsColorsV2.backgroundTertiary, RoundedCornerShape(Radius.MD))
                else
                    Modifier
            )
            .border(
                Stroke.SMALL,
                color = if (isSelected)
                    MaterialTheme.dsColorsV2.deepBlue.deepBlue500
                else
                    MaterialTheme.dsColorsV2.deepBlue.deepBlue100,
                shape = RoundedCornerShape(Radius.MD),
            )
            .clip(RoundedCornerShape(Radius.MD))
            .clickable(onClick = remember(onUpdateClick) {
                {
                    // Only onUpdateClick is a remember key because this lambda captures no
                    // selection state; a new callback from the caller replaces the cached lambda.
                    onUpdateClick()
                }
            })
            .padding(horizontal = Spacing.XL, vertical = Spacing.MD),
        horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = label,
            color = MaterialTheme.dsColorsV2.textPrimary,
        )

        // The Row's spacedBy applies on both sides of this spacer, giving an XL + MD + XL gap
        // before the radio button.
        Spacer(modifier = Modifier.size(Spacing.MD))

        RadioButton(
            selected = isSelected,
            onClick = remember(onUpdateClick) {
                {
                    onUpdateClick()
                }
            }
        )
    }
}
