/*
 * Renders the product sheet of a bundle: a top bar, then a loader, an error view with retry, or
 * the scrolling sheet, depending on the API state. BundleHomeScreen picks one of these and passes
 * its navigation callbacks down. BundleHomeContent builds a Box around one LazyColumn, with the
 * toast, dialogs, cart bottom sheet and cart sticker layered over it. The list holds the main
 * product's presentation, offers and promise sections, then a title, then one BundleDetailItem
 * block per entry of bundleComponents, each headed by a row of anchors. Dialog and sheet
 * visibility is read from state flags, and the callbacks ask ProductSheetViewModel to change them.
 */
package com.elsavia.ui.article.productsheet.bundle

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.zIndex
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.BottomSheetCart
import com.elsavia.core.ui.compose.CartSticker
import com.elsavia.core.ui.compose.CircularLoader
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.PriceTypeDialog
import com.elsavia.core.ui.compose.PromiseEstimationExplanationBottomSheet
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.data.models.catalog.ElsaviaProduct
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.media.MediaItem
import com.elsavia.data.models.product.reco.EMarketingSlot
import com.elsavia.ui.article.productsheet.ProductSheetUiState
import com.elsavia.ui.article.productsheet.ProductSheetViewModel
import com.elsavia.ui.article.productsheet.home.sections.ProductSectionCurrentOffers
import com.elsavia.ui.article.productsheet.home.sections.ProductSectionInfoRecommendation
import com.elsavia.ui.article.productsheet.home.sections.ProductSectionInsurancePromise
import com.elsavia.ui.article.productsheet.home.sections.ProductSectionKeyPoints
import com.elsavia.ui.article.productsheet.home.sections.ProductSectionPresentation
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast
import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType

/**
 * Top-level entry point of the bundle sheet. onDismissClick is used only by the back button; every
 * other callback is passed unchanged to BundleHomeContent.
 */
@Composable
fun BundleHomeScreen(
    state: ProductSheetUiState,
    viewModel: ProductSheetViewModel,
    onDismissClick: () -> Unit,
    onShareClick: (Product) -> Unit,
    onProductReviewClick: (product: ProductBase) -> Unit,
    openGallery: (Int) -> Unit,
    onStickersClick: () -> Unit,
    openGalleryBundleItem: (List<MediaItem>, Int) -> Unit,
    onCharacteristicsClick: (Product) -> Unit,
    onWarrantyInfoClicked: (title: String, link: String) -> Unit,
    onPresentationClick: (Product) -> Unit,
    onPrivateCopyClick: () -> Unit,
    onClubPlusClick: () -> Unit,
    onPromiseMoreInfoClick: (
        isCtaFullServiceEnabled: Boolean,
        isPromiseBannerA: Boolean,
        product: ElsaviaProduct
    ) -> Unit,
    onServicesClick: (Product) -> Unit,
    redirectToClub: () -> Unit,
    onBoxContentClick: () -> Unit,
) {
    // Light icons on the status bar and dark icons on the navigation bar while this screen is
    // composed.
    StatusBarEffect(darkStatusBarIcons = false, darkNavigationBarIcons = true)
    // Read once per composition and used as the effect key, so the effect below restarts only when
    // the state holds a different product.
    val product = state.product

    // Runs loadAdditionalData once for each distinct non-null product. When the product turns from
    // null to a value the key changes, so the call happens as soon as the product arrives. A null
    // product launches the effect but skips the call.
    LaunchedEffect(key1 = product) {
        if (state.product != null) {
            viewModel.loadAdditionalData()
        }
    }

    // The top bar has an empty title. Back calls the caller, while search and wishlist go straight
    // to the view model.
    BLGScaffold(
        topBar = {
            DSTopBar.Main(
                title = "",
                navigationIcon = {
                    Back(
                        onClick = { onDismissClick() }
                    )
                },
                actions = listOf(
                    {
                        Search(
                            onClick = { viewModel.search() }
                        )
                    },
                    {
                        WishlistPage(
                            onClick = { viewModel.redirectWishlist() }
                        )
                    },
                ),
            )
        },
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .background(MaterialTheme.dsColorsV2.white)
                .fillMaxSize()
                .padding(top = contentPadding.calculateTopPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // LOADING shows a centred loader and IDLE shows the sheet. Every other ApiState value
            // falls through to the error view.
            when (state.apiState) {
                ApiState.LOADING -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.dsColorsV2.white),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularLoader()
                    }
                }

                ApiState.IDLE -> {
                    // The sheet can still render nothing if the product is null, because
                    // BundleHomeContent returns early in that case.
                    BundleHomeContent(
                        viewModel = viewModel,
                        state = state,
                        onProductReviewClick = onProductReviewClick,
                        onShareClick = onShareClick,
                        openGallery = openGallery,
                        onStickersClick = onStickersClick,
                        openGalleryBundleItem = openGalleryBundleItem,
                        onCharacteristicsClick = onCharacteristicsClick,
                        onPresentationClick = onPresentationClick,
                        onWarrantyInfoClicked = onWarrantyInfoClicked,
                        onPrivateCopyClick = onPrivateCopyClick,
                        onClubPlusClick = onClubPlusClick,
                        onPromiseMoreInfoClick = onPromiseMoreInfoClick,
                        onServicesClick = onServicesClick,
                        redirectToClub = redirectToClub,
                        onBoxContentClick = onBoxContentClick,
                    )
                }

                else -> {
                    // Retry reloads the product. Showing the error sends an error screen-view
                    // event and reloads nothing.
                    ErrorView(
                        onErrorViewDisplay = { viewModel.trackScreenView(true) },
                        onRetry = { viewModel.loadProduct() },
                    )
                }
            }
        }
    }
}

