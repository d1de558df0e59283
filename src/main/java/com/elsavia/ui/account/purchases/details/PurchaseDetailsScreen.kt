/*
 * Shows the details of one order in Jetpack Compose. PurchaseDetailsScreen asks the view model to
 * load the order, collects its uiState, and passes that state to PurchaseDetailsScreenContent
 * along with barcode pixel sizes computed in advance. The content picks one of three views from
 * the API state: a shimmer while loading, an error view with retry, or the details. In the
 * details, nullable or boolean state fields open the return info, barcode and more options sheets
 * and a toast. Each purchase is drawn as a header card, a body, and a cancel or return button, and
 * most user actions are sent back to the view model through callbacks.
 */
package com.elsavia.ui.account.purchases.details

import kotlinx.coroutines.launch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import elsavia.network.models.purchase.BLGFilterPurchaseStatus
import com.elsavia.core.R
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.designsystem.utils.koinFragmentActivityViewModel
import fr.elsavia.designsystem.size.Spacing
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import elsavia.network.models.purchase.BLGDeliveryTypeProduct
import elsavia.network.models.purchase.BLGPurchaseDetail
import elsavia.network.models.purchase.BLGPurchaseReturnability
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
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.LocalClipboard
import elsavia.network.models.purchase.BLGPurchaseInvoice
import elsavia.network.models.purchase.BLGPurchaseOriginType
import com.elsavia.data.network.kmm.format
import com.elsavia.data.utils.format
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import elsavia.network.models.coordinates.BLGCoordinates
import elsavia.network.models.purchase.BLGActionItem
import elsavia.network.models.purchase.BLGHomeDeliveryDetail
import elsavia.network.models.purchase.BLGPurchaseDetailProduct
import elsavia.network.models.purchase.BLGStatusType
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.ContentScale
import elsavia.network.models.purchase.BLGPickupDeliveryDetail
import elsavia.network.models.purchase.BLGProductConditionState
import elsavia.network.models.purchase.BLGSiteDeliveryInfo
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.combo1.order.PurchaseBottomRow
import com.elsavia.data.network.kmm.buildPromiseLabelParts
import fr.elsavia.designsystem.size.Stroke
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import elsavia.network.models.purchase.BLGPurchaseDetailLoyalty
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.foundation.layout.defaultMinSize
import com.elsavia.data.models.bff.sales.OrderDetailsPromisePart
import com.elsavia.core.ui.compose.ShimmerColumn
import elsavia.network.models.purchase.BLGPurchaseDetailService

/**
 * Entry composable for the screen. It starts loading, works out the barcode bitmap size in pixels
 * from the screen width, and wraps the content in a scaffold whose top bar back button calls
 * onBack.
 */
