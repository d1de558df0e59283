/*
 * Renders the product sheet home screen in Jetpack Compose: a scaffold with a top bar hosts a
 * layout that shows a skeleton, the product content or an error view, chosen by the API state in
 * the UI state. All data comes in through ProductSheetUiState. Every user action goes back either
 * to ProductSheetViewModel or to a callback passed in from above. These callbacks are handed on by
 * position from ProductHomeScreen to ProductHomeLayout to ProductHomeContent. The content builds a
 * LazyColumn of sections, and several item builders write their measured height into one shared
 * map from which a scroll distance is derived. Dialogs, bottom sheets, toasts and the cart sticker
 * sit in the same Box; boolean flags in the state show them, and closing them calls the view model
 * with false.
 */
package com.elsavia.ui.article.productsheet.home

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.elsavia.core.ui.compose.BottomSheetCart
import com.elsavia.core.ui.compose.BottomSheetCreateAlert
import com.elsavia.core.ui.compose.CartSticker
import com.elsavia.core.ui.compose.PriceTypeDialog
import com.elsavia.core.ui.compose.PromiseEstimationExplanationBottomSheet
import fr.elsavia.designsystem.size.Spacing
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.data.models.catalog.AppleCarePlusServices
import com.elsavia.data.models.catalog.AppleCarePlusServicesChoice
import com.elsavia.data.models.catalog.ElsaviaProduct
import com.elsavia.data.models.catalog.InsuranceServicePlan
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.catalog.ProductSummary
import com.elsavia.data.models.media.MediaItem
import com.elsavia.data.models.product.reco.EMarketingSlot
import com.elsavia.data.models.rest.catalog.product.review.ProductReview
import com.elsavia.ui.article.productsheet.ProductSheetUiState
import com.elsavia.ui.article.productsheet.ProductSheetViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ErrorView
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast
import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.onGloballyPositioned
import com.elsavia.ui.article.productsheet.home.sections.ProductSectionComposeBundle
import com.elsavia.ui.article.productsheet.home.sections.ProductSectionInfoRecommendation
import com.elsavia.ui.article.productsheet.home.sections.ProductSectionReviews
import com.elsavia.ui.article.productsheet.home.sections.ProductSectionSuggestedBundles
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.elsavia.core.R
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.RecommendedProductsSummary
import fr.elsavia.designsystem.size.FontSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.elsavia.core.ui.compose.designsystem.DSBottomSheet
import com.elsavia.data.models.graphql.type.ProductDocumentType
import fr.elsavia.designsystem.size.Radius
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import com.elsavia.core.ui.compose.designsystem.SkeletonHeight
import com.elsavia.core.ui.compose.designsystem.SkeletonRectangle
import com.elsavia.core.ui.compose.designsystem.SkeletonWidth
import com.elsavia.core.ui.compose.designsystem.SkeletonWording


/**
 * Entry composable for the product home. It owns only the top bar (back, search, wishlist) and the
 * loading trigger. Everything below the bar is delegated to ProductHomeLayout, which reads the
 * same state and view model.
 */
