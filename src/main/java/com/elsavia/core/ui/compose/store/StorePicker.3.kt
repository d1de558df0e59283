package com.elsavia.core.ui.compose.store

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.elsavia.core.R
import com.elsavia.core.models.StoreData
import com.elsavia.core.ui.compose.designsystem.RadioOption
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

// One store row with its selection state, favorite flag, designation,
// opening status and optional distance.
@Suppress("LONG_METHOD")
@Composable
private fun StoreItem(
    data: StoreData,
    isSelected: Boolean,
    isFavorite: Boolean,
    onStoreSelected: (StoreData) -> Unit,
    distance: String
) {
    val borderColor = if (isSelected) {
        MaterialTheme.dsColorsV2.deepBlue.deepBlue500
    } else {
        MaterialTheme.dsColorsV2.deepBlue.deepBlue100
    }
    // When the row is not selected, the plain Modifier leaves the chain unchanged, so the row
    // shows no fill.
    val additionalModifier = if (isSelected) {
        Modifier.background(
            color = MaterialTheme.dsColorsV2.backgroundTertiary,
            shape = RoundedCornerShape(Radius.MD)
        )
    } else {
        Modifier
    }
    // The clip comes before clickable so the press ripple stays inside the rounded corners. The
    // padding comes after clickable, so the whole padded row responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = Stroke.SMALL,
                color = borderColor,
                shape = RoundedCornerShape(Radius.MD)
            )
            .then(additionalModifier)
            .clip(RoundedCornerShape(Radius.MD))
            .clickable {
                onStoreSelected(data)
            }
            .padding(Spacing.XL),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The radio repeats the row's click so a tap on either selects the store. Its label is
        // empty because the designation is shown in the column beside it.
        RadioOption(
            selected = isSelected,
            label = "",
            onClick = { onStoreSelected(data) }
        )
        Spacer(modifier = Modifier.size(Spacing.LG))
        // Weight 1f lets the column take the remaining width, which keeps the distance at the
        // row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(Spacing.MD),
            horizontalAlignment = Alignment.Start,
        ) {
            if (isFavorite) {
                FavoriteStoreFlap()
            }
            Text(
                text = data.modifiedDesignation,
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_MD,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                text = data.timeDisplay,
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
            )
            Row(
                modifier = Modifier
                    .background(
                        MaterialTheme.dsColorsV2.white,
                        RoundedCornerShape(Radius.FULL)
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The padding sits outside the size, so the dot is Spacing.MD wide with Spacing.MD
                // of inset before it. The background comes after the size, so only the dot is
                // filled.
                Box(
                    modifier = Modifier
                        .padding(start = Spacing.MD)
                        .size(Spacing.MD)
                        .background(
                            color = if (data.status.isOpen) {
                                MaterialTheme.dsColorsV2.success.success500
                            } else {
                                MaterialTheme.dsColorsV2.error.error500
                            },
                            shape = CircleShape
                        )
                )
                Spacer(modifier = Modifier.size(Spacing.MD))
                Text(
                    text = stringResource(
                        id = if (data.status.isOpen) {
                            R.string.store_locator_open
                        } else {
                            R.string.store_locator_closed
                        }
                    ),
                    modifier = Modifier
                        .padding(end = Spacing.MD),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_XS,
                )
            }
        }
        // Distance, only shown when the store has one
        if (data.distance != null) {
            Spacer(modifier = Modifier.size(Spacing.LG))
            // Pinned to the top of the row, while the radio and the column stay vertically
            // centred.
            Text(
                text = distance,
                color = MaterialTheme.dsColorsV2.textSecondary,
                fontSize = FontSize.TEXT_SM,
                modifier = Modifier.align(Alignment.Top)
            )
        }
    }
}