@Composable
fun PurchaseDetailsScreen(
    modifier: Modifier = Modifier,
    purchaseId: String?,
    isParent: Boolean?,
    status: BLGFilterPurchaseStatus?,
    viewModel: PurchaseDetailsViewModel = koinFragmentActivityViewModel(),
    onBack: () -> Unit
) {
    val density = LocalDensity.current
    // The width comes from the current configuration, so a configuration change recomputes this
    // width and both barcode sizes below.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // This width in pixels must match the width given to the barcode sheet below, so the height
    // derived from it keeps the 21:9 ratio.
    val barcodeSize = screenWidth - Spacing.XL
    // roundToPx converts the dp width to whole pixels at the current density, rounding to the
    // nearest integer.
    val barcodeWidthPx = with(density) { barcodeSize.roundToPx() }
    // Barcode keeps a 21:9 ratio
    val barcodeHeightPx = barcodeWidthPx * 9 / 21

    // The effect is keyed on Unit, so init runs once when the screen enters composition. It does
    // not run again if purchaseId, isParent or status change later; the error view's retry is the
    // only other caller of init shown here.
    LaunchedEffect(Unit) { viewModel.init(purchaseId, isParent, status) }
    StatusBarEffect(darkStatusBarIcons = false, darkNavigationBarIcons = true)
    // collectAsStateWithLifecycle collects uiState only while the lifecycle is at least STARTED.
    // Each new state value recomposes the whole content below.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The scaffold's content padding is forwarded to the content, which applies only its top part.
    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Main(
                title = stringResource(id = R.string.purchase_details_title),
                navigationIcon = {
                    Back(onClick = { onBack() })
                }
            )
        }

    ) { contentPadding ->
        PurchaseDetailsScreenContent(
            state = uiState,
            model = viewModel,
            purchaseId = purchaseId,
            initFlag = isParent,
            status = status,
            barcodeWidth = barcodeWidthPx,
            barcodeHeight = barcodeHeightPx,
            barcodeSize = barcodeSize,
            contentPadding = contentPadding,
        )
    }
}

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
    // Only the top of contentPadding is applied, so the content starts below the top bar; any
    // bottom padding the scaffold reports is not used here.
    Column(modifier = Modifier
        .fillMaxSize()
        .background(MaterialTheme.dsColorsV2.backgroundPrimary)
        .padding(top = contentPadding.calculateTopPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each ApiState picks one branch: a shimmer placeholder while loading, an error view whose
        // retry calls init again with the same three arguments, or the full details once idle.
        when(state.apiState) {
            ApiState.LOADING -> ShimmerPurchaseList()
            ApiState.ERROR -> {
                // The error view reports a screen view flagged as an error through
                // trackScreenView.
                ErrorView(
                    onErrorViewDisplay = { model.trackScreenView(errorStatus = true) },
                    onRetry = { model.init(purchaseId, initFlag, status) },
                )
            }
            ApiState.IDLE -> {
                // Completion comes from the loaded state's status, not from the status argument.
                // It drives most branches below: the cancel button, barcode and footer when false;
                // the return button and invoice download when true.
                val isCompleted = state.status == BLGFilterPurchaseStatus.COMPLETED

                // The return info sheet stays shown while state.returnability is non-null. Closing
                // it calls closeReturnInfoBottomSheet, and its three links send the user to the
                // return flow, to contact, or to a more-info web view.
                state.returnability?.let {
                    // This effect is keyed on Unit and sits inside the let block. The pop-in is
                    // therefore tracked once each time the sheet enters composition, not on every
                    // recomposition.
                    LaunchedEffect(Unit) {
                        trackDisplayReturnInfoPopIn(model)
                    }

                    ReturnInfoBottomSheet(
                        returnability = it,
                        onRedirectReturn = { model.redirectPurchaseCancelReturn(true) },
                        onRedirectContactUs = { model.redirectContact() },
                        onClickMoreInfo = { model.webviewReturnMoreInfo() },
                        onClosed = { model.closeReturnInfoBottomSheet() }
                    )
                }

                // The barcode sheet needs three things: the visibility flag, a non-null barcode
                // purchase id, and a bitmap from generateBarcode at the precomputed pixel size. If
                // any is missing, nothing is drawn even though the flag stays set.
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

                // A non-null moreOptionsItem both opens this sheet and supplies its content: the
                // product name as the title and that product's action buttons. Dismissing the
                // sheet and tapping the close icon both call hideMoreOptionsBottomSheet.
                state.moreOptionsItem?.let { moreOptionsItem ->
                    DSBottomSheet(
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
                                // weight(1f) gives the name the width left over after the close
                                // icon. Limiting it to one ellipsized line keeps a long name from
                                // pushing the icon out of the row.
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
                                // Actions with a null label, or whose type fails isKnowType, are
                                // skipped. The sheet can therefore show fewer buttons than the
                                // list holds, or none at all.
                                moreOptionsItem.moreOptionsActionsItem.forEach { item ->
                                    if (item.label != null && item.isKnowType()) {
                                        // Each button gets the purchase and the product as named
                                        // parameters. Navigation goes through model.navigate with
                                        // the clicked action item attached, so the view model
                                        // knows which action started it.
                                        ActionButton(
                                            action = item,
                                            onNavigate = { path, bundle ->
                                                model.navigate(path, bundle, item)
                                            },
                                            onTrackClickNavigation = { pageType, label, pageViewLabel, chapter1, attr12 ->
                                                model.trackClickNavigation(pageType, label, chapter1, pageViewLabel, attr12)
                                            },
                                            page = Page.PurchaseDetails(),
                                            parameters = mapOf("purchase" to moreOptionsItem.moreOptionsPurchase, "product" to moreOptionsItem.moreOptionsProduct),
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // One vertically scrolling column holds every purchase card and the footer, so a
                // long order scrolls as a single page.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.dsColorsV2.backgroundPrimary)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(Spacing.MD),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Purchases render in list order, and a null orderDetails or purchases list
                    // shows no cards. The first card rounds only its bottom corners, leaving its
                    // top edge square; every later card is rounded on all four corners.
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
                            // here for the invoice download lambda, which runs later on click.
                            val context = LocalContext.current

                            // The header's barcode callback passes the order number first and the
                            // barcode second. The lambda given here swaps them, so the view model
                            // receives the barcode first and the number second.
                            PurchaseHeader(
                                isCompleted = isCompleted,
                                isSellerRated = state.isSellerRated,
                                orderDetails = purchase,
                                onClickRateVendor = { model.evaluateSeller() },
                                showBarcodeBottomSheet = { number, barcode -> model.showBarcodeBottomSheet(barcode, number) },
                                onDownloadInvoices = { invoices ->
                                    model.downloadInvoice(context, invoices)
                                },
                            )

                            // The more options callback also reorders its arguments. PurchaseBody
                            // passes actions, product, purchase; the view model receives actions,
                            // purchase, product.
                            PurchaseBody(
                                isCompleted = isCompleted,
                                orderDetailsPurchase = purchase,
                                navigateToLocation = { model.navigateToLocation(it) },
                                onClickRedirectProduct = { model.redirectProduct(it) },
                                onClickShowMoreOptionsBottomSheet = { actionItems, product, purchaseItem ->
                                    model.showMoreOptionsBottomSheet(
                                        actionItems,
                                        purchaseItem,
                                        product
                                    )
                                },
                                onClickAddToCalendar = { model.addToCalendar(it) },
                                onClickTrackPurchase = { model.trackPurchase(it) },
                            )

                            // The new appointment button depends only on
                            // isLvbAppointmentUpdatable, whether or not the purchase is completed.
                            // Its redirect is called without a purchase id.
                            if (purchase.isLvbAppointmentUpdatable) {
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

                            // For a purchase not yet completed there is one cancel button. If the
                            // purchase is cancelable, the click is tracked, the purchase id is
                            // stored, and the cancel-or-return redirect runs with false. Otherwise
                            // the same button opens the FAQ instead.
                            if (!isCompleted) {
                                // The Box draws a white pill-shaped background behind the outline
                                // button. It is clipped to a full radius so its corners follow the
                                // button's shape.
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
                                            if (purchase.isCancelable) {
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
                                // For a completed purchase, a return button appears only for the
                                // two ELIGIBLE returnability values. Every other value falls to
                                // the else branch and shows nothing.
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
                                             // Unlike the cancel path, this click does not
                                             // redirect. It tracks the click, then hands the
                                             // purchase id and its returnability to the view
                                             // model.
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

                    // The footer (billing address, payment method, summary, footnotes and help
                    // button) is shown only while the order is not completed.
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

                            state.orderDetails?.billingAddress?.let {
                                OrderDetailsBillingAddressItem(it)
                            }

                            // An empty payment method value is treated like a null one: the item
                            // is hidden.
                            state.orderDetails?.paymentMethod?.let {
                                if (it.isNotEmpty()) {
                                    OrderDetailsPaymentMethodItem(it)
                                }
                             }

                            state.orderDetails?.summary?.let {
                                OrderDetailsSummaryItem(it)
                            }

                            // Footnote 1 is shown when at least one purchase has a product
                            // delivered by mail. A null orderDetails or purchases list counts as
                            // false.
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

                            // Footnote 2 uses the same rule for any purchase that has a non-null
                            // buybackPrice.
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

                            // The help button calls redirectContact, the same handler as the
                            // return info sheet's contact link.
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
                // The toast is shown whenever toastData is non-null, and its close action calls
                // closeToast.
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
 * Returns true as soon as one product's delivery type is MAIL. A null anywhere along the product,
 * delivery detail and delivery info chain counts as not mail, and an empty product list gives
 * false.
 */
private fun BLGPurchaseDetail.hasEmailPromise(): Boolean {
    return product.firstOrNull { product ->
        val deliveryType = product.purchaseDetailProduct?.deliveryDetail?.deliveryInfo?.deliveryType
        deliveryType == BLGDeliveryTypeProduct.MAIL
    } != null
}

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
    // This scope runs copyPurchaseOrderId and lives only while this header stays in composition.
    val coroutineScope = rememberCoroutineScope()
    // stringResource is composable, so the copied-label text is resolved here during composition
    // and then captured, rather than looked up inside the coroutine.
    val copyOrderIDLabel = stringResource(R.string.purchase_copy_order_id)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.dsColorsV2.white, shape = RoundedCornerShape(Radius.XL))
            .padding(all = Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.LG),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Tapping the order number copies it by calling copyPurchaseOrderId in a coroutine
        // launched from the header's remembered scope, with the clipboard, label and context
        // captured above.
        Lane(
            name = stringResource(R.string.purchase_details_number),
            value = orderDetails.id,
            onClick = {
                coroutineScope.launch {
                    copyPurchaseOrderId(
                        clipboard = clipboard,
                        copiedLabel = copyOrderIDLabel,
                        orderDetails = orderDetails,
                        context = context
                    )
                }
            },
            drawableRes = R.drawable.ic_copy
        )
        HorizontalDivider(
            color = MaterialTheme.dsColorsV2.purple.purple200
        )
        // A null localDate shows an empty value rather than hiding the row.
        Lane(
            name = stringResource(R.string.purchase_details_date),
            value = orderDetails.date.localDate?.format().orEmpty()
        )
        HorizontalDivider(
            color = MaterialTheme.dsColorsV2.purple.purple200
        )
        // The total row and the divider under it appear together, and only when format returns a
        // value. This keeps dividers only between rows that actually exist.
        orderDetails.totalPrice?.format()?.let {
            Lane(
                name = stringResource(R.string.purchase_details_total_price),
                value = it
            )
            HorizontalDivider(
                color = MaterialTheme.dsColorsV2.purple.purple200
            )
        }
        // Marketplace purchases share the online label, and an unknown origin falls back to the
        // store label. The when has no else branch, so a new origin constant would have to be
        // added here.
        Lane(
            name = stringResource(R.string.purchase_details_type),
            value = stringResource(
                when(orderDetails.purchaseOrigin.purchaseType) {
                    BLGPurchaseOriginType.ONLINE, BLGPurchaseOriginType.MKP -> R.string.purchase_details_type_online
                    BLGPurchaseOriginType.STORE, BLGPurchaseOriginType.UNKNOWN__ -> R.string.purchase_details_type_store
                }
            )
        )
        // These rows appear only for marketplace purchases: the seller row when origin is present,
        // then a rating prompt once the purchase is completed and the seller is not yet rated.
        // Each row draws its own divider above itself.
        if (orderDetails.purchaseOrigin.purchaseType == BLGPurchaseOriginType.MKP) {
            orderDetails.purchaseOrigin.origin?.let { origin ->
                HorizontalDivider(
                    color = MaterialTheme.dsColorsV2.purple.purple200
                )
                Lane(
                    name = stringResource(R.string.purchase_details_item_marketplace),
                    value = origin
                )
            }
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
                    Spacer(modifier = Modifier.weight(1f))
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(Spacing.XXS),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Five identical filled stars in a light tint act as a static prompt. The
                        // whole row handles the tap, not each star.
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
        // A completed purchase offers invoice download only when its invoice list is non-empty.
        // Any other purchase offers the barcode sheet only when a barcode exists, so a purchase
        // can show neither button.
        if (isCompleted) {
            orderDetails.invoices?.takeIf { it.isNotEmpty() }?.let { invoices ->
                ButtonRowItem(
                    prefixIconId = R.drawable.ic_file_stroke,
                    textId = R.string.purchase_details_action_download_invoice,
                    suffixIconId = R.drawable.ic_download
                ) {
                    onDownloadInvoices(invoices)
                }
            }
        } else {
            orderDetails.barcode?.let { barcode ->
                ButtonRowItem(
                    prefixIconId = R.drawable.ic_scan_barcode,
                    textId = R.string.purchase_details_scan,
                    suffixIconId = R.drawable.ic_chevron_right
                ) {
                    // The order id goes in as the number and the barcode as the second argument,
                    // matching the callback's parameter names.
                    showBarcodeBottomSheet(orderDetails.id, barcode)
                }
            }
        }
    }
}

// Label on the left, value on the right; the value becomes clickable when onClick is set
// and can be followed by a small tinted icon.
@Composable
private fun Lane(
    name: String,
    value: String,
    onClick: (() -> Unit)? = null,
    drawableRes: Int? = null,
) {
    // The weighted spacer pushes the value group to the trailing edge, while the label keeps its
    // natural width.
    Row(horizontalArrangement = Arrangement.Center) {
        Text(
            text = name,
            fontSize = FontSize.TEXT_SM,
            color = MaterialTheme.dsColorsV2.textSecondary,
            modifier = Modifier
        )
        Spacer(modifier = Modifier.weight(1f))
        // Clipping comes before clickable, so the press feedback follows the small rounded
        // corners. Without onClick, the value group gets no click handling at all.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .clip(RoundedCornerShape(Radius.XS))
                .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        ) {
            Text(
                text = value,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.SemiBold,
                color = MaterialTheme.dsColorsV2.textSecondary,
            )

            // The spacer and icon are added only when drawableRes is set, and the icon takes the
            // same tint as the text.
            drawableRes?.let {
                Spacer(modifier = Modifier.size(Spacing.XS))
                Image(
                    painter = painterResource(id = drawableRes),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.textSecondary),
                )
            }
        }
    }
}

// A row with a prefix icon, a label and a suffix icon that runs onClick when tapped.
@Composable
private fun ButtonRowItem(
    @DrawableRes prefixIconId: Int,
    @StringRes textId: Int,
    @DrawableRes suffixIconId: Int,
    onClick: () -> Unit,
) {
    // clickable sits before padding, so the whole padded row responds to taps, not just its icons
    // and label.
    Row(
        modifier = Modifier
            .background(
                color = MaterialTheme.dsColorsV2.backgroundTertiary,
                shape = RoundedCornerShape(Radius.XL_2),
            )
            .clickable { onClick() }
            .padding(Spacing.XL),
        horizontalArrangement = Arrangement.spacedBy(Spacing.LG),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            modifier = Modifier.size(24.dp),
            painter = painterResource(id = prefixIconId),
            contentDescription = "",
            colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue500),
        )
        // The weighted label fills the width between the two icons, pushing the suffix icon to the
        // end of the row.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(id = textId),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.Bold,
        )
        Image(
            modifier = Modifier.size(24.dp),
            painter = painterResource(id = suffixIconId),
            contentDescription = "",
            colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.textPrimary),
        )
    }
}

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
    // amount counts the purchase's product entries, not their quantities, and is shown in the
    // section heading.
    val amount = orderDetailsPurchase.product.size
    val modifier = Modifier
        .background(MaterialTheme.dsColorsV2.white, RoundedCornerShape(Radius.XL_2))
        .padding(Spacing.XL)

    // The delivery sequence card is skipped entirely when the sequencer has no steps.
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
                // Only the first step that is in progress or in error becomes the current action.
                // Example: A complete with SUCCESS, B in progress, C neither gives [A], B, [C]. A
                // second in-progress step lands in none of the three lists, and neither does a
                // complete step whose state is neither SUCCESS nor ERROR.
                val currentAction = sequences.firstOrNull { sequence ->
                    sequence.isInProgress || sequence.state == BLGStatusType.ERROR
                }
                // Excluding currentAction matters for an ERROR step that is neither complete nor
                // in progress. Without this check, that step would appear both as the current
                // action and as a remaining step.
                val remainingSteps = sequences.filter { sequence ->
                    !sequence.isComplete && !sequence.isInProgress && sequence != currentAction
                }
                Triple(successfulDeliveries, currentAction, remainingSteps)
            }
            DeliverySequence(successfulDeliveries, currentAction, remainingSteps)
        }
    }

    // The products card always renders, so a purchase with no products still shows the heading
    // with a count of 0.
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
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(R.string.purchase_details_delivery_completed_title_2, amount.toString()),
                fontSize = FontSize.TEXT_XS,
                color = MaterialTheme.dsColorsV2.textPrimary,
            )
        }
        Spacer(modifier = Modifier.size(Spacing.XS))
        // purchaseDetailProduct can be null and is passed on unchanged, because
        // PurchaseDetailsItem takes a nullable product and guards each field itself.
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
        // Loyalty blocks and then service blocks come after all product cards, each in product
        // order, rather than beside the product they belong to.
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

