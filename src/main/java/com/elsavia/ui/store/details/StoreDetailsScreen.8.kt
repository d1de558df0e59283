package com.elsavia.ui.store.details

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.elsavia.core.R
import com.elsavia.data.models.rest.store.socle.StoreDestock
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

// Draws a single store offer card: a clickable column with a product
// image, title, previous and current prices, and a discount badge.
@Composable
private fun StoreOfferItem(
    destock: StoreDestock,
    onProductClick: (String) -> Unit,
) {
    // clickable comes before background and padding, so the whole card, padding included, is the
    // tap target.
    Column(
        modifier = Modifier
            .clickable { offerItemClick(onProductClick, destock) }
            .width(175.dp)
            .background(
                color = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
                shape = RoundedCornerShape(Radius.MD),
            )
            .padding(Spacing.LG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (destock.image != null) {
            // The same drawable is shown while loading and on failure.
            AsyncImage(
                modifier = Modifier.align(Alignment.CenterHorizontally).size(135.dp),
                placeholder = painterResource(R.drawable.ic_placeholder_home),
                error = painterResource(R.drawable.ic_placeholder_home),
                model = destock.image!!.url,
                contentScale = ContentScale.Crop,
                contentDescription = destock.image!!.alternateText,
            )
        } else {
            // Takes the same 135.dp as the image, so cards without an image keep the same layout
            // height.
            Spacer(modifier = Modifier.size(135.dp))
        }
        Spacer(modifier = Modifier.size(Spacing.XL_4))
        // minLines and maxLines are both 3, so every title takes the same height and the price
        // rows of neighbouring cards stay aligned.
        Text(
            text = destock.title ?: "",
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_XS,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            minLines = 3
        )
        Spacer(modifier = Modifier.size(Spacing.LG))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This weight and the badge box's weight of 0.5 split the row width left after the
            // spacer equally between the old price and the badge.
            Text(
                modifier = Modifier.weight(0.5f),
                text = destock.previousPriceString ?: "",
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                textDecoration = TextDecoration.LineThrough,
                maxLines = 1
            )
            Spacer(modifier = Modifier.size(Spacing.MD))
            Box(
                modifier = Modifier.weight(0.5f),
                contentAlignment = Alignment.CenterEnd
            ) {
                // Keeps only the text before the first "€" and re-wraps it as "-…€", so "20€"
                // becomes "-20€"; a string without "€" is kept whole. Null or empty input leaves
                // the badge text empty.
                val previousPercentage =
                    destock.previousPercentageString?.substringBefore("€") ?: ""
                Text(
                    text = if (previousPercentage.isNotEmpty()) "-${previousPercentage}€" else "",
                    modifier = Modifier
                        .background(
                            color = MaterialTheme.dsColorsV2.orange.orange800,
                            shape = RoundedCornerShape(Radius.FULL)
                        )
                        .padding(
                            horizontal = 6.dp,
                            vertical = Spacing.XS
                        ),
                    color = MaterialTheme.dsColorsV2.white,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1
                )
            }
        }
        // A null current price renders as empty text.
        Text(
            text = destock.currentPriceString ?: "",
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_XL,
            fontWeight = FontWeight.Bold
        )
    }
}
