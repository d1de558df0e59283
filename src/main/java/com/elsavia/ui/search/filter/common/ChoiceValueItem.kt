/*
 * Draws one full-width, tappable row that pairs a label with a checkbox, for options where several
 * may be chosen. It keeps no state of its own: the caller passes isSelected and receives the
 * requested new value through onUpdateFilter. The caller must then recompose this row with the
 * updated flag. Tapping the row or the checkbox sends the same toggle.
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
import com.elsavia.core.ui.compose.designsystem.DSCheckBox
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun ChoiceValueItem(
    label: String,
    isSelected: Boolean,
    onUpdateFilter: (Boolean) -> Unit,
) {
    // Modifier order matters here: the selected background and the border are drawn first, clip
    // then keeps the clickable ripple inside the rounded corners, and padding comes last so the
    // padded area is still part of the tap target.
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
            .clickable(onClick = remember(onUpdateFilter, isSelected) {
                {
                    // The lambda is remembered with isSelected as a key; without that key the
                    // cached lambda would keep the first isSelected and send the same value on
                    // every tap.
                    onUpdateFilter(!isSelected)
                }
            })
            .padding(all = Spacing.XL),
        horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = label,
            color = MaterialTheme.dsColorsV2.textPrimary,
        )
        // The Row's spacedBy also applies on both sides of this spacer, so the gap between label
        // and checkbox is XL + MD + XL.
        Spacer(modifier = Modifier.size(Spacing.MD))
        DSCheckBox(isChecked = isSelected, onCheckedChange = remember(onUpdateFilter, isSelected) {
            {
                onUpdateFilter(!isSelected)
            }
        })
    }
}