// Card for one purchased item: status badges, product header, delivery promise,
// delivery details and the related action buttons.
@Composable
private fun PurchaseDetailsItem(
    isCompleted: Boolean,
    detail: BLGPurchaseDetail,
    product: BLGPurchaseDetailProduct?,
    origin: BLGPurchaseOriginType,
    navigateToLocation: (BLGCoordinates) -> Unit,
    onClickRedirectProduct: (String) -> Unit,
    onClickShowMoreOptionsBottomSheet: (
        List<BLGActionItem>,
        BLGPurchaseDetailProduct,
        BLGPurchaseDetail,
    ) -> Unit,
    onClickAddToCalendar: (BLGHomeDeliveryDetail) -> Unit,
    onClickTrackPurchase: (String) -> Unit,
) {
    val colorOutline = MaterialTheme.dsColorsV2.purple.purple200
    val shape = RoundedCornerShape(Radius.XL_2)
    // The border is applied first and then the click handler; padding is added later on the
    // Column, so the whole bordered card, padding included, is tappable. Clicks are wired only
    // when the product has an id and is published. The remembered lambda is rebuilt only when the
    // callback or the product changes.
    val modifier = Modifier
        .border(Stroke.SMALL, colorOutline, shape)
        .then(
            if (product?.id != null && product.isPublished)
                Modifier.clickable(
                    onClick = remember(onClickRedirectProduct, product) {
                        { product.id?.let { onClickRedirectProduct(it) } }
                    }
                )
            else
                Modifier
        )

    Column(
        modifier = modifier
            .padding(Spacing.XL),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The badges are aligned to the top end of a full-width box, so they sit at the
            // trailing edge above the product row.
            Row(
                modifier = Modifier.align(Alignment.TopEnd),
                horizontalArrangement = Arrangement.spacedBy(Spacing.XS),
                verticalAlignment = Alignment.Top,
            ) {
                // INFO shares the default blue, so only CANCELLED, WARNING and SUCCESS get their
                // own colour.
                val color = when (product?.status?.statusType) {
                    BLGStatusType.CANCELLED -> MaterialTheme.dsColorsV2.error.error200
                    BLGStatusType.WARNING -> MaterialTheme.dsColorsV2.orange.orange400
                    BLGStatusType.INFO -> MaterialTheme.dsColorsV2.lagoonBlue.lagoonBlue200
                    BLGStatusType.SUCCESS -> MaterialTheme.dsColorsV2.success.success200
                    else -> MaterialTheme.dsColorsV2.lagoonBlue.lagoonBlue200
                }
                Text(
                    text = product?.status?.label.toString(),
                    modifier = Modifier
                        .background(
                            color = color,
                            shape = RoundedCornerShape(Radius.XS)
                        )
                        .padding(
                            horizontal = Spacing.XS,
                            vertical = Spacing.XXS
                        ),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.SMALL_1,
                    fontWeight = FontWeight.SemiBold
                )
                // An incident badge is added whenever the marketplace incident has an opening
                // reason code. It uses the same error colour as a cancelled status.
                if (product?.mkpOpenedIncident?.openingReasonCode != null) {
                    Text(
                        text = stringResource(id = R.string.purchase_incident_in_progress),
                        modifier = Modifier
                            .background(
                                color = MaterialTheme.dsColorsV2.error.error200,
                                shape = RoundedCornerShape(Radius.XS)
                            )
                            .padding(
                                horizontal = Spacing.XS,
                                vertical = Spacing.XXS
                            ),
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.SMALL_1,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }
        Spacer(modifier = Modifier.size(Spacing.MD))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A null imgUrl shows the fallback drawable. Unlike the loyalty and service images, no
            // error drawable is set. ContentScale.Inside only scales down, so small images keep
            // their own size.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(product?.imgUrl)
                    .crossfade(true)
                    .fallback(R.drawable.ic_placeholder_home)
                    .build(),
                contentDescription = "",
                modifier = Modifier
                    .width(72.dp)
                    .padding(Spacing.MD),
                contentScale = ContentScale.Inside,
            )
            Spacer(modifier = Modifier.size(Spacing.XL))
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = product?.name.toString(),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_XS,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
                Spacer(modifier = Modifier.size(Spacing.XXS))
                // The condition line appears only for orders not yet completed and for conditions
                // other than NEW. It puts the enum constant's name into the refurbished string.
                if (!isCompleted) {
                    product?.productCondition?.let { productCondition ->
                        if (productCondition.state != BLGProductConditionState.NEW) {
                            Text(
                                text = stringResource(
                                    id = R.string.purchase_details_item_refurbished,
                                    productCondition.state.name,
                                ),
                                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue600,
                                fontSize = FontSize.TEXT_XS,
                            )
                            Spacer(modifier = Modifier.size(Spacing.XXS))
                        }
                    }
                }
                // Quantity, amount and warranty lines each appear only when their field is
                // non-null; amount and warranty bring their own spacer above.
                product?.quantity?.let {
                    Text(
                        text = stringResource(
                            id = R.string.purchases_list_articles_qty,
                            it
                        ),
                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue600,
                        fontSize = FontSize.TEXT_XS,
                    )
                }
                product?.amount?.let {
                    Spacer(modifier = Modifier.size(Spacing.XXS))
                    Text(
                        text = it.format(),
                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue600,
                        fontSize = FontSize.TEXT_XS,
                    )
                }
                // A warranty date whose localDate is null still shows the line, with an empty
                // date.
                product?.warrantyEndDate?.let {
                    Spacer(modifier = Modifier.size(Spacing.XXS))
                    Text(
                        text = stringResource(
                            id = R.string.purchase_details_warranty,
                            it.localDate?.format() ?: "",
                        ),
                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue600,
                        fontSize = FontSize.TEXT_XS,
                    )
                }
            }
        }
        // The more options row needs a non-null product with at least one action. Its lambda is
        // remembered, keyed on the callback, the product and the purchase, so it is rebuilt only
        // when one of them changes.
        if (product != null && !product.actions.isNullOrEmpty()) {
            HorizontalDivider(
                modifier = Modifier.padding(vertical = Spacing.XL),
                thickness = Stroke.SMALL,
                color = MaterialTheme.dsColorsV2.purple.purple200
            )
            PurchaseBottomRow(
                iconId = R.drawable.ic_more_options,
                textId = R.string.more_infos_text,
                onClick = remember(onClickShowMoreOptionsBottomSheet, product, detail) {
                    { onClickShowMoreOptionsBottomSheet(product.actions, product, detail) }
                }
            )
        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (!isCompleted) {
                // Promise text and commissioning lines are limited to orders not yet completed.
                // buildPromiseLabelParts turns the promise into parts, and subText becomes the
                // optional line under them.
                product?.deliveryDetail?.promise?.let { promise ->
                    val lstLabels = promise.buildPromiseLabelParts()
                    PromiseItem(lstLabels, promise.subText)
                    Spacer(modifier = Modifier.size(Spacing.MD))
                }

                // Each commissioning entry becomes a bullet line. For example, entries a and b
                // give "• a", a line break, then "• b".
                if (!product?.commissioning.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.size(Spacing.MD))
                    Text(
                        text = product?.commissioning?.joinToString(
                            separator = "\n• ",
                            prefix = "• "
                        ).toString(),
                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue600,
                        fontSize = FontSize.TEXT_XS,
                    )
                }
            }
            Spacer(modifier = Modifier.size(Spacing.MD))
            product?.deliveryDetail?.deliveryInfo?.let { deliveryInfo ->
                val provider = deliveryInfo.provider
                // Each branch needs both the matching delivery type and that provider's detail.
                // Any other type, such as MAIL, or a missing detail draws no delivery block. The
                // tracking button further down depends only on urlTracker.
                when {
                    deliveryInfo.deliveryType == BLGDeliveryTypeProduct.HOME && provider?.homeDeliveryDetail != null -> {
                        val homeDeliveryDetail = provider.homeDeliveryDetail as BLGHomeDeliveryDetail
                        DeliveryHome(homeDelivery = homeDeliveryDetail)
                        Spacer(modifier = Modifier.size(Spacing.XL))
                        // The calendar button is limited to ONLINE and STORE origins and needs a
                        // known delivery date. A null date makes the let return null, which fails
                        // the == true check.
                        if (
                            (origin == BLGPurchaseOriginType.ONLINE || origin == BLGPurchaseOriginType.STORE) &&
                            provider.homeDeliveryDetail?.deliveryDate?.localDate?.let {
                                it < Clock.System.todayIn(TimeZone.currentSystemDefault())
                            } == true
                        ) {
                            // The click lambda is remembered per home delivery detail and
                            // callback, so the button keeps the same lambda across recompositions.
                            ButtonPrimary(
                                modifier = Modifier.fillMaxWidth(),
                                text = stringResource(id = R.string.purchase_details_action_add_calendar),
                                onClick = remember(homeDeliveryDetail, onClickAddToCalendar) {
                                    { onClickAddToCalendar(homeDeliveryDetail) }
                                },
                            )
                            Spacer(modifier = Modifier.size(Spacing.XL))
                        }
                    }
                    // The store block also receives navigateToLocation, which its navigation
                    // button calls with the site's coordinates.
                    deliveryInfo.deliveryType == BLGDeliveryTypeProduct.STORE && provider?.siteDeliveryInfo != null -> {
                        val siteDeliveryInfo = provider.siteDeliveryInfo as BLGSiteDeliveryInfo
                        DeliveryStore(details = siteDeliveryInfo, navigateToLocation)
                    }
                    deliveryInfo.deliveryType == BLGDeliveryTypeProduct.PICKUP && provider?.pickupDeliveryDetail != null -> {
                        val pickUpDeliveryDetail = provider.pickupDeliveryDetail as BLGPickupDeliveryDetail
                        DeliveryPickupPoint(pickupDelivery = pickUpDeliveryDetail)
                    }
                }
            }
        }
        // The tracking button appears for any delivery type as soon as urlTracker is set, whether
        // or not the purchase is completed.
        product?.deliveryDetail?.deliveryInfo?.urlTracker?.let {
            ButtonOutline(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.purchase_details_action_track_delivery),
                onClick = remember(it, onClickTrackPurchase) { { onClickTrackPurchase(it) } },
            )
            Spacer(modifier = Modifier.size(Spacing.XL))
        }
    }
}

