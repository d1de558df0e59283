/*
 * Builds the product sheet home screen from ProductSheetUiState as one Box holding a toast,
 * dialogs, a scrolling LazyColumn of product sections, bottom sheets and a floating cart sticker.
 * User actions either call ProductSheetViewModel methods, which change the state and so what is
 * shown next, or go to the caller's callbacks. The function draws nothing until state.product is
 * set. Most list sections write their measured height into one shared map under a fixed section
 * key, and a scroll distance derived from that map is handed to the collections section. Two
 * effects react to state: one opens the alert bottom sheet when a saved-state flag is set, the
 * other runs a requested programmatic scroll and then asks the view model to clear the request.
 */
package com.elsavia.ui.article.productsheet.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.zIndex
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
import com.elsavia.core.ui.compose.BottomSheetCart
import com.elsavia.core.ui.compose.BottomSheetCreateAlert
import com.elsavia.core.ui.compose.CartSticker
import com.elsavia.core.ui.compose.PriceTypeDialog
import com.elsavia.core.ui.compose.PromiseEstimationExplanationBottomSheet
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast

/**
 * Actions that change sheet state go through viewModel; actions the caller handles, such as
 * navigation, arrive as callbacks. Some of these are wrapped with the current product before being
 * passed on, for example onShareClick(product) in the header and onServicesClick(product) in the
 * shop services item.
 */
