/*
 * Renders a product's star rating and review count side by side in one centered row, optionally
 * tappable. A nullable product comes in; when it is present, a Column holds a Row whose modifier
 * chain handles clipping, the click and padding. The click reports the same product back through
 * the callback.
 */
package com.elsavia.core.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import com.elsavia.data.models.catalog.ProductBase

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Displays the rating stars and the number of reviews for a product.
 *
 * Clickable behavior if [enabled] is true
 */
@Composable
fun ProductReview(
    modifier: Modifier = Modifier,
    product: ProductBase?,
    onProductReviewClick: (ProductBase) -> Unit = {},
    enabled : Boolean = true,
    ) {
    // A null product draws nothing at all, so the caller's modifier is never applied and no space
    // is reserved.
    product?.let {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The clip comes before clickable, so the ripple stays inside the 4dp rounded corners.
            // The padding comes after clickable, so the vertical spacing is also part of the touch
            // area.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(Radius.DP_4))
                    .then(
                        if (enabled) {
                            // When enabled is false, a plain Modifier is chained instead, so the
                            // row takes no clicks and the callback never runs.
                            Modifier.clickable(
                                onClick = { onProductReviewClick(product) }
                            )
                        } else Modifier
                    )
                    .padding(vertical = Spacing.XS),
                horizontalArrangement = Arrangement.spacedBy(
                    space = Spacing.XS,
                    alignment = Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A missing rating is drawn as zero stars; a rating of 4.5F is widened to 4.5 as a
                // Double.
                RatingBar(starSize = Spacing.XL, rating = (product.rating ?: 0F).toDouble())

                // Builds the count label by concatenation, so 12 reviews shows as "(12)".
                Text(
                    text ="(" + product.reviews + ")",
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.SMALL_2
                )
            }
        }
    }
}