// Loyalty block of the purchase details: the club image, the loyalty name and the amount.
@Composable
private fun PurchaseLoyalty(loyalty: BLGPurchaseDetailLoyalty) {
    Column(
        modifier = Modifier
            .border(
                Stroke.SMALL,
                MaterialTheme.dsColorsV2.purple.purple200,
                RoundedCornerShape(Radius.XL_2),
            )
            .padding(Spacing.XL),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The club picto is shown both when imgUrl is null and when loading fails.
            AsyncImage(
                model = ImageRequest
                    .Builder(LocalContext.current)
                    .data(loyalty.imgUrl)
                    .crossfade(true)
                    .fallback(R.drawable.loyalty_picto_club_plus)
                    .error(R.drawable.loyalty_picto_club_plus)
                    .build(),
                contentDescription = "",
                modifier = Modifier
                    .size(116.dp)
                    .padding(Spacing.MD),
                contentScale = ContentScale.Inside,
            )
            Spacer(modifier = Modifier.size(Spacing.XL))
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = loyalty.name,
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_XS,
                )
                Spacer(modifier = Modifier.size(Spacing.XXS))
                // The amount line appears only when amount is non-null, formatted by the same
                // format extension used for product amounts.
                loyalty.amount?.let {
                    Spacer(modifier = Modifier.size(Spacing.XXS))
                    Text(
                        text = it.format(),
                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue600,
                        fontSize = FontSize.TEXT_XS,
                    )
                }
            }
        }
    }
}