@Composable
fun ProductHomeScreen(
    state: ProductSheetUiState,
    viewModel: ProductSheetViewModel,
    onDismissClick: () -> Unit,
    onProductReviewClick: (ProductBase) -> Unit,
    openGallery: (Int) -> Unit,
    onShareClick: (Product) -> Unit,
    onCharacteristicsClick: () -> Unit,
    onServicesClick: (Product) -> Unit,
    onVideoClick: (MediaItem) -> Unit,
    onPresentationClick: () -> Unit,
    onWarrantyInfoClicked: (manufacturer: String, productFamily: String) -> Unit,
    onInsuranceServiceDisplay: (List<InsuranceServicePlan>, InsuranceServicePlan?, Boolean) -> Unit,
    onAppleCarePlusDisplay: (AppleCarePlusServices, AppleCarePlusServicesChoice?, Boolean) -> Unit,
    onPromiseMoreInfoClick: (Boolean, Boolean, ElsaviaProduct) -> Unit,
    onProductReviewsClick: (ProductSummary) -> Unit,
    onReviewClicked: (ProductReview, manufacturer: String) -> Unit,
    onPhotoClick: (Int) -> Unit,
    onBundlesClick: () -> Unit,
    onRefurbishedInfoClick: () -> Unit,
    onOtherOffersClick: () -> Unit,
    onPrivateCopyClick: () -> Unit,
    onClubPlusClick: () -> Unit,
    onStickersClick: () -> Unit,
    onProductRecoClick: (ProductBase, EMarketingSlot) -> Unit,
    redirectToClub: () -> Unit,
    onBoxContentClick: () -> Unit,
    onBundlesDetailClick: (Product) -> Unit,
) {
    // Same effect as the call in ProductHomeLayout: light status bar icons (false) and dark
    // navigation bar icons (true), passed here by position.
    StatusBarEffect(false, true)
    // Local copy used only as the LaunchedEffect key; the check inside reads state.product again.
    val product = state.product

    // Loads the extra product data once a product is available
    LaunchedEffect(product) {
        // The key is null until a product arrives, so the first run does nothing. The effect
        // restarts each time the product value changes, so loadAdditionalData runs again for every
        // new non-null product.
        if(state.product != null) {
            // Only the trigger is here; what is loaded and where it lands in the state is up to
            // the view model.
            viewModel.loadAdditionalData()
        }
    }
    // The content receives every callback by position. Many of them share the () -> Unit type, so
    // a swapped argument would still compile but wire the wrong action. The order here must follow
    // ProductHomeLayout's parameters, not this function's. The scaffold padding is passed
    // on so the content can be laid out clear of the top bar.
    BLGScaffold(
        topBar = {
            DSTopBar.Main(
                title = "",
                navigationIcon = {
                    Back(onClick = { onDismissClick() })
                },
                actions = listOf(
                    { Search(onClick = { viewModel.search() }) },
                    { WishlistPage(onClick = { viewModel.redirectWishlist() }) }
                )
            )
        },
    ) { paddingValues ->
        ProductHomeLayout(
            state,
            viewModel,
            onProductReviewClick,
            onReviewClicked,
            onPhotoClick,
            openGallery,
            onCharacteristicsClick,
            onServicesClick,
            onVideoClick,
            onPresentationClick,
            onWarrantyInfoClicked,
            onInsuranceServiceDisplay,
            onAppleCarePlusDisplay,
            onProductReviewsClick,
            onPromiseMoreInfoClick,
            onBundlesClick,
            onRefurbishedInfoClick,
            onOtherOffersClick,
            onPrivateCopyClick,
            onClubPlusClick,
            onShareClick,
            onStickersClick,
            onProductRecoClick,
            redirectToClub,
            onBoxContentClick,
            onBundlesDetailClick,
            paddingValues
        )
    }
}



// Body of the product home screen: wishlist toast, status bar effect and the content for each API state.
// The callbacks are forwarded as they are to ProductHomeContent.
@Composable
fun ProductHomeLayout(
    state: ProductSheetUiState,
    model: ProductSheetViewModel,
    callback1: (ProductBase) -> Unit,
    callback2: (ProductReview, String) -> Unit,
    callback3: (Int) -> Unit,
    callback4: (Int) -> Unit,
    callback5: () -> Unit,
    callback6: (Product) -> Unit,
    callback7: (MediaItem) -> Unit,
    callback8: () -> Unit,
    callback9: (String, String) -> Unit,
    callback10: (List<InsuranceServicePlan>, InsuranceServicePlan?, Boolean) -> Unit,
    callback11: (AppleCarePlusServices, AppleCarePlusServicesChoice?, Boolean) -> Unit,
    callback12: (ProductSummary) -> Unit,
    callback13: (Boolean, Boolean, ElsaviaProduct) -> Unit,
    callback14: () -> Unit,
    callback15: () -> Unit,
    callback16: () -> Unit,
    callback17: () -> Unit,
    callback18: () -> Unit,
    callback19: (Product) -> Unit,
    callback20: () -> Unit,
    callback21: (ProductBase, EMarketingSlot) -> Unit,
    callback22: () -> Unit,
    callback23: () -> Unit,
    onBundleClick: (Product) -> Unit,
    contentPadding: PaddingValues,
) {
    // Only the top inset from the scaffold is applied, so content starts below the top bar. The
    // bottom edge is left to the content, where the list adds its own bottom padding and the cart
    // sticker is aligned.
    Box(
        modifier = Modifier
            .background(MaterialTheme.dsColorsV2.white)
            .fillMaxSize()
            .padding(top = contentPadding.calculateTopPadding()),
        contentAlignment = Alignment.TopStart,
    ) {

        // Display Toaster on Top of the screen
        state.toastContent?.let {
            // Wishlist toast, shown while state.toastContent is non-null. Tapping the link records
            // true and runs the action carried by the content, but does not clear it. Closing
            // records false and sets the content to null, which removes this toast on the next
            // recomposition.
            DSToast(
                modifier = Modifier
                    .statusBarsPadding()
                    .zIndex(1f),
                toastData = ToastData(
                    type = ToastType.Success,
                    duration = ToastDuration.Short,
                    message = it.message,
                    linkTextId = it.link,
                    onLinkClicked = {
                        model.trackWishlistClick(true)
                        it.action.invoke()
                    },
                ),
                onClose = {
                    model.trackWishlistClick(false)
                    model.changeToastContent(null)
                },
            )
        }

        // force status bar update on product screen
        if (state.updateStatusBarColor) {
            // Runs only while the flag in the state is true.
            StatusBarEffect(darkStatusBarIcons = false, darkNavigationBarIcons = true)
            // The flag is reset from composition. Once the state reflects false, this block is
            // skipped, so the effect is not re-requested on every recomposition.
            model.updateStatusBarColor(false)
        }

        // LOADING shows the skeleton and IDLE shows the product content. Any other value falls to
        // the error view, whose retry reloads the product from scratch.
        when (state.apiState) {
            // The skeleton fills the whole area below the top bar.
            ApiState.LOADING -> {
                Box(
                    Modifier
                        .fillMaxSize(),
                ) {
                    SkeletonLoader()
                }

            }

            // The argument order follows ProductHomeContent. ProductHomeLayout's callbacks 1–23
            // map, in order, to ProductHomeScreen's names from onProductReviewClick to
            // onBoxContentClick. The two exceptions are inserted lambdas: the buy-back handler
            // after callback12, and the bundle detail lambda at the end.
            ApiState.IDLE -> {
                ProductHomeContent(
                    model,
                    state,
                    callback1,
                    callback2,
                    callback3,
                    callback4,
                    callback5,
                    callback6,
                    callback7,
                    callback8,
                    callback9,
                    callback10,
                    callback11,
                    callback12,
                    {
                        // The Boolean picks the tracked action. For example, true gives action
                        // "modifier" and false gives "estimer", both on route
                        // "card-estimation-rachat". Tracking happens before the webview is
                        // requested.
                        model.trackNavigation(
                            route = "card-estimation-rachat",
                            action = if (it) "modifier" else "estimer",
                        )
                        // The webview is requested only when a product is present; with no
                        // product, only the tracking call is made.
                        state.product?.let { product -> model.loadBuyBackWebview(product) }
                    },
                    callback13,
                    callback14,
                    callback15,
                    callback16,
                    callback17,
                    callback18,
                    callback19,
                    callback20,
                    callback21,
                    callback22,
                    callback23,
                    { bundle -> onBundleClick(bundle) },
                )
            }

            else -> {
                // Each time the error view reports it is displayed, a screen view is tracked with
                // true. Retry calls loadProduct, which is expected to move apiState away from this
                // branch.
                ErrorView(
                    onErrorViewDisplay = {
                        model.trackScreenView(true)
                    },
                    onRetry = {
                        model.loadProduct()
                    },
                )
            }
        }
    }

}