/**
 * Draws the sheet content from the state. Every later use of state.product!! in this function
 * relies on the null check below having passed in the same composition.
 */
@Composable
fun BundleHomeContent(
    viewModel: ProductSheetViewModel,
    state: ProductSheetUiState,
    onProductReviewClick: (product: ProductBase) -> Unit,
    onShareClick: (Product) -> Unit,
    openGallery: (Int) -> Unit,
    onStickersClick: () -> Unit,
    openGalleryBundleItem: (List<MediaItem>, Int) -> Unit,
    onCharacteristicsClick: (Product) -> Unit,
    onPresentationClick: (Product) -> Unit,
    onWarrantyInfoClicked: (title: String, link: String) -> Unit,
    onPrivateCopyClick: () -> Unit,
    onClubPlusClick: () -> Unit,
    onPromiseMoreInfoClick: (
        isCtaFullServiceEnabled: Boolean,
        isPromiseBannerA: Boolean,
        product: ElsaviaProduct
    ) -> Unit,
    onServicesClick: (Product) -> Unit,
    redirectToClub: () -> Unit,
    onBoxContentClick: () -> Unit,
) {
    // Remembered here so that the scroll effect and the sticky-price check both read the same list
    // position.
    val listState = rememberLazyListState()
    // Placed before the product null check, so a toast still appears when there is no product.
    // Tapping the link runs the toast's own action and then tracks the click as true. Closing
    // tracks false and clears the content, which removes the toast at the next state update.
    state.toastContent?.let {
        DSToast(
            modifier = Modifier.zIndex(1f),
            toastData = ToastData(
                type = ToastType.Success,
                duration = ToastDuration.Long,
                message = it.message,
                linkTextId = it.link,
            ) {
                it.action()
                viewModel.trackWishlistClick(true)
            },
            onClose = {
                viewModel.trackWishlistClick(false)
                viewModel.changeToastContent(null)
            },
        )
    }
    // With no product, only the toast can be shown; the list, dialogs and sticker are all skipped.
    if (state.product == null) return
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Opened from each component block's price-type link. It shows the main product's lead
        // offer price type, not the component's own, and dismissing it clears the flag.
        if (state.showPriceDialog) {
            PriceTypeDialog(
                priceType = state.product!!.leadOffer.price.priceType,
                onDismiss = { viewModel.changePriceDialogState(false) },
            )
        }
        // Opened by the estimation link in the promise section and closed through its own onClose.
        if (state.showPromiseEstimationExplanation) {
            PromiseEstimationExplanationBottomSheet(
                onClose = { viewModel.showPromiseEstimationExplanation(false) },
            )
        }
        // Keyed on the requested position, so it scrolls once for each new value. Clearing the
        // request afterwards sets the key back to null, and the effect then does nothing. Without
        // the clear, asking for the same position again would not change the key and would not
        // scroll.
        LaunchedEffect(
            key1 = state.shouldScrollPosition,
        ) {
            state.shouldScrollPosition?.run {
                listState.animateScrollToItem(this)
                viewModel.clearShouldScroll()
            }
        }
        // Item order is fixed. Presentation is at index 0, offers at 1, promise at 2, the title at
        // 3, and the first component block at 4. The bottom padding leaves XL_7 of space below the
        // last item, where the sticker is aligned.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxSize()
                .background(MaterialTheme.dsColorsV2.backgroundPrimary),
            state = listState,
            contentPadding = PaddingValues(bottom = Spacing.XL_7),
        ) {
            // Index 0 is the only item that hides the sticker price while it is the first visible
            // item.
            item {
                // On the main product, sharing and club redirection are live. Other offers,
                // refurbished info and the brand search are no-ops.
                ProductSectionPresentation(
                    viewModel = viewModel,
                    product = state.product!!,
                    isAllOffersRefurbished = viewModel.isAllOffersRefurbished(state.product!!),
                    state = state,
                    openGallery = openGallery,
                    onPrivateCopyClick = onPrivateCopyClick,
                    onProductReviewClick = onProductReviewClick,
                    onWarrantyInfoClicked = onWarrantyInfoClicked,
                    onOtherOffersClick = {},
                    onShareClick = onShareClick,
                    onBrandClick = {},
                    onRefurbishedInfoClick = {},
                    redirectToClub = redirectToClub,
                )
                // Each top section ends with the same XXS gap.
                Spacer(Modifier.height(Spacing.XXS))
            }
            // Offers of the main product, where the sticker action comes from the caller.
            item {
                ProductSectionCurrentOffers(
                    viewModel = viewModel,
                    state = state,
                    onStickersClick = onStickersClick,
                )
                Spacer(Modifier.height(Spacing.XXS))
            }
            // The three ignored callbacks take their arguments and drop them.
            item {
                // Insurance, AppleCare+ and buy-back callbacks are no-ops on a bundle sheet. Only
                // promise info, estimation details and club are handled.
                ProductSectionInsurancePromise(
                    state = state,
                    product = state.product!!,
                    viewModel = viewModel,
                    onInsuranceServiceDisplay = { _, _, _ -> },
                    onAppleCarePlusDisplay = { _, _, _ -> },
                    onBuyBackClicked = { _ -> },
                    onPromiseMoreInfoClick = onPromiseMoreInfoClick,
                    onEstimationExplanationClick = { viewModel.showPromiseEstimationExplanation(true) },
                    onClubPlusClick = onClubPlusClick,
                )
                Spacer(Modifier.height(Spacing.XXS))
            }
            // The title item sits between the fixed sections and the component blocks.
            item(content = ComposableSingletons.BundleHomeScreenKt.bundleDetailTitleItem)
            // One block per component, in bundleComponents order; an empty list shows the title
            // only. Every block gets the same mainProduct, so its anchors list all siblings. The
            // anchor handler is remembered per viewModel, so blocks do not create a new one on
            // each recomposition.
            itemsIndexed(state.product!!.bundleComponents) { _, bundleItem ->
                BundleDetailItem(
                    modifier = Modifier,
                    mainProduct = state.product!!,
                    product = bundleItem,
                    state = state,
                    viewModel = viewModel,
                    onProductReviewClick = onProductReviewClick,
                    onPrivateCopyClick = onPrivateCopyClick,
                    openGalleryBundleItem = openGalleryBundleItem,
                    onWarrantyInfoClicked = onWarrantyInfoClicked,
                    onCharacteristicsClick = onCharacteristicsClick,
                    onPresentationClick = onPresentationClick,
                    onServicesClick = onServicesClick,
                    onAnchorClick = remember(viewModel) { BundleHomeScrollAction(viewModel) },
                    onBoxContentClick = onBoxContentClick,
                )
            }
        }
        // Every cart action is forwarded to the view model. Visibility changes reported by the
        // sheet go through changeCartBottomSheetVisibility, so the flag read here stays in step.
        if (state.showCartBottomSheet) {
            BottomSheetCart(
                cartBottomSheetState = state.cartBottomSheetState,
                recommendedPushs = state.recommendedPushs,
                errorMessageStringId = state.errorMessageStringId,
                changeCartBottomSheetVisibility = {
                    viewModel.changeCartBottomSheetVisibility(it)
                },
                goToCart = { viewModel.goToCart() },
                openProduct = { product ->
                    viewModel.openProduct(product)
                },
                addItemProductRecoToCart = {
                    viewModel.addItemProductRecoToCart(
                        product = it,
                    )
                },
                loadWebview = {
                    viewModel.loadWebview(it)
                },
            )
        }
        // The sticker shows the fixed pricing label once the list is scrolled past its first item
        val showSticky by remember {
            // derivedStateOf recomposes readers only when the boolean flips, not on every scroll
            // frame. For example, scrolling from index 0 to 1 flips it to true, and scrolling on
            // to 2 changes nothing.
            derivedStateOf {
                listState.firstVisibleItemIndex > 0
            }
        }
        // Declared last with zIndex 1 and bottom alignment, so it stays over the list.
        // canSubscribeRestockAlert is false when availability is null.
        CartSticker(
            modifier = Modifier
                .zIndex(1f)
                .align(Alignment.BottomCenter),
            offer = state.offer,
            leadPromise = state.leadPromise,
            priceVisibility = showSticky,
            displayedPrice = viewModel.getTotalPrice(),
            canSubscribeRestockAlert = state.product!!.availability?.canSubscribeRestockAlert == true,
            onAddToCartClick = {
                viewModel.addItemToCart(state.product!!, it, state.product!!.pimId)
            },
        )
    }
}

