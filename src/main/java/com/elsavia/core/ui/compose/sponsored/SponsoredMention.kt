/*
 * Renders the right-aligned "sponsored" label row, whose behaviour depends on isDSAEnabled. When
 * it is true, the whole row becomes clickable and a small info icon follows the label. When it is
 * false, only the plain text label is shown. A click forwards advertiserName and paidBy to the
 * caller's callback, which decides what to display. The single color parameter tints both the text
 * and the icon, so they always match.
 */
package com.elsavia.core.ui.compose.sponsored

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.elsavia.core.R

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun SponsoredMention(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.dsColorsV2.textPrimary,
    advertiserName: String,
    paidBy: String,
    showSponsoredContentDialog: (
        isSponsored: Boolean, advertiserName: String, sponsoredMash: String,
    ) -> Unit,
    isDSAEnabled: Boolean,
) {
    Row(
        modifier = if (isDSAEnabled) {
            // The click handler is added on top of the caller's modifier, so any caller styling is
            // kept; in the disabled branch the modifier passes through unchanged and the row gets
            // no click handling.
            modifier.clickable {
                // isSponsored is always true from this call site, and paidBy fills the callback's
                // third parameter, sponsoredMash.
                showSponsoredContentDialog(true, advertiserName, paidBy)
            }
        } else modifier,
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(id = R.string.product_sponsored_tag),
            color = color,
            fontSize = FontSize.SMALL_2,
        )

        if (isDSAEnabled) {
            // The icon only appears together with the clickable behaviour, which signals that the
            // row can be tapped.
            Image(
                modifier = Modifier
                    .padding(start = Spacing.DP_4)
                    .size(14.dp),
                painter = painterResource(id = R.drawable.picto_retail_info),
                contentDescription = "",
                colorFilter = ColorFilter.tint(color),
            )
        }
    }
}