/**
 * Product sheet home content. It lays out the product sections in a LazyColumn, records each
 * section's height so the collections section knows the scroll position, and overlays the toast,
 * dialogs, bottom sheets and cart sticker. Nothing is drawn while the state has no product.
 */
@Composable
@Suppress("LongMethod", "LongParameterList")
fun ProductHomeContent(
    viewModel: ProductSheetViewModel,
    state: ProductSheetUiState,
    onProductReviewClick: (ProductBase) -> Unit,
    onReviewClicked: (ProductReview, String) -> Unit,
    onPhotoClick: (Int) -> Unit,
    openGallery: (Int) -> Unit,
    onCharacteristicsClick: () -> Unit,
    onServicesClick: (Product) -> Unit,
    onVideoClick: (MediaItem) -> Unit,
    onPresentationClick: () -> Unit,
    onWarrantyInfoClicked: (String, String) -> Unit,
    onInsuranceServiceDisplay: (List<InsuranceServicePlan>, InsuranceServicePlan?, Boolean) -> Unit,
    onAppleCarePlusDisplay: (AppleCarePlusServices, AppleCarePlusServicesChoice?, Boolean) -> Unit,
    onProductReviewsClick: (ProductSummary) -> Unit,
    onBuyBackClicked: (Boolean) -> Unit,
    onPromiseMoreInfoClick: (isCC: Boolean, isPresta: Boolean, product: ElsaviaProduct) -> Unit,
    onBundlesClick: () -> Unit,
    onRefurbishedInfoClick: () -> Unit,
    onOtherOffersClick: () -> Unit,
    onPrivateCopyClick: () -> Unit,
    onClubPlusClick: () -> Unit,
    onShareClick: (Product) -> Unit,
    onStickersClick: () -> Unit,
    onProductRecoClick: (ProductBase, EMarketingSlot) -> Unit,
    redirectToClub: () -> Unit,
    onBoxContentClick: () -> Unit,
    onBundlesDetailClick: (Product) -> Unit,
) {
    // Reopens the alert sheet that was shown before the state was saved.
    LaunchedEffect(key1 = state.showAlertFromSavedState) {
        if (state.showAlertFromSavedState) {
            viewModel.launchAlertBottomSheet()
        }
    }

    // One list state is shared by the LazyColumn, scrolledState, currentScroll and the auto-scroll
    // effect below. Recreating it would reset the scroll position and all three derivations.
    val listState = rememberLazyListState()
    val context = LocalContext.current
    // True once the first item has scrolled out of view.
    val scrolledState = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    // Measured height of each section, keyed by the slot each item builder writes.
    val heights = remember { mutableStateMapOf<Int, Int>() }
    // Scroll distance from the top of the list: heights of the items above plus the offset in the
    // first visible one.
    val currentScroll = remember {
        // Example: with firstVisibleItemIndex 2, heights[0] = 400, heights[1] = 300 and an offset
        // of 50, the value is 400 + 300 + 50 = 750. A key with no entry adds 0, so a section that
        // has not been measured yet counts as zero height.
        derivedStateOf {
            (0 until listState.firstVisibleItemIndex).sumOf { heights[it] ?: 0 } +
                listState.firstVisibleItemScrollOffset
        }
    }

    // Keyed on the requested distance. A new non-null value starts a scroll, and clearing it to
    // null restarts the effect with nothing to do.
    LaunchedEffect(key1 = state.shouldScrollPosition) {
        state.shouldScrollPosition?.let {
            // The scroll is relative to the current position, in pixels, not an absolute index.
            // The call suspends until the animation ends.
            listState.animateScrollBy(value = it.toFloat())
            // The clear runs only after the animation completes. If the key changes mid-animation,
            // this coroutine is cancelled and the clear for the old value is skipped.
            viewModel.clearShouldScroll()
        }
    }

    // All remembers and effects sit above this return. They keep their state while the product is
    // null, and a pending scroll request is still handled.
    val product = state.product ?: return

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The XL_7 bottom padding leaves room after the last section, and the cart sticker is
        // drawn over the bottom of the same Box. Items are spaced by XXS.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(bottom = Spacing.XL_7),
            verticalArrangement = Arrangement.spacedBy(Spacing.XXS),
        ) {
            // Each section is its own item, so firstVisibleItemIndex counts sections. The heights
            // map is shared with the section builders so currentScroll can sum what they measured.
            item {
                productSectionPresentationItem(
                    product, viewModel, state, onProductReviewClick, onPrivateCopyClick, openGallery,
                    onWarrantyInfoClicked, onOtherOffersClick, onShareClick, onRefurbishedInfoClick,
                    redirectToClub, heights,
                )
            }
            // Current offers section, with the stickers callback and the shared heights map.
            item { productCurrentOffersItem(viewModel, state, onStickersClick, heights) }
            // Key points section; characteristics and video clicks go straight to the callbacks
            // from above.
            item { productKeyPointsItem(product, onCharacteristicsClick, onVideoClick, viewModel, heights) }
            // The item exists only when a collection has more than one value; null collections
            // give no item. For example, collections whose value lists have sizes 1 and 2 pass the
            // check. When the item is absent, every later section moves up one list index.
            if (product.collections?.any { it.values.size > 1 } == true) {
                // currentScroll is passed as a State object, so the collection section reads the
                // latest value whenever it uses it rather than a copy taken now.
                item { productCollectionItem(product, viewModel, heights, currentScroll) }
            }
            // Insurance and promise section. It also receives the buy-back lambda built in
            // ProductHomeLayout.
            item {
                productInsurancePromiseItem(
                    product, state, viewModel, onInsuranceServiceDisplay, onAppleCarePlusDisplay,
                    onBuyBackClicked, onPromiseMoreInfoClick, onClubPlusClick, heights,
                )
            }
            // Info and recommendation section; see productHomeContentItem7.
            item {
                productHomeContentItem7(
                    viewModel, product, state, onCharacteristicsClick, onPresentationClick,
                    onServicesClick, onProductRecoClick, onBoxContentClick, heights,
                )
            }
            // Reviews section; see productHomeContentItem8.
            item { productHomeContentItem8(product, state, viewModel, onProductReviewClick, onReviewClicked, onPhotoClick, heights) }
            // Comparator section; context is read once above with LocalContext and passed down.
            item { productHomeContentItem9(viewModel, state, onProductReviewsClick, context, heights) }
            // Suggested bundles section; see productHomeContentItem10.
            item { productHomeContentItem10(state, onBundlesClick, onBundlesDetailClick, viewModel, heights) }
            // Composed bundle section, always the last item in the list.
            item { productHomeContentItem11(product, state, viewModel, heights) }
        }

        // This toast is driven by state.toastData and is separate from the wishlist toastContent
        // shown in ProductHomeLayout. Closing it asks the view model to hide it.
        state.toastData?.let { toastData ->
            DSToast(
                modifier = Modifier.padding(vertical = Spacing.MD),
                toastData = toastData,
                onClose = { viewModel.hideToast() },
            )
        }

        // Items 7, 10 and 11 all open this dialog with changePriceDialogState(true). The price
        // type always comes from product.leadOffer.
        if (state.showPriceDialog) {
            PriceTypeDialog(
                priceType = product.leadOffer.price.priceType,
                onDismiss = { viewModel.changePriceDialogState(false) },
            )
        }

        // Shown while the flag is true; the dialog itself closes it from both dismiss and row
        // taps.
        if (state.showDocumentationDialog) {
            DocumentationDialog(viewModel, state)
        }

        // Shown while the flag is true; the dialog receives the view model and state directly.
        if (state.showMarketPlaceWarrantyDialog) {
            MarketPlaceWarrantyDialog(viewModel, state)
        }

        // Confirmation before deleting a buy-back estimation; see BuyBackConfirmationDialog.
        if (state.showBuyBackConfirmationDialog) {
            BuyBackConfirmationDialog(viewModel)
        }

        // Cart sheet. Visibility changes, cart navigation, product opening, adding a recommended
        // item and webview loads all go to the view model.
        if (state.showCartBottomSheet) {
            BottomSheetCart(
                cartBottomSheetState = state.cartBottomSheetState,
                recommendedPushs = state.recommendedPushs,
                errorMessageStringId = state.errorMessageStringId,
                changeCartBottomSheetVisibility = { viewModel.changeCartBottomSheetVisibility(it) },
                goToCart = { viewModel.goToCart() },
                openProduct = { viewModel.openProduct(it) },
                addItemProductRecoToCart = { viewModel.addItemProductRecoToCart(it) },
                loadWebview = { viewModel.loadWebview(it) },
            )
        }

        // Restock alert sheet. Closing calls onClosedAlertBottomSheet and then hides the sheet.
        // Adding a recommended product passes true as the second argument, unlike the cart sheet's
        // call. Creating an alert goes through productHomeContentAlertEmail so the current offer
        // id is attached.
        if (state.alertBottomSheet.showAlertBottomSheet) {
            BottomSheetCreateAlert(
                defaultEmail = state.alertBottomSheet.defaultUserEmail,
                alertBottomSheetState = state.alertBottomSheet.alertBottomSheetState,
                onClosedClick = {
                    viewModel.onClosedAlertBottomSheet()
                    viewModel.showAlertBottomSheet(false)
                },
                onTermsClick = { viewModel.openUrl(it) },
                onPrivacyClick = { viewModel.openUrl(it) },
                emailChange = { viewModel.emailIsValid(it) },
                emailAlertIsValid = state.alertBottomSheet.emailAlertIsValid,
                openProduct = { viewModel.openProduct(it) },
                recommendedPushs = state.recommendedPushs,
                alertToastData = state.alertBottomSheet.alertToastData,
                registeringAlert = state.alertBottomSheet.registeringAlert,
                onAddToCart = { viewModel.addItemProductRecoToCart(it, true) },
                onClickCreateAlert = { email -> productHomeContentAlertEmail(viewModel, state, email) },
                onRetryClick = { viewModel.findAlertRecommendation() },
                trackErrorPopinAlertDisplay = { viewModel.trackAlertBottomSheet(true) },
            )
        }

        // The trailing lambda is the sheet's close handler, which resets the flag.
        if (state.showPromiseEstimationExplanation) {
            PromiseEstimationExplanationBottomSheet {
                viewModel.showPromiseEstimationExplanation(false)
            }
        }

        // Drawn last, with zIndex 1, so it stays above the list. The offer falls back to
        // product.leadOffer when the state holds none. The price is shown only once the first item
        // is scrolled out of view. The displayed price is asked for again from the view model on
        // each recomposition.
        CartSticker(
            modifier = Modifier
                .zIndex(1f)
                .align(Alignment.BottomCenter),
            offer = state.offer ?: product.leadOffer,
            leadPromise = state.leadPromise,
            priceVisibility = scrolledState.value,
            displayedPrice = viewModel.getTotalPrice(),
            canSubscribeRestockAlert = product.availability?.canSubscribeRestockAlert == true,
            onAddToCartClick = { offer -> productHomeContentAddOfferToCart(viewModel, state, offer) },
            onCreateAlertClick = { viewModel.launchAlertBottomSheet() },
        )
    }
}

