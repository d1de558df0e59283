package com.elsavia.ui.article.productsheet.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.elsavia.core.R
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.catalog.RecommendedProductsSummary
import com.elsavia.ui.article.productsheet.ProductSheetUiState
import com.elsavia.ui.article.productsheet.ProductSheetViewModel
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

// Click and callback helpers for the product home content, and the
// buy-back confirmation dialog.

private fun productHomeContentRecoClick(
    model: ProductSheetViewModel,
    state: ProductSheetUiState,
    product: RecommendedProductsSummary,
) {
    // The click is tracked before the product opens. The same id fills both pimId fields, and
    // widgetId falls back to an empty string when there are no recommendations or no bundle slot.
    model.trackRecommendationClick(
        pimId = product.id,
        pimIdCrossSelling = product.id,
        widgetId = state.recommendations?.bundleSlot?.widgetId.orEmpty(),
    )
    model.openProduct(product.id)
}

private fun productHomeContentAddBundleToCart(
    model: ProductSheetViewModel,
    product: Product,
    bundleContent: List<RecommendedProductsSummary>,
) {
    model.addItemToCart(
        product as ProductBase,
        product.leadOffer,
        product.pimId,
        bundleContent.filter { offer -> offer.id != product.pimId },
    )
}

private fun productHomeContentAlertEmail(
    model: ProductSheetViewModel,
    state: ProductSheetUiState,
    email: String,
) {
    model.registerAlertEmail(email, state.offerId.toString())
}

private fun productHomeContentAddOfferToCart(
    model: ProductSheetViewModel,
    state: ProductSheetUiState,
    offer: MerchantOffer,
) {
    // The offer to add is the one the user picked, not the product's lead offer.
    model.addItemToCart(
        state.product as ProductBase,
        offer,
        state.product.pimId,
    )
}

@Composable
fun BuyBackConfirmationDialog(viewModel: ProductSheetViewModel) {
    // Every way of dismissing goes through the view model, which owns the dialog's visibility. The
    // caller decides whether to show it from that state.
    Dialog(
        onDismissRequest = { viewModel.changeBuyBackConfirmationDialogVisibility(false) },
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true),
    ) {
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(Spacing.MD))
                .background(MaterialTheme.dsColorsV2.white)
                .padding(Spacing.XL),
            verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        ) {
            Text(
                stringResource(R.string.buy_back_confirm_remove),
                fontSize = FontSize.TEXT_MD,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
            ) {
                Text(
                    stringResource(R.string.no),
                    modifier = Modifier
                        .clickable { viewModel.changeBuyBackConfirmationDialogVisibility(false) }
                        .padding(Spacing.MD),
                    fontSize = FontSize.TEXT_MD,
                )
                Spacer(Modifier.width(Spacing.XL))
                Text(
                    stringResource(R.string.yes),
                    modifier = Modifier
                        .clickable {
                            viewModel.changeBuyBackConfirmationDialogVisibility(false)
                            // The dialog is hidden before the deletion runs, so "yes" both closes
                            // it and removes the estimation. "No", back press and a tap outside
                            // only close it.
                            viewModel.deleteBuyBackEstimation()
                        }
                        .padding(Spacing.MD),
                    fontSize = FontSize.TEXT_MD,
                )
            }
        }
    }
}
