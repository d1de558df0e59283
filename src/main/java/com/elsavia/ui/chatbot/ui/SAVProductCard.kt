/*
 * Renders a product as a rounded, bordered card with the image on the left and a column of brand,
 * name and an optional purchase place on the right. All values come in as parameters, so the card
 * keeps no state and redraws from whatever the caller passes. The purchase line appears only when
 * productBuyAt is non-null, so the card shows two or three text lines.
 */
package com.elsavia.ui.chatbot.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.elsavia.core.R
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
internal fun SAVProductCard(
    productBrand: String,
    productName: String,
    productBuyAt: String?,
    productImageUrl: String,
    onProductClick: () -> Unit,
) {
    // Background, border and clip all use the same Radius.XL shape, so the fill, the outline and
    // the children share one outline. Clip comes last in the chain, so it bounds the image and
    // text drawn inside rather than the background and border drawn before it.
    Row(
        modifier = Modifier
            .background(
                color = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
                shape = RoundedCornerShape(Radius.XL),
            )
            .border(
                width = 1.dp,
                color = MaterialTheme.dsColorsV2.purple.purple200,
                shape = RoundedCornerShape(Radius.XL),
            )
            .clip(RoundedCornerShape(Radius.XL)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The image area is fixed at 70dp, with Spacing.XL padding on every side. ContentScale.Fit
        // scales the whole picture into that area without cropping, which leaves empty bands when
        // the picture is not square.
        AsyncImage(
            modifier = Modifier
                .padding(Spacing.XL)
                .size(70.dp),
            model = productImageUrl,
            contentDescription = "Product Image",
            contentScale = ContentScale.Fit,
        )

        Column(
            modifier = Modifier.padding(Spacing.XL),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = productBrand,
                color = MaterialTheme.dsColorsV2.textSecondary,
                fontSize = FontSize.TEXT_XS,
                fontWeight = FontWeight.W600,
                lineHeight = FontSize.TEXT_LG,
            )

            Text(
                text = productName,
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_XS,
                fontWeight = FontWeight.W400,
                lineHeight = FontSize.TEXT_LG,
            )

            // Only null hides this line. An empty string is still non-null, so it renders the
            // resource text with an empty argument inserted.
            if (productBuyAt != null) {
                Text(
                    text = stringResource(id = R.string.chatbot_product_card_buy_at, productBuyAt),
                    color = MaterialTheme.dsColorsV2.textSecondary,
                    fontSize = FontSize.TEXT_XS,
                    fontWeight = FontWeight.W400,
                    lineHeight = FontSize.TEXT_LG,
                )
            }
        }
    }
}
