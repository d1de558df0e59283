package com.elsavia.ui.account.purchases.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

// Label on the left, value on the right; the value becomes clickable when onClick is set
// and can be followed by a small tinted icon.
@Composable
private fun Lane(
    name: String,
    value: String,
    onClick: (() -> Unit)? = null,
    drawableRes: Int? = null,
) {
    Row(horizontalArrangement = Arrangement.Center) {
        Text(
            text = name,
            fontSize = FontSize.TEXT_SM,
            color = MaterialTheme.dsColorsV2.textSecondary,
            modifier = Modifier
        )
        // Takes all free width, pushing the value group to the right edge; because of this the
        // row's centred arrangement never has space left to centre.
        Spacer(modifier = Modifier.weight(1f))
        // Clipping comes before the clickable modifier so the ripple stays inside the rounded
        // corners. Without onClick there is no click target, so no ripple or focus.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .clip(RoundedCornerShape(Radius.XS))
                .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        ) {
            Text(
                text = value,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.SemiBold,
                color = MaterialTheme.dsColorsV2.textSecondary,
            )

            // The spacer sits inside the let so no gap is left when there is no icon.
            drawableRes?.let {
                Spacer(modifier = Modifier.size(Spacing.XS))
                // Tinted with the text colour so the icon matches the value.
                Image(
                    painter = painterResource(id = drawableRes),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.textSecondary),
                )
            }
        }
    }
}
