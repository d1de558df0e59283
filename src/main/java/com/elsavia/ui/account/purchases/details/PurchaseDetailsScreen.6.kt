package com.elsavia.ui.account.purchases.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import elsavia.network.models.coordinates.BLGCoordinates
import elsavia.network.models.purchase.BLGActionItem
import elsavia.network.models.purchase.BLGHomeDeliveryDetail
import elsavia.network.models.purchase.BLGPurchaseDetail
import elsavia.network.models.purchase.BLGPurchaseDetailProduct
import elsavia.network.models.purchase.BLGStatusType
import com.elsavia.core.R
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

// Lays out the delivery sequence, the product rows, and the loyalty and service sections of a purchase.
@Composable
private fun PurchaseBody(
    isCompleted: Boolean,
    orderDetailsPurchase: BLGPurchaseDetail,
    navigateToLocation: (BLGCoordinates) -> Unit,
    onClickRedirectProduct: (String) -> Unit,
    onClickShowMoreOptionsBottomSheet: (List<BLGActionItem>, BLGPurchaseDetailProduct, BLGPurchaseDetail) -> Unit,
    onClickAddToCalendar: (BLGHomeDeliveryDetail) -> Unit,
    onClickTrackPurchase: (String) -> Unit,
) {
    // This counts every product wrapper, including ones with no loyalty or service entry. Three
    // wrappers show "3".
    val amount = orderDetailsPurchase.product.size
    // Both cards share this modifier so they get the same background, corner radius and padding.
    val modifier = Modifier
        .background(MaterialTheme.dsColorsV2.white, RoundedCornerShape(Radius.XL_2))
        .padding(Spacing.XL)

    // The sequence card is drawn only when there are steps. The product card below is always
    // drawn, even for an empty product list.
    if (orderDetailsPurchase.sequencer.isNotEmpty()) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(Spacing.LG),
        ) {
            // Extracting the sequencer part and its components into variables
            val (successfulDeliveries, currentAction, remainingSteps) = orderDetailsPurchase.sequencer.let { sequences ->
                val successfulDeliveries = sequences.filter { sequence ->
                    sequence.isComplete && sequence.state == BLGStatusType.SUCCESS
                }
                // The first step that is in progress or in ERROR becomes the current action, even
                // if it is also complete. It is null when no step matches.
                val currentAction = sequences.firstOrNull { sequence ->
                    sequence.isInProgress || sequence.state == BLGStatusType.ERROR
                }
                // The current action is excluded by equality so that an incomplete ERROR step is
                // not listed twice. Completed steps whose state is not SUCCESS appear in neither
                // list unless they are the current action.
                val remainingSteps = sequences.filter { sequence ->
                    !sequence.isComplete && !sequence.isInProgress && sequence != currentAction
                }
                Triple(successfulDeliveries, currentAction, remainingSteps)
            }
            DeliverySequence(successfulDeliveries, currentAction, remainingSteps)
        }
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(Spacing.LG),
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = stringResource(R.string.purchase_details_delivery_completed_title),
                fontSize = FontSize.TEXT_LG,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.dsColorsV2.textPrimary,
            )
            // The weighted spacer pushes the product count to the trailing edge of the row.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(R.string.purchase_details_delivery_completed_title_2, amount.toString()),
                fontSize = FontSize.TEXT_XS,
                color = MaterialTheme.dsColorsV2.textPrimary,
            )
        }
        Spacer(modifier = Modifier.size(Spacing.XS))
        orderDetailsPurchase.product.forEach { product ->
            product.purchaseDetailProduct.let { product ->
                PurchaseDetailsItem(
                    isCompleted,
                    orderDetailsPurchase,
                    product,
                    orderDetailsPurchase.purchaseOrigin.purchaseType,
                    navigateToLocation,
                    onClickRedirectProduct,
                    onClickShowMoreOptionsBottomSheet,
                    onClickAddToCalendar,
                    onClickTrackPurchase,
                )
            }
        }
        // Separate passes keep the order as all products, then all loyalty blocks, then all
        // services, rather than interleaving them per product.
        orderDetailsPurchase.product.forEach { productWrapper ->
            productWrapper.purchaseDetailLoyalty?.let { loyalty ->
                PurchaseLoyalty(loyalty)
            }
        }
        orderDetailsPurchase.product.forEach { productWrapper ->
            productWrapper.purchaseDetailService?.let { service ->
                PurchaseService(service)
            }
        }
    }
}
