package com.elsavia.ui.account.purchases.details

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import elsavia.network.models.purchase.BLGDeliveryTypeProduct
import elsavia.network.models.purchase.BLGFilterPurchaseStatus
import elsavia.network.models.purchase.BLGPurchaseDetail
import elsavia.network.models.purchase.BLGPurchaseReturnability
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.ButtonOutline
import com.elsavia.core.ui.compose.designsystem.DSBottomSheet
import com.elsavia.core.ui.compose.designsystem.combo1.order.orderdetails.OrderDetailsBarcodeBottomSheetItem
import com.elsavia.core.ui.compose.designsystem.combo1.order.orderdetails.OrderDetailsBillingAddressItem
import com.elsavia.core.ui.compose.designsystem.combo1.order.orderdetails.OrderDetailsPaymentMethodItem
import com.elsavia.core.ui.compose.designsystem.combo1.order.orderdetails.OrderDetailsSummaryItem
import com.elsavia.data.network.kmm.isKnowType
import com.elsavia.data.tracking.Page
import com.elsavia.ui.account.purchases.list.ReturnInfoBottomSheet
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast

// Scaffold content of the purchase details screen, built for each loading state.
@Composable
private fun PurchaseDetailsScreenContent(
    state: PurchaseDetailsUiState,
    model: PurchaseDetailsViewModel,
    purchaseId: String?,
    initFlag: Boolean?,
    status: BLGFilterPurchaseStatus?,
    barcodeWidth: Int,
    barcodeHeight: Int,
    barcodeSize: Dp,
    contentPadding: PaddingValues,
) {
    // Only the top inset of contentPadding is applied; the bottom and horizontal insets are
    // ignored here.
    Column(modifier = Modifier
        .fillMaxSize()
        .background(MaterialTheme.dsColorsV2.backgroundPrimary)
        .padding(top = contentPadding.calculateTopPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each load state replaces the whole body. ERROR retries by calling init with the same
        // purchaseId, initFlag and status the screen was opened with.
        when(state.apiState) {
            ApiState.LOADING -> ShimmerPurchaseList()
            ApiState.ERROR -> {
                ErrorView(
                    onErrorViewDisplay = { model.trackScreenView(isError = true) },
                    onRetry = { model.init(purchaseId, initFlag, status) },
                )
            }
            ApiState.IDLE -> {
                // Computed once per composition from state.status. It picks between the cancel
                // button and the return button on each card, and it decides whether the footer
                // block is shown at all.
                val isCompleted = state.status == BLGFilterPurchaseStatus.COMPLETED

                // LaunchedEffect keyed on Unit fires once each time the sheet enters composition,
                // not on every recomposition. When returnability goes back to null the effect
                // leaves composition, so the view is tracked again the next time the sheet
                // appears.
                state.returnability?.let {
                    LaunchedEffect(Unit) {
                        model.trackReturnInfoScreenView()
                    }

                    ReturnInfoBottomSheet(
                        returnability = it,
                        onReturnRequest = { model.redirectPurchaseCancelReturn(true) },
                        onClose = {},
                        onMoreInfo = { model.webviewReturnMoreInfo() },
                        onDismissRequest = { model.closeReturnInfoBottomSheet() }
                    )
                }

                // The sheet needs three things: the flag, a non-null barcodePurchaseId and a
                // non-null bitmap. If any is missing, nothing is drawn. generateBarcode runs again
                // on every recomposition while the sheet is open.
                if (state.barcodeBottomSheetState) {
                    state.barcodePurchaseId?.let { barcodePurchaseId ->
                        val bitmap = model.generateBarcode(barcodeWidth, barcodeHeight)

                        bitmap?.let { barcode  ->
                            OrderDetailsBarcodeBottomSheetItem(
                                onDismissRequest = {
                                    model.hideBarcodeBottomSheet()
                                },
                                barcodeBitmap = barcode,
                                barcodePurchaseId = barcodePurchaseId,
                                barcodeSize = barcodeSize
                            )
                        }
                    }
                }

                state.moreOptionsItem?.let { moreOptionsItem ->
                    DSBottomSheet(
                        showNegativeCta = true,
                        onDismissRequest = {
                            model.hideMoreOptionsBottomSheet()
                        },
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = Spacing.XL)
                                .padding(bottom = Spacing.XL),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Row(
                                modifier = Modifier.padding(vertical = Spacing.LG),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                            ) {
                                // weight(1f) gives the name the width left over after the 24dp
                                // close icon, so a long name is ellipsised on one line instead of
                                // pushing the icon off the row.
                                Text(
                                    modifier = Modifier.weight(1f),
                                    text = moreOptionsItem.moreOptionsProduct.name,
                                    color = MaterialTheme.dsColorsV2.textPrimary,
                                    fontSize = FontSize.TEXT_SM,
                                    fontWeight = FontWeight.SemiBold,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )

                                Icon(
                                    painter = painterResource(id = R.drawable.picto_close),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(24.dp)
                                        .clickable { model.hideMoreOptionsBottomSheet() },
                                    tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                                )
                            }

                            Column(
                                verticalArrangement = Arrangement.spacedBy(Spacing.MD),
                            ) {
                                // Actions with a null label, or whose type isKnowType rejects, are
                                // skipped without a placeholder.
                                moreOptionsItem.moreOptionsActionsItem.forEach { item ->
                                    if (item.label != null && item.isKnowType()) {
                                        ActionButton(
                                            item = item,
                                            onNavigate = { path, bundle ->
                                                model.navigate(path, bundle, item)
                                            },
                                            onTrackClickNavigation = { pageType, label, pageViewLabel, chapter1, attr12 ->
                                                model.trackClickNavigation(pageType, label, chapter1, pageViewLabel, attr12)
                                            },
                                            source = Page.PurchaseDetails(),
                                            extras = mapOf("purchase" to moreOptionsItem.moreOptionsPurchase, "product" to moreOptionsItem.moreOptionsProduct),
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.dsColorsV2.backgroundPrimary)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(Spacing.MD),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Nothing is drawn when orderDetails or purchases is null. The first card
                    // rounds only its bottom corners, so it sits flush against the top of the
                    // screen. Every later card is rounded on all four corners.
                    state.orderDetails?.purchases?.forEachIndexed { index, purchase ->
                        Column(modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                MaterialTheme.dsColorsV2.backgroundTertiary,
                                if (index == 0) {
                                    RoundedCornerShape(
                                        bottomEnd = Radius.XL_4,
                                        bottomStart = Radius.XL_4,
                                    )
                                } else {
                                    RoundedCornerShape(Radius.XL_4)
                                }
                            )
                            .padding(Spacing.XL),
                            verticalArrangement = Arrangement.spacedBy(Spacing.MD),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // LocalContext can only be read during composition, so it is captured
                            // here for the click lambdas that download invoices.
                            val context = LocalContext.current

                            PurchaseHeader(
                                isCompleted = isCompleted,
                                isSellerRated = state.isSellerRated,
                                purchase = purchase,
                                evaluateSeller = { model.evaluateSeller() },
                                showBarcodeBottomSheet = { barcode, barcodePurchaseId -> model.showBarcodeBottomSheet(barcode, barcodePurchaseId) },
                                downloadInvoice = { invoices ->
                                    model.downloadInvoice(context, invoices)
                                },
                            )

                            PurchaseBody(
                                isCompleted = isCompleted,
                                purchase = purchase,
                                navigateToLocation = { model.navigateToLocation(it) },
                                redirectProduct = { model.redirectProduct(it) },
                                showMoreOptionsBottomSheet = { actionItems, product, purchaseItem ->
                                    model.showMoreOptionsBottomSheet(
                                        actionItems,
                                        purchaseItem,
                                        product
                                    )
                                },
                                addToCalendar = { model.addToCalendar(it) },
                                trackDeliveryTracking = { model.trackPurchase(it) },
                            )

                            // The new-appointment button appears only when
                            // isLvbAppointmentUpdatable is true for this purchase. This check is
                            // independent of isCompleted.
                            if (purchase.isLvbAppointmentUpdatable()) {
                                ButtonOutline(
                                    modifier = Modifier.fillMaxWidth()
                                        .clip(RoundedCornerShape(Radius.FULL))
                                        .background(MaterialTheme.dsColorsV2.white),
                                    onClick = {
                                        model.redirectToPurchaseUpdateLVB()
                                    },
                                    text = stringResource(R.string.purchase_details_action_ask_new_rdv),
                                )
                            }

                            if (!isCompleted) {
                                // The Box gives the outline button its pill-shaped clip and white
                                // fill. The bottom padding separates it from the next card.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(bottom = Spacing.XL)
                                        .clip(RoundedCornerShape(Radius.FULL))
                                        .background(MaterialTheme.dsColorsV2.white),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    ButtonOutline(
                                        modifier = Modifier.fillMaxWidth(),
                                        onClick = {
                                            if (purchase.isCancelable()) {
                                                // A cancellable purchase is tracked, its id is
                                                // recorded, and then the cancel flow opens. The id
                                                // is set before the redirect is called. A purchase
                                                // that cannot be cancelled sends the user to the FAQ
                                                // instead.
                                                model.trackClickNavigation("annuler_ma_commande")

                                                model.updateCancellableOrReturnPurchaseId(purchase.id)
                                                model.redirectPurchaseCancelReturn(false)
                                            } else {
                                                model.redirectFAQ()
                                            }
                                        },
                                        text = stringResource(id = R.string.purchase_details_cancel),
                                        size = CTASize.LG
                                    )
                                }
                            } else {
                                // The return button appears only for the two ELIGIBLE values. Any
                                // other returnability, including null, shows nothing. The button
                                // passes the purchase's returnability to updateReturnability. The
                                // return info sheet above is shown whenever state.returnability is
                                // non-null.
                                when(purchase.returnability) {
                                    BLGPurchaseReturnability.ELIGIBLE_VIA_CONTACT,
                                    BLGPurchaseReturnability.ELIGIBLE_VIA_WEB,
                                     -> {
                                         Box(
                                             modifier = Modifier
                                                 .fillMaxWidth()
                                                 .padding(bottom = Spacing.XL)
                                                 .clip(RoundedCornerShape(Radius.FULL))
                                                 .background(MaterialTheme.dsColorsV2.white),
                                             contentAlignment = Alignment.TopStart
                                         ) {
                                             ButtonOutline(
                                                 modifier = Modifier.fillMaxWidth(),
                                                 onClick = {
                                                     model.trackClickNavigation("retourner_un_produit")
                                                     model.updateCancellableOrReturnPurchaseId(purchase.id)
                                                     model.updateReturnability(purchase.returnability)
                                                 },
                                                 text = stringResource(id = R.string.purchase_return_info_title),
                                                 size = CTASize.LG
                                             )
                                         }
                                    }
                                    else -> Unit
                                }
                            }
                        }
                    }

                    // Billing address, payment method, summary, footnotes and the help button
                    // appear only for purchases that are not completed. This block rounds only its
                    // top corners.
                    if (!isCompleted) {

                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    MaterialTheme.dsColorsV2.backgroundTertiary, RoundedCornerShape(
                                        topStart = Radius.XL_4,
                                        topEnd = Radius.XL_4
                                    )
                                )
                                .padding(Spacing.XL),
                            verticalArrangement = Arrangement.spacedBy(Spacing.MD),
                            horizontalAlignment = Alignment.Start
                        ) {

                            // Each of these sections is left out when its part of orderDetails is
                            // null.
                            state.orderDetails?.billingAddress?.let {
                                OrderDetailsBillingAddressItem(it)
                            }

                            state.orderDetails?.paymentMethod?.let {
                                // An empty payment method list is also left out, not drawn as an
                                // empty section.
                                if (it.isNotEmpty()) {
                                    OrderDetailsPaymentMethodItem(it)
                                }
                             }

                            state.orderDetails?.summary?.let {
                                OrderDetailsSummaryItem(it)
                            }

                            // This is false when orderDetails or purchases is null, or when no
                            // purchase has a product delivered by mail.
                            val hasPackageWithEmailPromise = state.orderDetails?.purchases?.any { purchase ->
                                // Check if purchase contains any product with email promise
                                purchase.hasEmailPromise()
                            } ?: false
                            if (hasPackageWithEmailPromise) {
                                Text(
                                    modifier = Modifier,
                                    text = stringResource(R.string.purchase_details_footnotes_1),
                                    color = MaterialTheme.dsColorsV2.textPrimary,
                                    fontSize = FontSize.TEXT_XS,
                                )
                            }

                            // Footnote 2 is shown as soon as any purchase has a non-null
                            // buybackPrice, and it is shown only once for the whole order.
                            val hasRecovery = state.orderDetails?.purchases?.any { purchase ->
                                purchase.buybackPrice != null
                            } ?: false
                            if (hasRecovery) {
                                Text(
                                    modifier = Modifier,
                                    text = stringResource(R.string.purchase_details_footnotes_2),
                                    color = MaterialTheme.dsColorsV2.textPrimary,
                                    fontSize = FontSize.TEXT_XS,
                                )
                            }

                            ButtonOutline(
                                modifier = Modifier.fillMaxWidth(),
                                onClick = {
                                    model.redirectContact()
                                },
                                text = stringResource(id = R.string.purchase_details_help),
                                size = CTASize.LG
                            )
                        }
                    }
                }
                // The toast is drawn only in the IDLE state. Closing it is left to the model.
                state.toastData?.let {
                    DSToast(toastData = it) {
                        model.closeToast()
                    }
                }
            }
        }
    }
}

/**
 * True when at least one product's delivery type is MAIL. A null at any step of the chain counts
 * as not MAIL, and an empty product list gives false.
 */
private fun BLGPurchaseDetail.hasEmailPromise(): Boolean {
    return product.firstOrNull { product ->
        val deliveryType = product.purchaseDetailProduct?.deliveryDetail?.deliveryInfo?.deliveryType
        deliveryType == BLGDeliveryTypeProduct.MAIL
    } != null
}