/**
 * Builds the info and recommendation section. It measures itself into heights[5] and opens the
 * documentation or price dialogs through the view model. The services row is shown only when some
 * sorted category has at least one service.
 */
@Composable
private fun LazyItemScope.productHomeContentItem7(
    model: ProductSheetViewModel,
    product: Product,
    state: ProductSheetUiState,
    onCharacteristicsClick: () -> Unit,
    onPresentationClick: () -> Unit,
    onServicesClick: (Product) -> Unit,
    onProductClick: (ProductBase, EMarketingSlot) -> Unit,
    onBoxContentClick: () -> Unit,
    heights: SnapshotStateMap<Int, Int>,
) {
    // True when at least one sorted service category holds a service
    val hasServices = model.sortServices(product.services?.categories)
        .map { it.services }
        .flatten()
        .isNotEmpty()

    // Every layout pass overwrites slot 5 with this section's height in pixels, which updates
    // currentScroll.
    val infoModifier = Modifier.onGloballyPositioned { cord ->
        heights[5] = cord.size.height
    }
    // The documents click opens the dialog before tracking "documents". The price click only flips
    // the dialog flag.
    ProductSectionInfoRecommendation(
        infoModifier,
        product = product,
        showServiceItem = hasServices,
        slot = state.recommendations?.eMarketingSlot1,
        onCharacteristicsClick = onCharacteristicsClick,
        onPresentationClick = onPresentationClick,
        onDocumentsClick = {
            model.changeDocumentationDialogState(true)
            model.trackNavigation("documents")
        },
        onServicesClick = onServicesClick,
        onProductClick = onProductClick,
        onShowPriceTypeDialog = {
            model.changePriceDialogState(true)
        },
        onBoxContentClick = onBoxContentClick,
    )
}