// Store pickup block: store name with an optional navigation button, opening hours,
// the collector and the contact phone number.
@Composable
private fun DeliveryStore(
    details: BLGSiteDeliveryInfo,
    navigateToLocation: (BLGCoordinates) -> Unit,
) {
    // Both children carry weight 0.5. When the site has no location the button is absent, so the
    // label column, as the only weighted child, takes all the remaining width.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Column(Modifier.weight(0.5f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = stringResource(R.string.purchase_details_delivery_store),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = details.label,
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM
            )
        }

        Spacer(Modifier.size(Spacing.MD))

        details.siteAddress.location?.let { location ->
            ButtonPrimary(
                modifier = Modifier.weight(0.5f),
                size = CTASize.SM,
                text = stringResource(R.string.purchase_details_delivery_store_navigation_button),
                onClick = { navigateToLocation(location) }
            )
        }
    }

    Spacer(Modifier.size(Spacing.MD))

    // Opening hours are passed on here without a null check. In DeliveryPickupPoint they are shown
    // only when present.
    OpeningHours(details.siteOpeningHours)

    details.collectedBy?.let { collectedBy ->
        Spacer(Modifier.size(Spacing.MD))
        CollectedBy(collectedBy)
    }

    details.contactPhoneNumber?.let { contactNumber ->
        Spacer(Modifier.size(Spacing.MD))
        // The SMS hint reads: the first string, the phone number in bold, then the second string,
        // with a single space added on each side of the number.
        Text(
            modifier = Modifier
                .background(MaterialTheme.dsColorsV2.blue.blue100, shape = RoundedCornerShape(Radius.XL_2))
                .padding(Spacing.XL),
            text = buildAnnotatedString {
                append(stringResource(R.string.purchase_details_delivery_store_sms_1))
                append(" ")
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(contactNumber)
                }
                append(" ")
                append(stringResource(R.string.purchase_details_delivery_store_sms_2))
            },
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_XS
        )
    }
}