@Composable
@Suppress("LongMethod", "LongParameterList", "CyclomaticComplexMethod")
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
    onWarrantyInfoClicked: (warrantyDeviceName: String, warrantyOfferId: String) -> Unit,
    onInsuranceServiceDisplay: (List<InsuranceServicePlan>, InsuranceServicePlan, Boolean) -> Unit,
    onAppleCarePlusDisplay: (AppleCarePlusServices, AppleCarePlusServicesChoice, Boolean) -> Unit,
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
    // Keyed on the flag, so the block reruns only when showAlertFromSavedState changes value. A
    // change to true marks the alert sheet visible and then launches it; a change to false does
    // nothing. It sits above the null-product return, so it runs even while the product has not
    // loaded.
    LaunchedEffect(key1 = state.showAlertFromSavedState) {
        if (state.showAlertFromSavedState) {
            viewModel.showAlertBottomSheet(true)
            viewModel.launchAlertBottomSheet()
        }
    }

    // One list state feeds the scrolled flag, the derived scroll distance and the programmatic
    // scroll effect, so all three read the same scroll position.
    val listState = rememberLazyListState()
    // Read here because CompositionLocals can only be read during composition, while the review
    // links below are opened from click lambdas that run later.
    val context = LocalContext.current

    // True once the first visible item is past index 0, meaning the header item is fully off
    // screen. Because of derivedStateOf, the cart sticker that reads it recomposes only when the
    // value flips, not on every scrolled pixel.
    val scrolledState = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }

    // With no product, nothing below is composed: no toast, dialog, list, bottom sheet or cart
    // sticker appears. The effect and remembered values above are still set up.
    val product = state.product ?: return

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Animates the toast in and out as toastData switches between null and a value; the inner
        // let supplies the non-null value that DSToast needs, and closing it goes through
        // hideToast.
        AnimatedVisibility(visible = state.toastData != null) {
            state.toastData?.let { toastData ->
                DSToast(
                    modifier = Modifier.padding(vertical = Spacing.MD),
                    item = toastData,
                    onClose = { viewModel.hideToast() },
                )
            }
        }

        // The dialog describes the price type of the lead offer's price. Dismissing it sets the
        // flag back to false through the view model, which removes the dialog once the new state
        // arrives.
        if (state.showPriceDialog) {
            PriceTypeDialog(
                priceType = product.leadOffer.price.priceType,
                onDismiss = { viewModel.changePriceDialogState(false) },
            )
        }

        if (state.showDocumentationDialog) {
            DocumentationDialog(viewModel, state)
        }

        if (state.showMarketPlaceWarrantyDialog) {
            MarketPlaceWarrantyDialog(viewModel, state)
        }

        if (state.showBuyBackConfirmationDialog) {
            BuyBackConfirmationDialog(viewModel)
        }

        // Measured height of each list item, keyed by item index
        val heightList = remember { mutableStateMapOf<Int, Int>() }

        // Running scroll distance in pixels from the top of the list to the current viewport. It
        // adds the recorded heights of the items before firstVisibleItemIndex, looking each one up
        // under its section key (the stickers key is skipped when that item is absent), then adds
        // the offset inside the first visible item. A key with no
        // recorded height counts as 0. Example: index 2, offset 40, heightList {0: 800, 1: 120}
        // gives 800 + 120 + 40 = 960. Because of derivedStateOf, readers update only when this sum
        // changes.
        val hasStickers = product.stickers.any { sticker -> sticker.lines.isNotEmpty() }
        // Keyed on hasStickers, so the derived computation is rebuilt with the matching
        // index-to-key mapping when stickers appear or disappear.
        val currentScroll by remember(hasStickers) {
            derivedStateOf {
                val index = listState.firstVisibleItemIndex
                val offset = listState.firstVisibleItemScrollOffset
                var lastHeight = 0

                for (i in 0 until index) {
                    val key = if (!hasStickers && i >= 1) i + 1 else i
                    // Only item heights are added, so the Spacing.XXS gaps between items are not
                    // counted in the sum.
                    lastHeight += heightList[key] ?: 0
                }

                lastHeight + offset
            }
        }

        // Keyed on the requested scroll amount, so the block reruns only when that value changes;
        // when it is null, let skips everything.
        LaunchedEffect(key1 = state.shouldScrollPosition) {
            state.shouldScrollPosition?.let {
                // The value is scrolled relative to the current position, in pixels; a positive
                // amount moves toward the end of the list. animateScrollBy suspends until the
                // animation ends, so the clear only runs after the scroll is done. If the key
                // changes first, this coroutine is cancelled and its clear is skipped.
                listState.animateScrollBy(value = it.toFloat())
                viewModel.clearShouldScroll()
            }
        }

        // The vertical gradient runs from deepBlue800 at the top to deepBlue600 at the bottom,
        // behind all items. Items are spaced by Spacing.XXS, and the bottom content padding adds
        // Spacing.XL_7 of scrollable space after the last item.
        LazyColumn(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                                MaterialTheme.dsColorsV2.deepBlue.deepBlue600,
                            ),
                        ),
                    ),
            state = listState,
            contentPadding = PaddingValues(bottom = Spacing.XL_7),
            verticalArrangement = Arrangement.spacedBy(Spacing.XXS),
        ) {
            // Header pictures, price and headline
            item {
                Column(
                    modifier =
                        Modifier
                            .onSizeChanged {
                                // onSizeChanged comes before padding in the chain, so the recorded
                                // height includes the Spacing.MD bottom padding. heightList is
                                // snapshot state, so every new size also makes currentScroll
                                // recompute.
                                heightList[0] = it.height
                            }.padding(bottom = Spacing.MD),
                ) {
                    // The restock alert from the header is subscribed with null and no offer,
                    // unlike the alert sheet below. For trade-in, isFranceUser is nullable and
                    // only an explicit false together with a Presta product opens the marketplace
                    // warranty dialog. Any other case goes to onClickTradeIn. Example:
                    // isFranceUser = null with isPresta = true still calls onClickTradeIn.
                    ProductPictureCarouselSection(
                        product = product,
                        leadOfferPortfolio = state.leadOfferPortfolio,
                        onShowDocumentationDialog = {
                            viewModel.showDocumentationDialog(it)
                        },
                        onPictoInfoButtonClicked = {
                            viewModel.showPromiseExplanationDialog(it)
                        },
                        onShowPriceDialog = { viewModel.changePriceDialogState(true) },
                        onSubscribeRestockAlert = {
                            viewModel.subscribeRestockAlert(null)
                        },
                        onPhotoClick = openGallery,
                        onShareClick = { onShareClick(product) },
                        showPresentation = true,
                        onShowTradeInDialog = {
                            if (state.isFranceUser == false && product.isPresta) {
                               viewModel.showMarketPlaceWarrantyDialog(true)
                            } else {
                                viewModel.onClickTradeIn()
                            }
                        },
                    )

                    // A null isFranceOnline is passed as false. The photo click here opens the
                    // gallery directly, unlike the description section's photo click further down.
                    ProductNameSection(
                        product = product,
                        securityMark = state.securityMark,
                        offer = state.offer,
                        portfolio = state.leadOfferPortfolio,
                        isFranceOnline = state.isFranceOnline ?: false,
                        purchasedByFriendsMessage = state.purchasedByFriendsMessage,
                        onProductReviewClick = onProductReviewClick,
                        onPrivateCopyClick = {
                            onPrivateCopyClick.invoke()
                        },
                        onPhotoClick = openGallery,
                        onOtherOffersClick = onOtherOffersClick,
                        onRefurbishedInfoClick = onRefurbishedInfoClick,
                        showNotationAndRefurbish = false,
                    )

                    // Baseline from Club+
                    if (state.showClubPlusBaseline) {
                        // Shown only when showClubPlusBaseline is set. The tap goes to
                        // redirectToClub, while the services section uses onClubPlusClick.
                        ClubPlusProductBaseline(
                            actionOnClick = redirectToClub,
                        )
                    }

                    // Vendor warranty
                    val vendorWarrantyOffer =
                        state.warranties.firstNotNullOfOrNull { if (it.offerId == state.offer?.splitOfferId) it else null }
                    // The lookup above works like firstOrNull: it takes the first warranty whose
                    // offerId equals the current offer's splitOfferId, comparing against null when
                    // there is no offer. When a warranty matches, the card's tap passes its
                    // deviceName and offerId to onWarrantyInfoClicked.
                    if (vendorWarrantyOffer != null) {
                        VendorWarrantyCard(
                            title = vendorWarrantyOffer.offerName,
                            warrantyDuration = vendorWarrantyOffer.duration,
                            actionOnClick = {
                                onWarrantyInfoClicked(vendorWarrantyOffer.deviceName, vendorWarrantyOffer.offerId)
                            },
                        )
                    }
                }
            }

            // Stickers
            if (product.stickers.any { sticker -> sticker.lines.isNotEmpty() }) {
                // Uses the same test as hasStickers, at least one sticker with non-empty lines,
                // and the two must agree because currentScroll shifts keys by one when this item
                // is absent. Example: without stickers, list index 1 is the highlights item, which
                // currentScroll looks up under key 2.
                item {
                    Box(
                        modifier =
                            Modifier.onSizeChanged {
                                heightList[1] = it.height
                            },
                    ) {
                        StickersSection(
                            stickers = state.product?.stickers.orEmpty(),
                            policy = state.policy,
                            defaultOfferId = viewModel.defaultOfferId,
                            elsaviaOffer = state.offer,
                            hasChannelMarketPlace = state.hasChannelMarketPlace,
                            currentEan = viewModel.currentEan,
                            eco2Eligible = state.eco2Eligible,
                            onStickersClick = { onStickersClick() },
                            leadOfferPortfolio = state.leadOfferPortfolio,
                        )
                    }
                }
            }

            // Product highlights
            item {
                // The highlights item records its height under key 2.
                Box(
                    modifier =
                        Modifier.onSizeChanged {
                            heightList[2] = it.height
                        },
                ) {
                    ProductPresentationSection(
                        product = product,
                        additionalFeatures = viewModel.additionalFeatures,
                        onCharacteristicsClick = onCharacteristicsClick,
                        onVideoClick = onVideoClick,
                    )
                }
            }

            // Product collections
            if (product.collections?.any { it.values.size > 1 } == true) {
                // This item is emitted only when some collection has more than one value. A null
                // collections list makes the test null == true, which is false, so nothing is
                // emitted. The section reports its own height through onHeightChange into key 4,
                // and it is the only section here that receives currentScroll.
                item {
                    CollectionsProductSection(product = product, onClicked = {
                        viewModel.openProduct(it)
                    }, onHeightChange = {
                        heightList[4] = it
                    }, scrollState = currentScroll)
                }
            }

            // Services
            item {
                // The item is emitted even when state.offer is null. In that case the Box is empty
                // and records its empty size under key 3, and the list keeps the same number of
                // items.
                Box(
                    modifier =
                        Modifier.onSizeChanged {
                            heightList[3] = it.height
                        },
                ) {
                    if (state.offer != null) {
                        ProductAdditionalServicesSection(
                            isCCOn = state.isCCOn,
                            isPromiseCCEnabled = state.isPromiseCCEnabled,
                            leadOffer = product.leadOffer,
                            leadOfferPortfolio = state.leadOfferPortfolio,
                            isPRestapEnabled = state.isPRestapEnabled,
                            policy = state.policy,
                            refurbishedFinanceOffer = state.refurbishedFinanceOffer,
                            elsaviaOffer = state.offer,
                            canChoosePrestapOffers = viewModel.canChoosePrestapServices,
                            isFinancingEnabledForFairPrice = viewModel.isFinancingEnabledForFairPrice,
                            currentPriceTotal = viewModel.totalPrice,
                            fairPriceIsValid = state.fairPrice?.isValid ?: false,
                            warranties = state.warranties,
                            notice = state.notice,
                            conditionsGuaranteeUrl = state.conditionsGuaranteeUrl,
                            insuranceServices = product.insurancePlan,
                            insuranceServicePlan = state.insuranceServicePlan,
                            appleCarePlusServices = product.appleCarePlusServices,
                            appleCarePlusServicesChoice = state.appleCarePlusServicesChoice,
                            onDisplayBusinessServiceTab = {
                                viewModel.onDisplayBusinessServiceTab(it)
                            },
                            onFinancingOffersButtonClicked = { portfolioOffer ->
                                if (viewModel.seeCreditOptionIsValid()) {
                                    // Nothing happens unless seeCreditOptionIsValid returns true.
                                    // After that, fair-price financing replaces the portfolio
                                    // offer's financing whenever isFinancingEnabledForFairPrice is
                                    // set.
                                    if (!viewModel.isFinancingEnabledForFairPrice) {
                                        viewModel.onFinanceCta(portfolioOffer)
                                    } else {
                                        viewModel.onFairPriceFinancementCta()
                                    }
                                }
                            },
                            onHelpButtonClicked = {
                                viewModel.onProductSheetEvent(
                                    ProductSheetEvent.OnHelpButtonClicked,
                                )
                            },
                            onInsuranceServiceDisplay = onInsuranceServiceDisplay,
                            onAppleCarePlusDisplay = onAppleCarePlusDisplay,
                            tradeInEligibility = state.tradeInEligibility,
                            onTradeInMoreInfoClick = {
                                viewModel.showTradeInInfoDialog()
                            },
                            buyBackActivable = state.buyBackActivable,
                            firstScreenBuyBackPrice = state.firstScreenBuyBackPrice,
                            addBuyBackToCartAlreadyDone = state.addBuyBackToCartAlreadyDone,
                            activateBuyBack = {
                                viewModel.changeEditMode(true)
                            },
                            onBuyBackClicked = onBuyBackClicked,
                            leadOfferIsOkLightMulti = state.leadOfferIsOkLightMulti,
                            onPromiseMoreInfoClick = onPromiseMoreInfoClick,
                            onClubPlusClick = onClubPlusClick,
                            showServicesShop = viewModel.showServicesShop,
                            hasServicesShopServices = viewModel.hasServicesShopServices,
                            servicesShopEstimation = viewModel.servicesShopEstimation,
                            onServicesShopEstimationButtonClicked = {
                                viewModel.showServicesShopEstimationPopin(
                                    it,
                                )
                            },
                            noticeBanner = state.noticeBanner,
                            onNoticeBannerCioTap = {
                                viewModel.onNoticeBannerCioTap(it)
                            },
                            isOfferGreySuspicious = state.offerGreyScenari?.isOfferGreySuspicious,
                            currentAccessory = state.currentAccessory,
                            isTradeableAccessory = state.isTradeableAccessory,
                            isSellerMarketPlaceOffer = viewModel.isSellerMarketPlaceOffer,
                            sellerOffers = state.sellerOffers,
                            additionalServices = state.additionalServices,
                            onAddAdditionalService = {
                                viewModel.onAddAdditionalService(it)
                            },
                            onRemoveAdditionalService = {
                                viewModel.onRemoveAdditionalService(it)
                            },
                            eco2Eligible = state.eco2Eligible,
                        )
                    }
                }
            }

            // Shop services
            item {
                // The item always exists, but it has content only for products that are not
                // marketplace products, the opposite of the seller item below. It records no
                // height here; it is given heightList directly.
                if (!viewModel.isMarketplaceProduct()) {
                    ProductShopServicesSection(state = state,
                        viewModel = viewModel,
                        onProductRecoClick = onProductRecoClick,
                        elsaviaRank = state.leadOffer?.rank,
                        heightList = heightList,
                        onBoxContentClick = onBoxContentClick,
                        onCharacteristicsClick = onCharacteristicsClick,
                        onPresentationClick = onPresentationClick,
                        onServicesClick = {
                            onServicesClick(product)
                        })
                }
            }

            // About product
            item {
                Box(
                    modifier =
                        Modifier.onSizeChanged {
                            // The description section records its height under key 5.
                            heightList[5] = it.height
                        },
                ) {
                    ProductDescriptionSection(
                        product = product,
                        productDescription = product.description,
                        onReviewClicked = onReviewClicked,
                        onProductReviewClick = onProductReviewClick,
                        onPhotoClick = { idx ->
                            if (viewModel.isRecyclingEnabled) {
                                // The photo tap picks one path in this order: when recycling is
                                // enabled, the carousel handler runs; otherwise a Presta product
                                // opens a gallery seller review, using an empty string when there
                                // is no EAN; every other case forwards the photo index to
                                // onPhotoClick.
                                viewModel.onCarouselClicked()
                            } else if (product.isPresta) {
                                onReviewClicked(
                                    ProductReview.GallerySellerReview(),
                                    viewModel.currentEan ?: "",
                                )
                            } else {
                                onPhotoClick(idx)
                            }
                        },
                        isCCOn = state.isCCOn,
                        isPromiseCCEnabled = state.isPromiseCCEnabled,
                    )
                }
            }
            // Reviews
            item {
                // state.product is already known to be non-null here, so this block always runs
                // and reviewedProduct is the same product used above.
                state.product?.let { reviewedProduct ->
                    val orderReviews = state.orderReviewPolicy
                    val rating = state.rating
                    val ratingNumber = state.ratingNumber
                    val productReviews = reviewedProduct.reviewInfo
                    val productNote = reviewedProduct.note
                    Box(
                        modifier =
                            Modifier.onSizeChanged {
                                heightList[6] = it.height
                            },
                    ) {
                        // "See all" opens the review list when either the note's or the review
                        // info's reviewsCount is above 0, with a null count taken as 0. Otherwise
                        // it opens the write-review link. Example: note null and reviewInfo count
                        // 3 opens the list; both null or 0 starts a review.
                        ProductReviewsSection(
                            orderReviews = orderReviews,
                            rating = rating,
                            ratingNumber = ratingNumber,
                            onSeeAllReviewsClick = {
                                if ((productNote?.reviewsCount ?: 0) > 0 || (productReviews?.reviewsCount ?: 0) > 0) {
                                    onProductReviewsClick(reviewedProduct)
                                } else {
                                    launchWriteReviewReviewFromLink(
                                        reviewedProduct,
                                        viewModel.currentEan,
                                        sellerId = viewModel.sellerId,
                                        context,
                                        viewModel::openUrl,
                                    )
                                }
                            },
                            onWriteReviewClicked = {
                                launchWriteReviewReviewFromLink(
                                    reviewedProduct,
                                    viewModel.currentEan,
                                    sellerId = viewModel.sellerId,
                                    context = context,
                                    openLink = viewModel::openUrl,
                                )
                            },
                            modifier =
                                Modifier.onSizeChanged {
                                    // The section's own modifier also writes key 6, the same key
                                    // the surrounding Box writes, so the last size callback to run
                                    // sets the value.
                                    heightList[6] = it.height
                                },
                            isPRestap = state.offer?.type?.isPresta ?: false,
                            isNegativeReviewsVisible = viewModel.getIsSeeAllReviewsBtnVisible(),
                            canWriteReview = viewModel.canWriteProductReview == true,
                        )
                    }
                }
            }
            // Bundles
            item {
                Box(
                    modifier =
                        Modifier.onSizeChanged {
                            // The bundles item records its height under key 8.
                            heightList[8] = it.height
                        },
                ) {
                    // A null loading flag is passed as false, and a missing offerName is tracked
                    // as an empty string. On a bundle tap, the click event is tracked before
                    // onBundlesDetailClick navigates. All tracking calls here use BundleType.FBT.
                    BundlesSection(
                        bundles = state.frequentlyBoughtTogether,
                        isLoadingBundleAddToCart = state.isLoadingBundleAddToCart ?: false,
                        onBundleAddToCartClick = { bundle -> viewModel.onAddBundleToCartClick(bundle) },
                        currentOfferType = state.currentOfferType,
                        onBundleClicked = { bundle ->
                            viewModel.trackBundleClickEvent(
                                elsaviaRank = state.leadOffer?.rank,
                                offerName = bundle.offerName ?: "",
                                bundleType = BundleType.FBT
                            )
                            onBundlesDetailClick(bundle)
                        },
                        onInteractionClicked = { bundle ->
                            viewModel.trackBundleInteractionEvent(
                                elsaviaRank = state.leadOffer?.rank,
                                offerName = bundle.offerName ?: "",
                                bundleType = BundleType.FBT,
                                bundleClickType = BundleClickType.CTA_CLCIK
                            )
                        },
                        onSeeAllBundlesClick = onBundlesClick,
                        showBundlesInformation = viewModel.showBundlesInformation,
                        onBundleInformationClicked = {
                            viewModel.openUrl(it)
                            viewModel.trackBundleViewAll(BundleType.FBT)
                        },
                        bundlesTitle = state.bundlesTitle,
                        bundlesTitleIsVisible = state.bundlesTitleIsVisible,
                        isSellerMarketPlaceOffer = viewModel.isSellerMarketPlaceOffer,
                        leadPromise = state.leadPromise,
                        onTradeInDialogButtonClicked = { viewModel.changeDisplayTradeInInfoDialogVisibility(true) },
                        onBundlesTitleImpression = { viewModel.tagTrackingBundlesTitleDisplayed() }
                    )
                }
            }

            // Seller informations
            item {
                // Has content only for marketplace products and records its height under key 9.
                // Because it uses the opposite test to the shop services item, only one of the two
                // items shows content.
                if (viewModel.isMarketplaceProduct()) {
                    Box(
                        modifier =
                            Modifier.onSizeChanged {
                                heightList[9] = it.height
                            },
                    ) {
                        ProductSellerInformationsSection(
                            product,
                            state.landingZoneInfo,
                            state.personalInfo,
                            state
                        )
                    }
                }
            }
            // The last item records no height, so currentScroll treats it as 0 if it is ever
            // counted.
            item {
                ProductTagsSection()
            }
        }

        // Bottom sheets come after the list in the Box, so they are drawn above it. Their
        // visibility and content come entirely from state, and their actions call the view model.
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

        // Closing runs onClosedAlertBottomSheet and then hides the sheet. Registering passes the
        // typed email together with the current offer, unlike the header's email-less subscribe.
        // Add-to-cart from a recommendation passes true as the second argument to
        // addItemProductRecoToCart, which the cart sheet above does not.
        if (state.alertBottomSheet.showAlertBottomSheet) {
            BottomSheetCreateAlert(
                defaultEmail = state.alertBottomSheet.defaultUserEmail,
                alertBottomSheetState = state.alertBottomSheet.alertBottomSheetState,
                onClosedClick = {
                    viewModel.onClosedAlertBottomSheet()
                    viewModel.showAlertBottomSheet(false)
                },
                onNotificationSettingsClicked = { url ->
                    viewModel.openUrl(url)
                },
                onUserConsentsClicked = { url ->
                    viewModel.openUrl(url)
                },
                onEmailIsValid = {
                    viewModel.emailIsValid(it)
                },
                isEmailValid = state.alertBottomSheet.emailAlertIsValid,
                onPushOpened = {
                    viewModel.openProduct(it)
                },
                recommendedPushs = state.recommendedPushs,
                alertToastData = state.alertBottomSheet.alertToastData,
                isBottomSheetLoading = state.alertBottomSheet.registeringAlert,
                onAddToCart = {
                    viewModel.addItemProductRecoToCart(it, true)
                },
                onRegisterAlert = { email ->
                    viewModel.subscribeRestockAlert(email, state.offer)
                },
                onInitExpandedBottomSheet = {
                    viewModel.launchAlertBottomSheet()
                },
                onTrackUserConsent = {
                    viewModel.trackAlertBottomSheet(true)
                },
            )
        }

        if (state.showPromiseEstimationExplanation) {
            // The trailing lambda is the sheet's dismiss action, which sets the flag back to false
            // through the view model.
            PromiseEstimationExplanationBottomSheet {
                viewModel.showPromiseEstimationExplanation(false)
            }
        }

        // zIndex(1f) keeps the sticker above the other Box children whatever their order. It sits
        // at the bottom centre, raised by Spacing.XL, and takes the derived scrolled flag. Restock
        // deep linking is on only when availability says a restock alert can be subscribed; a null
        // availability counts as off. Add-to-cart passes the offer with state.product.
        CartSticker(
            modifier =
                Modifier
                    .zIndex(1f)
                    .align(Alignment.BottomCenter)
                    .padding(bottom = Spacing.XL),
            offer = state.offer,
            leadPromise = state.leadPromise,
            scrolledState = scrolledState.value,
            totalPrice = viewModel.totalPrice,
            isDeeplinkActivated = product.availability?.canSubscribeRestockAlert == true,
            onAddToCart = { offer -> viewModel.addToCartWithDelay(offer = offer, product = state.product) },
            onNotifyMeClicked = {
                viewModel.launchAlertBottomSheet()
            },
        )
    }
}