/**
 * Builds the reviews section and records its height in slot 6. Titles and texts for the overview
 * come from the view model on each composition.
 */
@Composable
private fun LazyItemScope.productHomeContentItem8(
    product: Product,
    state: ProductSheetUiState,
    model: ProductSheetViewModel,
    onGoToReviewsClick: (ProductBase) -> Unit,
    onReviewClicked: (ProductReview, String) -> Unit,
    onPhotoClick: (Int) -> Unit,
    heights: SnapshotStateMap<Int, Int>,
) {
    // Every layout pass writes this section's pixel height into slot 6.
    val moduleIsrcModifier = Modifier.onGloballyPositioned { cord ->
        heights[6] = cord.size.height
    }

    // The review-list, single-review and photo callbacks are forwarded unchanged.
    ProductSectionReviews(
        moduleIsrcModifier,
        product = product,
        titlesList = model.getReviewsOverviewTitlesList(),
        textsList = model.getReviewsOverviewTextsList(),
        productReviewsOverview = state.productReviewsOverview,
        onGoToReviewsClick = onGoToReviewsClick,
        onReviewClicked = onReviewClicked,
        onPhotoClick = onPhotoClick,
    )
}

/**
 * Wraps ProductComparator as a list item and records its height in slot 7 through the modifier it
 * passes in.
 */