/**
 * Pickup point block: a bold title, a three-line address built from the label and pickup address,
 * then optional opening hours and collector, each with a small spacer above.
 */
@Composable
private fun DeliveryPickupPoint(pickupDelivery: BLGPickupDeliveryDetail) {
    Text(
        text = stringResource(id = R.string.purchase_details_delivery_pickup_point),
        fontSize = FontSize.TEXT_XS,
        fontWeight = FontWeight.Bold,
        color = MaterialTheme.dsColorsV2.textPrimary,
    )
    val pickupPointAddress = pickupDelivery.let { purchase ->
        with(purchase) {
            // Null address parts become empty strings. A missing street still leaves an empty
            // middle line, and a missing postal code leaves a leading space on the last line.
            label + "\n" +
                    pickupAddress.streetAddress.orEmpty() + "\n" +
                    pickupAddress.postalCode.orEmpty() + " " + pickupAddress.addressLocality.orEmpty()
        }
    }
    Text(
        text = pickupPointAddress,
        color = MaterialTheme.dsColorsV2.textPrimary,
        fontSize = FontSize.TEXT_XS,
    )
    pickupDelivery.pickupOpeningHours?.let {
        Spacer(modifier = Modifier.size(Spacing.XS))
        OpeningHours(it)
    }
    pickupDelivery.collectedBy?.let {
        Spacer(modifier = Modifier.size(Spacing.XS))
        CollectedBy(it)
    }
}

