/*
 * Renders a full-width purchase button. CartSticker wraps CartButton in a padded box. CartButton
 * picks its label, enabled state and click target from the offer's web buyability and the
 * restock-alert flag. Until a lead promise is present, it shows a loading button that does nothing
 * on click.
 */
package com.elsavia.core.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.Promise

import fr.elsavia.designsystem.size.Spacing

/**
 * Only adds outer XL padding and top-start alignment around CartButton; it has no logic of its
 * own.
 */
@Composable
fun CartSticker(
    modifier: Modifier = Modifier,
    offer: MerchantOffer?,
    leadPromise: Promise?,
    priceVisibility: Boolean,
    displayedPrice: String,
    canSubscribeRestockAlert: Boolean,
    onAddToCartClick: (MerchantOffer) -> Unit,
    onCreateAlertClick: (MerchantOffer) -> Unit = {},
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(Spacing.XL),
        contentAlignment = Alignment.TopStart,
    ) {
        // Every argument is passed through unchanged, but CartButton's modifier is left at its
        // default, so the caller's modifier styles only the Box.
        CartButton(
            offer = offer,
            leadPromise = leadPromise,
            priceVisibility = priceVisibility,
            displayedPrice = displayedPrice,
            canSubscribeRestockAlert = canSubscribeRestockAlert,
            onAddToCartClick = onAddToCartClick,
            onCreateAlertClick = onCreateAlertClick,
        )
    }
}

@Composable
fun CartButton(
    modifier: Modifier = Modifier,
    offer: MerchantOffer?,
    leadPromise: Promise?,
    priceVisibility: Boolean,
    displayedPrice: String,
    canSubscribeRestockAlert: Boolean,
    onAddToCartClick: (MerchantOffer) -> Unit,
    onCreateAlertClick: (MerchantOffer) -> Unit = {},
) {
    if (leadPromise != null) {
        // A null offer or null buyability counts as not web-buyable, so the label falls through to
        // the alert or unavailable text.
        val webBuyable = offer?.buyability?.web ?: false
        ButtonPrimary(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.XL_2),
            size = CTASize.Large,
            text = if (webBuyable) {
                // Example: with visibility on and displayedPrice "12,99 €", the label is the
                // add_to_cart text plus " • 12,99 €"; with it off, only the add_to_cart text
                // shows.
                val priceLabel = if (priceVisibility) " • $displayedPrice" else ""
                stringResource(R.string.add_to_cart) + priceLabel
            } else if (canSubscribeRestockAlert) {
                stringResource(R.string.create_alert)
            } else {
                // Neither path applies here, so enabled is false as well.
                stringResource(R.string.unavailable)
            },
            enabled = webBuyable || canSubscribeRestockAlert,
            onClick = {
                if (webBuyable) {
                    offer?.let { onAddToCartClick(it) }
                } else {
                    // If the offer is null, the click is dropped, even though the button can be
                    // enabled through canSubscribeRestockAlert alone.
                    offer?.let { onCreateAlertClick(it) }
                }
            },
        )
    } else {
        // Loading placeholder while the promise is not yet known
        ButtonPrimary(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.XL_2),
            size = CTASize.Large,
            isLoading = true,
            onClick = { },
        )
    }
}