@Composable
private fun LazyItemScope.productHomeContentItem9(
    model: ProductSheetViewModel,
    state: ProductSheetUiState,
    onProductReviewsClick: (ProductSummary) -> Unit,
    context: Context,
    heights: SnapshotStateMap<Int, Int>,
) {
    // Height is stored only if ProductComparator applies the given modifier to its layout.
    ProductComparator(
        viewModel = model,
        state = state,
        onProductReviewsClick = onProductReviewsClick,
        context = context,
        modifier = Modifier.onGloballyPositioned { cord ->
            heights[7] = cord.size.height
        },
    )
}

/**
 * Builds the suggested bundles section and records its height in slot 8. A null bundle list
 * becomes an empty list.
 */
@Composable
private fun LazyItemScope.productHomeContentItem10(
    state: ProductSheetUiState,
    onBundlesClick: () -> Unit,
    onBundleClick: (Product) -> Unit,
    model: ProductSheetViewModel,
    heights: SnapshotStateMap<Int, Int>,
) {
    // Adding a bundle to the cart uses the bundle's own lead offer, pimId and components, not
    // those of the main product.
    ProductSectionSuggestedBundles(
        modifier =
            Modifier.onGloballyPositioned { cord ->
                heights[8] = cord.size.height
            },
        bundles = state.productBundles ?: emptyList(),
        onBundlesClick = onBundlesClick,
        onBundleClick = { bundle -> onBundleClick(bundle) },
        onAddToCartClick = { bundle ->
            model.addItemToCart(
                bundle,
                bundle.leadOffer,
                bundle.pimId,
                bundle.bundleComponents,
            )
        },
        onShowPriceTypeDialog = {
            model.changePriceDialogState(true)
        },
    )
}

/**
 * Builds the composed bundle section for the main product and records its height in slot 9.
 */