/**
 * Home delivery block: a bold title, the carrier name, then a three-line recipient address.
 */
@Composable
private fun DeliveryHome(homeDelivery: BLGHomeDeliveryDetail) {
    Text(
        text = stringResource(id = R.string.purchase_details_delivery_home),
        fontSize = FontSize.TEXT_XS,
        fontWeight = FontWeight.Bold,
        color = MaterialTheme.dsColorsV2.textPrimary,
    )
    Text(
        homeDelivery.carrierName,
        color = MaterialTheme.dsColorsV2.textPrimary,
        fontSize = FontSize.TEXT_XS,
    )
    val pickupPointAddress = homeDelivery.let { purchase ->
        with(purchase) {
            // The first line is given name, a space, then family name; if both are null it is a
            // single space. Null street, postal code or locality become empty strings, as in the
            // pickup block.
            address.givenName.orEmpty() + " " + address.familyName.orEmpty() + "\n" +
                    address.streetAddress.orEmpty() + "\n" +
                    address.postalCode.orEmpty() + " " + address.addressLocality.orEmpty()
        }
    }
    Text(
        text = pickupPointAddress,
        color = MaterialTheme.dsColorsV2.textPrimary,
        fontSize = FontSize.TEXT_XS,
    )
}

@Composable
private fun PromiseItem(
    promiseBeforeShipping: List<OrderDetailsPromisePart>,
    promiseDateAfterShipping: String?
) {
    // The parts are appended in order into one annotated string, so the promise renders as a
    // single Text with some parts highlighted.
    val annotatedString = buildAnnotatedString {
        promiseBeforeShipping.forEach { part ->
            // Focused parts are highlighted in the success color
            if (part.isFocused) {
                // Example: after an unfocused "Delivered ", length is 10. A focused "tomorrow"
                // then spans 10 to 18, and only that range gets the success colour, larger size
                // and semi-bold weight, overriding the Text defaults below.
                val start = length
                append(part.text)
                addStyle(
                    style = SpanStyle(
                        color = MaterialTheme.dsColorsV2.success.success700,
                        fontSize = FontSize.TEXT_SM,
                        fontWeight = FontWeight.SemiBold,
                    ),
                    start = start,
                    end = length,
                )
            } else {
                append(part.text)
            }
        }
    }

    Text(
        text = annotatedString,
        color = MaterialTheme.dsColorsV2.textPrimary,
        fontSize = FontSize.TEXT_SM,
    )
    // subText, when present, goes on its own smaller line under the promise.
    promiseDateAfterShipping?.let {
        Spacer(modifier = Modifier.size(Spacing.XS))
        Text(
            text = it,
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_XS,
        )
    }
}

