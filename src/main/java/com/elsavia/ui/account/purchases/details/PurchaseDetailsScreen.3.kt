package com.elsavia.ui.account.purchases.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import elsavia.network.models.purchase.BLGPurchaseDetail
import elsavia.network.models.purchase.BLGPurchaseInvoice
import elsavia.network.models.purchase.BLGPurchaseOriginType
import com.elsavia.core.R
import com.elsavia.data.network.kmm.format
import com.elsavia.data.utils.format
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

// Purchase header: the order number, date, total, type, marketplace origin,
// vendor rating and the invoice or barcode action.
@Composable
private fun PurchaseHeader(
    isCompleted: Boolean,
    isSellerRated: Boolean,
    orderDetails: BLGPurchaseDetail,
    onClickRateVendor: () -> Unit,
    showBarcodeBottomSheet: (number: String, barcode: String) -> Unit,
    onDownloadInvoices: (invoices: List<BLGPurchaseInvoice>) -> Unit
) {
    val context = LocalContext.current
    val clipboard: Clipboard = LocalClipboard.current
    // This scope is handed to copyOrderId and lives only while this header stays in composition.
    val coroutineScope = rememberCoroutineScope()
    // stringResource can only be called during composition, so the label is resolved here and
    // captured for the onClick lambda below.
    val copyOrderIDLabel = stringResource(R.string.purchase_copy_order_id)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.dsColorsV2.white, shape = RoundedCornerShape(Radius.XL))
            .padding(all = Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.LG),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Lane(
            title = stringResource(R.string.purchase_details_number),
            value = orderDetails.id,
            onClick = {
                copyOrderId(
                    scope = coroutineScope,
                    clipboard = clipboard,
                    text = copyOrderIDLabel,
                    orderDetails = orderDetails,
                    context = context
                )
            },
            iconRes = R.drawable.ic_copy
        )
        HorizontalDivider(
            color = MaterialTheme.dsColorsV2.purple.purple200
        )
        Lane(
            title = stringResource(R.string.purchase_details_date),
            value = orderDetails.date.localDate?.format().orEmpty()
        )
        HorizontalDivider(
            color = MaterialTheme.dsColorsV2.purple.purple200
        )
        // The total row and its divider are skipped together when there is no price or it formats
        // to null, so no divider is ever left doubled.
        orderDetails.totalPrice?.format()?.let {
            Lane(
                title = stringResource(R.string.purchase_details_total_price),
                value = it
            )
            HorizontalDivider(
                color = MaterialTheme.dsColorsV2.purple.purple200
            )
        }
        Lane(
            title = stringResource(R.string.purchase_details_type),
            value = stringResource(
                when(orderDetails.purchaseOrigin.purchaseType) {
                    BLGPurchaseOriginType.ONLINE, BLGPurchaseOriginType.MKP -> R.string.purchase_details_type_online
                    BLGPurchaseOriginType.STORE, BLGPurchaseOriginType.UNKNOWN__ -> R.string.purchase_details_type_store
                }
            )
        )
        // The type row has no trailing divider, so each marketplace-only row below draws its own
        // divider first.
        if (orderDetails.purchaseOrigin.purchaseType == BLGPurchaseOriginType.MKP) {
            orderDetails.purchaseOrigin.origin?.let { origin ->
                HorizontalDivider(
                    color = MaterialTheme.dsColorsV2.purple.purple200
                )
                Lane(
                    title = stringResource(R.string.purchase_details_item_marketplace),
                    value = origin
                )
            }
            // The rating prompt appears only for completed marketplace orders whose seller has not
            // been rated yet.
            if (isCompleted && !isSellerRated) {
                HorizontalDivider(
                    color = MaterialTheme.dsColorsV2.purple.purple200
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = { onClickRateVendor() }),
                    horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.purchase_details_evaluation_vendor),
                        color = MaterialTheme.dsColorsV2.textSecondary,
                        fontSize = FontSize.TEXT_SM
                    )
                    // This weighted spacer takes up the free width and pushes the stars and
                    // chevron to the end of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(Spacing.XXS),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The five stars are always filled with the same tint, so they are
                        // decorative and do not reflect any rating value. Their empty
                        // contentDescription keeps them out of accessibility output.
                        repeat(5) {
                            Icon(
                                painter = painterResource(R.drawable.ic_star_filled),
                                contentDescription = "",
                                modifier = Modifier.size(18.dp),
                                tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue100
                            )
                        }
                    }
                    Image(
                        painter = painterResource(R.drawable.ic_chevron_right),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800)
                    )
                }
            }
        }
        // A completed order offers invoice download, and any other order offers its barcode. Each
        // action is hidden when its data is missing.
        if (isCompleted) {
            // An empty invoice list is treated the same as null, so the button never opens with
            // nothing to download.
            orderDetails.invoices?.takeIf { it.isNotEmpty() }?.let { invoices ->
                ButtonRowItem(
                    iconRes = R.drawable.ic_file_stroke,
                    textRes = R.string.purchase_details_action_download_invoice,
                    trailingIconRes = R.drawable.ic_download
                ) {
                    onDownloadInvoices(invoices)
                }
            }
        } else {
            orderDetails.barcode?.let { barcode ->
                ButtonRowItem(
                    iconRes = R.drawable.ic_scan_barcode,
                    textRes = R.string.purchase_details_scan,
                    trailingIconRes = R.drawable.ic_chevron_right
                ) {
                    showBarcodeBottomSheet(orderDetails.id, barcode)
                }
            }
        }
    }
}