@Composable
private fun LazyItemScope.productHomeContentItem11(
    product: Product,
    state: ProductSheetUiState,
    model: ProductSheetViewModel,
    heights: SnapshotStateMap<Int, Int>,
) {
    // Opening a suggested product is tracked first through productHomeContentRecoClick. Adding to
    // the cart goes through productHomeContentAddBundleToCart, which drops the main product from
    // the list.
    ProductSectionComposeBundle(
        modifier = Modifier.onGloballyPositioned { cord ->
            heights[9] = cord.size.height
        },
        mainProduct = product,
        promise = state.leadPromise,
        bundleSlot = state.recommendations?.bundleSlot,
        navigationToProduct = { bundle ->
            productHomeContentRecoClick(model, state, bundle)
        },
        addToCart = { productHomeContentAddBundleToCart(model, product, it) },
        onShowPriceTypeDialog = {
            model.changePriceDialogState(true)
        },
    )
}



// Click and callback helpers for the product home content, and the
// buy-back confirmation dialog.

private fun productHomeContentRecoClick(
    model: ProductSheetViewModel,
    state: ProductSheetUiState,
    product: RecommendedProductsSummary,
) {
    // The click is tracked before the product opens. The same id fills both productId and sourceId, and
    // widgetId falls back to an empty string when there are no recommendations or no bundle slot.
    model.trackRecommendationClick(
        productId = product.id,
        sourceId = product.id,
        widgetId = state.recommendations?.bundleSlot?.widgetId.orEmpty(),
    )
    model.openProduct(product.id)
}

/**
 * Adds the main product with its lead offer and pimId, passing the bundle content as extra items.
 * Any entry whose id equals the main pimId is dropped so the main product is not added twice.
 * Example: ids [P1, A, B] with pimId P1 give [A, B].
 */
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

/**
 * Registers a restock alert for the given email. The offer id in the state is converted to a
 * String before it is sent.
 */
private fun productHomeContentAlertEmail(
    model: ProductSheetViewModel,
    state: ProductSheetUiState,
    email: String,
) {
    model.registerAlertEmail(email, state.offerId.toString())
}

/**
 * Called only from the CartSticker, which is composed after the null check on state.product. The
 * offer chosen on the sticker is used instead of the lead offer, and no bundle components are
 * passed.
 */
private fun productHomeContentAddOfferToCart(
    model: ProductSheetViewModel,
    state: ProductSheetUiState,
    offer: MerchantOffer,
) {
    model.addItemToCart(
        state.product as ProductBase,
        offer,
        state.product.pimId,
    )
}

/**
 * Yes/no dialog for removing the buy-back estimation. Back press, a tap outside and "no" only hide
 * it. "yes" hides it and then asks the view model to delete the estimation.
 */
@Composable
fun BuyBackConfirmationDialog(viewModel: ProductSheetViewModel) {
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
                            // The dialog is hidden first, so it closes whatever the deletion does.
                            viewModel.changeBuyBackConfirmationDialogVisibility(false)
                            viewModel.deleteBuyBackEstimation()
                        }
                        .padding(Spacing.MD),
                    fontSize = FontSize.TEXT_MD,
                )
            }
        }
    }
}



// Bottom sheet listing the product documents; tapping one closes the sheet and opens its PDF.
@Composable
fun DocumentationDialog(
    viewModel: ProductSheetViewModel,
    state: ProductSheetUiState
) {
    // skipPartiallyExpanded opens the sheet fully at once. A system dismiss resets the same flag
    // that ProductHomeContent checks.
    DSBottomSheet(skipPartiallyExpanded = true, onDismissRequest = {
        viewModel.changeDocumentationDialogState(false)
    }, content = {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(shape = RoundedCornerShape(Radius.XL))
                    .background(MaterialTheme.dsColorsV2.white)
                    .padding(start = Spacing.XL, end = Spacing.XL, bottom = Spacing.XL),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.product_documents),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.MD, bottom = Spacing.LG),
                fontSize = FontSize.TEXT_MD,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                color = MaterialTheme.dsColorsV2.textPrimary,
            )

            // With null documents, only the title is shown. Each document becomes one tappable
            // row.
            state.documents?.forEach { document ->
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .clip(shape = RoundedCornerShape(Radius.XL))
                            .clickable {
                                // The sheet closes on every tap, and a PDF opens only when the
                                // document has a URL. A row with no URL therefore just closes the
                                // sheet.
                                viewModel.changeDocumentationDialogState(false)
                                document.documentUrl?.let {
                                    viewModel.showPdf(it)
                                }
                            }
                            .padding(vertical = Spacing.XL),
                    horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.picto_pdf),
                        modifier = Modifier.height(24.dp),
                        contentDescription = null,
                        tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                    )
                    // Known document types map to a string resource. Other types, or a null type,
                    // give an empty label while the row stays visible and tappable.
                    Text(
                        text =
                            document.documentType?.let {
                                when (it) {
                                    ProductDocumentType.NOTICE -> stringResource(R.string.product_notice)
                                    ProductDocumentType.DURABILITY_INDEX -> stringResource(R.string.product_durability)
                                    ProductDocumentType.PRODUCT_FICHE -> stringResource(R.string.product_fiche)
                                    ProductDocumentType.UE_PRODUCT_FICHE -> stringResource(R.string.product_eu_fiche)
                                    ProductDocumentType.REPARABILITY_INDEX -> stringResource(R.string.product_repairability)
                                    ProductDocumentType.STARTING_GUIDE -> stringResource(R.string.product_starting_guide)
                                    else -> ""
                                }
                            } ?: "",
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.TEXT_SM,
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.picto_chevron),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp),
                        tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                    )
                }
            }
        }
    })
}