/**
 * One component block. Medias, key points and services come from the component, while the anchors
 * come from mainProduct.
 */
@Composable
fun BundleDetailItem(
    modifier: Modifier,
    mainProduct: Product,
    product: Product,
    state: ProductSheetUiState,
    viewModel: ProductSheetViewModel,
    onProductReviewClick: (product: ProductBase) -> Unit,
    onPrivateCopyClick: () -> Unit,
    openGalleryBundleItem: (List<MediaItem>, Int) -> Unit,
    onWarrantyInfoClicked: (title: String, link: String) -> Unit,
    onCharacteristicsClick: (Product) -> Unit,
    onPresentationClick: (Product) -> Unit,
    onServicesClick: (Product) -> Unit,
    onAnchorClick: (Int) -> Unit,
    onBoxContentClick: () -> Unit,
) {
    // XL padding around the block and an XXS gap between its sections.
    Column(
        modifier = modifier.padding(Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.XXS),
        horizontalAlignment = Alignment.Start,
    ) {
        // The anchors head every block, so each block can jump to any sibling.
        BundleDetailItemAnchors(
            mainProduct = mainProduct,
            bundleItem = product,
            onAnchorClick = onAnchorClick,
        )
        Spacer(Modifier.height(Spacing.XL))
        // Each component gets its own presentation. The gallery opens on this component's medias
        // instead of the main product gallery; its label opens the component's own sheet, and
        // share, other offers, refurbished info and club redirection are no-ops.
        ProductSectionPresentation(
            modifier = Modifier,
            viewModel = viewModel,
            product = product,
            isDescriptionLabelClickable = true,
            isAllOffersRefurbished = viewModel.isAllOffersRefurbished(product),
            state = state,
            openGallery = {
                openGalleryBundleItem(
                    MediaItem.getMediasFromProduct(product),
                    it,
                )
            },
            onPrivateCopyClick = onPrivateCopyClick,
            onProductReviewClick = onProductReviewClick,
            onWarrantyInfoClicked = onWarrantyInfoClicked,
            onOtherOffersClick = {},
            onShareClick = {},
            onBrandClick = { viewModel.goToBrandSearchResult(it) },
            onRefurbishedInfoClick = {},
            onDescriptionLabelClick = { viewModel.openProduct(it.id) },
            redirectToClub = {},
        )
        // Arguments are positional: a purple200 colour, the component and a false flag. Video
        // clicks are ignored.
        ProductSectionKeyPoints(
            modifier = Modifier,
            MaterialTheme.dsColorsV2.purple.purple200,
            product,
            false,
            onCharacteristicsClick = { onCharacteristicsClick(product) },
            onVideoClick = { _ -> },
            onDurabilityClick = {
                val pdfFile = product.media.durability?.pdf
                    ?: product.media.repairability?.pdf
                pdfFile?.let {
                    // The durability PDF wins; the repairability PDF is the fallback. If neither
                    // exists, the click does nothing.
                    viewModel.showPdf(it)
                }
            },
        )

        // The boolean argument is true when the sorted categories hold at least one service in
        // total. For example, categories with 0 and 2 services flatten to 2 entries, so it is
        // true. The categories are passed to sortServices as they are, null included. Product
        // recommendation clicks are ignored, and the documents link opens the dialog and tracks
        // "documents".
        ProductSectionInfoRecommendation(
            modifier = Modifier,
            MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
            MaterialTheme.dsColorsV2.backgroundTertiary,
            product = product,
            viewModel.sortServices(product.services?.categories).map {
                it.services
            }.flatten().isNotEmpty(),
            null,
            onCharacteristicsClick = { onCharacteristicsClick(product) },
            onPresentationClick = { onPresentationClick(product) },
            onDocumentsClick = {
                viewModel.changeDocumentationDialogState(true)
                viewModel.trackNavigation("documents")
            },
            onServicesClick = onServicesClick,
            onProductClick = { _: ProductBase, _: EMarketingSlot -> },
            onShowPriceTypeDialog = { viewModel.changePriceDialogState(true) },
            onBoxContentClick = onBoxContentClick,
        )
    }
}

@Composable
fun BundleDetailItemAnchors(
    mainProduct: Product,
    bundleItem: Product,
    onAnchorClick: (Int) -> Unit,
) {
    // A horizontally scrolling row with XL spacing between anchors. It sits inside a LazyColumn
    // item, which only limits its vertical size.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
    ) {
        // Anchors list every component of the main product in every block. The index passed on
        // click is the position in bundleComponents, not a LazyColumn item position.
        // The anchor of the currently displayed bundle item is highlighted
        val anchor = BundleDetailItemContent(mainProduct.bundleComponents, bundleItem, onAnchorClick)
        // One anchor per component, so the count always equals bundleComponents.size. The same
        // content lambda renders each one from its index.
        items(mainProduct.bundleComponents.size) { index -> anchor(this, index) }
    }
}
