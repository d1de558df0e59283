/*
 * Draws a pill-shaped, clickable row with a white card icon next to a white label. By default the
 * fill uses the same dark blue as the border, so the outline only shows when a caller passes a
 * different backgroundColor; callers supply the click handler and can adjust layout through
 * modifier.
 */
package com.elsavia.core.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun LoyaltyBarcodeButton(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
    onClick: () -> Unit,
) {
    // Modifier order matters: the border is drawn first, the clip makes the background and click
    // ripple follow the rounded shape, and padding comes last so the whole padded area reacts to
    // taps. RoundedCornerShape(50) gives fully rounded ends.
    Row(
        modifier = modifier
            .border(1.dp, MaterialTheme.dsColorsV2.deepBlue.deepBlue800, RoundedCornerShape(50))
            .clip(RoundedCornerShape(50))
            .background(backgroundColor)
            .clickable(onClick = onClick)
            .padding(horizontal = Spacing.XL, vertical = Spacing.MD),
        horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.client_card_icon),
            contentDescription = "",
            modifier = Modifier.size(Spacing.XL),
            tint = MaterialTheme.dsColorsV2.white
        )
        Text(
            text = stringResource(R.string.my_client_card),
            color = MaterialTheme.dsColorsV2.white,
            fontSize = FontSize.SMALL_2,
        )
    }
}