@Composable
private fun CollectedBy(collectedBy: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(id = R.string.purchase_details_delivery_store_customer),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_XS,
            fontWeight = FontWeight.SemiBold
        )
        // The weighted spacer pushes the collector's name to the trailing edge of the row.
        Spacer(modifier = Modifier.weight(1F).defaultMinSize(minWidth = Spacing.MD))
        Text(
            text = collectedBy,
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_XS,
            fontWeight = FontWeight.SemiBold
        )
    }
}

// Loading placeholder for the purchase list, a scrollable column of shimmer rows.
@Composable
private fun ShimmerPurchaseList() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.dsColorsV2.backgroundTertiary)
            .padding(top = Spacing.XL)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(Spacing.MD),
    ) {
        // Three placeholder rows of 275 dp each stand in for purchase cards while loading.
        ShimmerColumn(itemCount = 3, itemHeight = 275.dp)
    }
}

// Forwards a product's actions, together with the product and its purchase, to the given handler.
private fun purchaseDetailsItemAction(
    bind: (Any?, BLGPurchaseDetailProduct, BLGPurchaseDetail) -> Unit,
    blgPurchaseDetailProduct: BLGPurchaseDetailProduct,
    blgPurchaseDetail: BLGPurchaseDetail
) {
    bind(blgPurchaseDetailProduct.actions, blgPurchaseDetailProduct, blgPurchaseDetail)
}

// Bordered card showing a service's image, name and optional amount.
@Composable
private fun PurchaseService(blgPurchaseDetailService: BLGPurchaseDetailService) {
    // The border is drawn before the padding, so the padding sits inside the bordered card.
    Column(
        modifier = Modifier.border(
            Stroke.SMALL,
            MaterialTheme.dsColorsV2.purple.purple200,
            RoundedCornerShape(Radius.XL)
        ).padding(Spacing.XL),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            val context = LocalContext.current
            // The same image rules as the loyalty block apply: the service picto replaces a null
            // URL or a failed load.
            val imgRequest = ImageRequest.Builder(context)
                .data(blgPurchaseDetailService.imgUrl)
                .crossfade(true)
                .fallback(R.drawable.picto_service)
                .error(R.drawable.picto_service)
                .build()
            AsyncImage(
                model = imgRequest,
                contentDescription = "",
                modifier = Modifier.width(80.dp).padding(Spacing.MD),
                contentScale = ContentScale.Inside
            )
            Spacer(modifier = Modifier.size(Spacing.XL))
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                content = {
                    Text(
                        text = blgPurchaseDetailService.name,
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.TEXT_XS,
                    )
                    Spacer(modifier = Modifier.size(Spacing.XXS))
                    blgPurchaseDetailService.amount?.let {
                        // The amount line is added only when amount is non-null, formatted like
                        // product and loyalty amounts.
                        Spacer(modifier = Modifier.size(Spacing.XXS))
                        Text(
                            text = it.format(),
                            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue600,
                            fontSize = FontSize.TEXT_XS,
                        )
                    }
                }
            )
        }
    }
}