// Skeleton placeholder screen for the product sheet home.
// It draws the loading layout as nested columns and rows of skeleton blocks.
@Composable
private fun SkeletonLoader() {
    // Loading placeholder shaped like the screen. A dark scrollable column holds a white header
    // card with rounded bottom corners, then two purple cards and a final white card, all built
    // from skeleton text and rectangle blocks.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.dsColorsV2.deepBlue.deepBlue800)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier
                .background(
                    color = MaterialTheme.dsColorsV2.white,
                    shape = RoundedCornerShape(
                        bottomEnd = Radius.XL_4,
                        bottomStart = Radius.XL_4,
                    ),
                )
                .padding(Spacing.LG),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                SkeletonWording(width = SkeletonWidth.SMALL)
                SkeletonWording(width = SkeletonWidth.MEDIUM)
            }

            Spacer(modifier = Modifier.size(Spacing.XS))

            SkeletonWording(width = SkeletonWidth.SMALL)

            Spacer(modifier = Modifier.size(Spacing.XS))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                SkeletonWording(width = SkeletonWidth.SMALL)
                SkeletonWording(width = SkeletonWidth.SMALL)
            }

            Spacer(modifier = Modifier.size(Spacing.MD))

            SkeletonRectangle(height = SkeletonHeight.MEDIUM)
            Spacer(modifier = Modifier.size(Spacing.LG))
            SkeletonRectangle(height = SkeletonHeight.VERY_LARGE)

            Spacer(modifier = Modifier.size(Spacing.MD))

            SkeletonRectangle(height = SkeletonHeight.SMALL)

            Spacer(modifier = Modifier.size(Spacing.MD))

            SkeletonWording(width = SkeletonWidth.SMALL)
            // Three rows of paired text blocks, each preceded by an MD spacer.
            repeat(3) {
                Spacer(modifier = Modifier.size(Spacing.MD))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    SkeletonWording(width = SkeletonWidth.MEDIUM)
                    SkeletonWording(width = SkeletonWidth.MEDIUM)
                }
            }
        }

        Spacer(modifier = Modifier.size(Spacing.XXS))
        // Two identical purple cards, each followed by an XXS gap.
        repeat(2) {
            Column(
                modifier = Modifier
                    .background(
                        color = MaterialTheme.dsColorsV2.purple.purple100,
                        shape = RoundedCornerShape(Radius.XL_4),
                    )
                    .padding(Spacing.LG),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                SkeletonWording(width = SkeletonWidth.MEDIUM)
                Spacer(modifier = Modifier.size(Spacing.MD))
                SkeletonRectangle(height = SkeletonHeight.SMALL)
                Spacer(modifier = Modifier.size(Spacing.XXS))
                SkeletonRectangle(height = SkeletonHeight.SMALL)
            }
            Spacer(modifier = Modifier.size(Spacing.XXS))
        }

        Column(
            modifier = Modifier
                .background(
                    color = MaterialTheme.dsColorsV2.white,
                    shape = RoundedCornerShape(Radius.XL_4),
                )
                .padding(Spacing.LG),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Two repeats of a row pair and two rectangles, each separated by XS spacers.
            repeat(2) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    SkeletonWording(width = SkeletonWidth.MEDIUM)
                    SkeletonWording(width = SkeletonWidth.MEDIUM)
                }

                Spacer(modifier = Modifier.size(Spacing.XS))
                SkeletonRectangle(height = SkeletonHeight.SMALL)
                Spacer(modifier = Modifier.size(Spacing.XS))
                SkeletonRectangle(height = SkeletonHeight.SMALL)
                Spacer(modifier = Modifier.size(Spacing.XS))
            }

            Spacer(modifier = Modifier.size(Spacing.MD))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                SkeletonWording(width = SkeletonWidth.MEDIUM)
                SkeletonWording(width = SkeletonWidth.MEDIUM)
            }
            Spacer(modifier = Modifier.size(Spacing.XS))
            SkeletonRectangle(height = SkeletonHeight.SMALL)
            Spacer(modifier = Modifier.size(Spacing.XS))
        }
    }
}


