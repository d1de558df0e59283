package com.elsavia.core.ui.compose.store

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import com.elsavia.core.models.StoreData
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

// Card content for one store: its favourite flap, name, distance, address, opening status and
// an optional select button.
@Composable
private fun ColumnScope.StoreCardContent(
    showFavorite: Boolean,
    data: StoreData,
    showSelectButton: Boolean,
    onSelect: (StoreData) -> Unit,
    distanceLabel: String,
) {
    // Padding comes before background, so the horizontal and vertical padding lies outside the
    // rounded coloured surface. Swapping the two would paint the padding area too.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.XL_2, vertical = Spacing.XL)
                .background(
                    color = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
                    shape = RoundedCornerShape(Radius.XL_4),
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The flap and its spacer are added together, so without a favourite the name row starts
        // at the top with no extra gap.
        if (showFavorite) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                FavoriteStoreFlap()
            }
            Spacer(Modifier.size(Spacing.MD))
        }
        // Row: store name and distance
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight makes the name take the width left after the distance and wrap there, so
            // the distance keeps its natural width at the end of the row.
            Text(
                text = data.store.label,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_MD,
                fontWeight = FontWeight.W600,
                lineHeight = FontSize.DISPLAY_XS,
            )
            // The distance text appears only when a distance exists. The text itself comes
            // ready-made from distanceLabel, not from data.distance.
            if (data.distance != null) {
                Text(
                    text = distanceLabel,
                    color = MaterialTheme.dsColorsV2.textSecondary,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = FontWeight.W400,
                    lineHeight = FontSize.TEXT_XL,
                )
            }
        }
        Spacer(Modifier.size(Spacing.MD))
        // Street address
        Text(
            text = data.store.address.streetAddress,
            color = MaterialTheme.dsColorsV2.textSecondary,
            fontSize = FontSize.TEXT_XS,
            fontWeight = FontWeight.W400,
            lineHeight = FontSize.TEXT_LG,
        )
        // Additional address information (optional)
        data.store.address.outsideInformation?.let {
            Text(
                text = it,
                color = MaterialTheme.dsColorsV2.textSecondary,
                fontSize = FontSize.TEXT_XS,
                fontWeight = FontWeight.W400,
                lineHeight = FontSize.TEXT_LG,
            )
        }

        // "postalCode + ' ' + addressLocality"
        data.store.address.addressLocality?.let {
            // Shown only when addressLocality is non-null; postalCode "75001" and locality "Paris"
            // give "75001 Paris".
            val addressLine = "${data.store.address.postalCode} ${data.store.address.addressLocality}"
            Text(
                text = addressLine,
                color = MaterialTheme.dsColorsV2.textSecondary,
                fontSize = FontSize.TEXT_XS,
                fontWeight = FontWeight.W400,
                lineHeight = FontSize.TEXT_LG,
            )
        }
        Spacer(Modifier.size(Spacing.MD))
        // Row: Opening hours
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = data.timeDisplay,
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.W400,
                lineHeight = FontSize.TEXT_XL,
            )
            Spacer(Modifier.size(Spacing.MD))
            // The dot colour and the label below both follow status.isOpen, so green always pairs
            // with the open text and red with the closed text.
            val dotColor =
                if (data.status.isOpen) {
                    MaterialTheme.dsColorsV2.success.success500
                } else {
                    MaterialTheme.dsColorsV2.error.error500
                }
            Box(
                modifier =
                    Modifier
                        .size(8.dp)
                        .background(dotColor, CircleShape),
            )
            Spacer(Modifier.size(Spacing.MD))
            Text(
                text = stringResource(
                    if (data.status.isOpen) {
                        R.string.store_locator_open
                    } else {
                        R.string.store_locator_closed
                    },
                ),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.W400,
                lineHeight = FontSize.TEXT_XL,
            )
        }
        // Select button
        if (showSelectButton) {
            // The spacer sits inside the condition, so a card without the button ends on the
            // opening row with no trailing gap.
            Spacer(Modifier.size(Spacing.LG))
            val selectText = stringResource(R.string.store_locator_cta_select)
            // Keyed on both onSelect and data, so the button gets a new click lambda only when one
            // of them changes, and a click always reports the store currently shown.
            val onClick = remember(onSelect, data) { { onSelect(data) } }
            ButtonPrimary(
                modifier = Modifier.fillMaxWidth(),
                text = selectText,
                onClick = onClick,
            )
        }
    }
}
