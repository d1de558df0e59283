package com.elsavia.ui.account.wishlist.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.combo1.product.price.PriceItem
import com.elsavia.data.models.catalog.thumbnail
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

// Composables that draw a single wishlist product item: its thumbnail, label, price and
// add-to-cart button, and the wrapper that connects the item to the view model.
@Composable
private fun WishlistProductItem(
    promise: ProductWithPromise,
    model: WishlistViewModel
) {
    ProductItem(
        promise = promise,
        model = model,
        onClick = { model.goToProduct(promise) }
    )
}

@Composable
private fun ProductItem(
    promise: ProductWithPromise,
    model: WishlistViewModel,
    onClick: () -> Unit
) {
    // clip comes before clickable so the touch ripple stays inside the rounded corners. padding
    // comes last, so the padded area still takes clicks.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Radius.XL_2))
            .clickable { onClick() }
            .background(MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand)
            .padding(Spacing.XL),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(Spacing.XL)
    ) {
        // The fallback painter shows when the thumbnail is null.
        AsyncImage(
            model = promise.product.thumbnail,
            modifier = Modifier.size(74.dp),
            contentDescription = "thumbnail",
            fallback = painterResource(R.drawable.ic_placeholder_home),
            contentScale = ContentScale.Fit
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Spacing.MD)
        ) {
            ProductLabel(
                summary = promise.product
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.spacedBy(Spacing.XL)
            ) {
                // A null price hides PriceItem entirely. AddToCartButton still shows, but with no
                // weighted item it sits at the row's start instead of the end.
                promise.product.price?.let { price ->
                    val onPriceClick =
                        remember(model, promise) {
                            {
                                // The product is highlighted before the dialog is made visible.
                                model.hilightProduct(promise)
                                model.changePriceDialogVisibility(true)
                            }
                        }

                    // weight(1f) takes the leftover width and pushes the add-to-cart button to the
                    // end.
                    PriceItem(
                        modifier = Modifier.weight(1f),
                        price = price,
                        list = listOf(price),
                        onClick = onPriceClick
                    )
                }

                AddToCartButton(promise, model)
            }
        }
    }
}
