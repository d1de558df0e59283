/*
 * Renders an optional block of recommended products: a full-width column on the tertiary
 * background, with a centered bold title above a RecommendationsRow. Product taps and redirect-URL
 * taps go straight to the caller's callbacks, and contentPadding is used only by the row.
 */
package com.elsavia.core.ui.compose.designsystem.combo1

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.elsavia.core.ui.compose.RecommendationsRow
import com.elsavia.data.models.catalog.RecommendedProductsSummary
import com.elsavia.data.models.product.reco.EMarketingSlot
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun MarketingSlot(
    slot: EMarketingSlot?,
    onProductClick: (RecommendedProductsSummary) -> Unit,
    onRedirectUrlClick: (String) -> Unit,
    contentPadding: Dp = Spacing.MD,
) {
    // A null slot emits nothing at all, so callers can pass a missing slot without checking it
    // first.
    if (slot != null) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.dsColorsV2.backgroundTertiary)
                .padding(top = Spacing.XL_3),
            verticalArrangement = Arrangement.spacedBy(Spacing.XL),
            horizontalAlignment = Alignment.Start,
        ) {

            // With no push recommendations the column is still composed, so its background and
            // XL_3 top padding still take up space even though it shows no title or row.
            if (slot.anyPushRecommendations.isNotEmpty()) {
                // A null title becomes an empty Text, which still takes one line of height plus
                // the XL spacing above the row.
                Text(
                    text = slot.title ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.MEDIUM_2,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )

                RecommendationsRow(
                    items = slot.anyPushRecommendations,
                    onProductClick = onProductClick,
                    onRedirectUrl = onRedirectUrlClick,
                    contentPadding = contentPadding,
                )
            }
        }
    }
}
