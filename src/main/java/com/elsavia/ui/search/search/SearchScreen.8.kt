package com.elsavia.ui.search.search

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import elsavia.network.models.search.BLGSuggestProduct

import coil.compose.AsyncImage
import com.elsavia.core.R
import com.elsavia.core.ui.compose.AutoResizableText
import com.elsavia.data.network.kmm.format

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

// A bordered, clickable row showing a product image, its brand, name and price.
@Composable
fun ProductItem(
    modifier: Modifier,
    item: BLGSuggestProduct,
    onclick: (BLGSuggestProduct) -> Unit
) {
    // Modifier order matters: the border is drawn outside the clip, and clickable comes after clip
    // so the ripple stays inside the rounded shape; padding comes last, so the padded area is
    // clickable too.
    Row(
        modifier = modifier
            .border(Stroke.SMALL, MaterialTheme.dsColorsV2.purple.purple200, RoundedCornerShape(Radius.MD))
            .clip(RoundedCornerShape(Radius.MD))
            .clickable { onclick(item) }
            .padding(Spacing.XL),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Spacing.XL)
    ) {
        // Filling the row height puts the image at the top of this column rather than centring it
        // with the rest of the row.
        Column(
            modifier = Modifier.fillMaxHeight()
        ) {
            // The image has an empty description; the product name is announced through the
            // chevron icon.
            AsyncImage(
                model = item.imageUrl,
                contentDescription = "",
                modifier = Modifier.size(72.dp)
            )
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(Spacing.XS)
        ) {
            Text(
                text = item.brand,
                fontSize = FontSize.TEXT_XS,
                color = MaterialTheme.dsColorsV2.textSecondary,
                fontWeight = FontWeight.Bold,
            )
            // Long names are cut to two lines with an ellipsis.
            Text(
                text = item.name,
                fontSize = FontSize.TEXT_XS,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // Takes the leftover height so the price block sits at the bottom of the column
            // whenever the column is taller than its content.
            Spacer(Modifier.weight(1f))

            // Display discount + striked original price
            item.price.let { price ->
                if (item.price.discountedPrice != null && item.price.discount != null) {
                    // The struck-through original price and the badge appear only when both
                    // discountedPrice and discount are non-null; with a discountedPrice but no
                    // discount, only the discounted price is shown below.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(Spacing.XS)
                    ) {
                        Text(
                            text = format(price.originalPrice),
                            textDecoration = TextDecoration.LineThrough,
                            fontSize = FontSize.TEXT_SM,
                        )
                        // The discount is concatenated as-is, so a discount of 20 reads "-20%".
                        Text(
                            text = "-" + item.price.discount + "%",
                            fontSize = FontSize.TEXT_SM,
                            fontWeight = FontWeight.Bold,
                            color = MaterialTheme.dsColorsV2.white,
                            modifier = Modifier
                                .clip(RoundedCornerShape(Radius.FULL))
                                .background(MaterialTheme.dsColorsV2.orange.orange800)
                                .padding(horizontal = Spacing.SM, vertical = Spacing.XS)
                        )
                    }
                }
                // Display price (discounted price if any, else original price)
                AutoResizableText(
                    text = price.discountedPrice?.let { format(it) } ?: format(price.originalPrice),
                    fontSize = FontSize.TEXT_XL,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        Icon(
            painter = painterResource(R.drawable.chevron_right),
            contentDescription = item.name,
            tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
            modifier = Modifier.size(24.dp)
        )
    }
}
