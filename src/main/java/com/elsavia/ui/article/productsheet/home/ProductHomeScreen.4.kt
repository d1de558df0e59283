package com.elsavia.ui.article.productsheet.home

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import com.elsavia.data.models.catalog.Product
import com.elsavia.ui.article.productsheet.ProductSheetUiState
import com.elsavia.ui.article.productsheet.ProductSheetViewModel
import com.elsavia.ui.article.productsheet.home.sections.ProductSectionComposeBundle
import com.elsavia.ui.article.productsheet.home.sections.ProductSectionInfoRecommendation
import com.elsavia.ui.article.productsheet.home.sections.ProductSectionReviews
import com.elsavia.ui.article.productsheet.home.sections.ProductSectionSuggestedBundles

@Composable
private fun LazyItemScope.productHomeContentItem7(
    model: ProductSheetViewModel,
    product: Product,
    state: ProductSheetUiState,
    onAddPostalServices: () -> Unit,
    onPostalServicesInformationClick: () -> Unit,
    onStoreMapClick: (Product?) -> Unit,
    onStoreUpdate: (Product, Boolean) -> Unit,
    onPromiseInstallationModify: () -> Unit,
    heights: SnapshotStateMap<Int, Int>,
) {
    // True when at least one sorted service category holds a service
    val hasServices = model.sortServices(product.services?.categories)
        .map { it.services }
        .flatten()
        .isNotEmpty()

    // Records this item's laid-out height in pixels under key 5 and rewrites it whenever its
    // layout changes. Keys follow item number minus 2 (item 7 to 5, up to item 11 to 9), so each
    // item needs its own key or two sections would overwrite one height.
    val infoModifier = Modifier.onGloballyPositioned { cord ->
        heights[5] = cord.size.height
    }
    // The documentation callback both opens the dialog and tracks the "documents" navigation, so
    // the event fires only when the user taps.
    ProductSectionInfoRecommendation(
        infoModifier,
        product = product,
        hasServices = hasServices,
        emsRec1 = state.recommendations?.eMarketingSlot1,
        onAddPostalServices = onAddPostalServices,
        onPostalServicesInformationClick = onPostalServicesInformationClick,
        onDocumentationOpenModal = {
            model.changeDocumentationDialogState(true)
            model.trackNavigation("documents")
        },
        onStoreMapClick = onStoreMapClick,
        onStoreUpdate = onStoreUpdate,
        onPromiseInstallationModify = onPromiseInstallationModify,
        onPriceDisclaimerClick = {
            model.changePriceDialogState(true)
        },
    )
}

@Composable
private fun LazyItemScope.productHomeContentItem8(
    product: Product,
    state: ProductSheetUiState,
    model: ProductSheetViewModel,
    onOpenUrl: (String) -> Unit,
    onSendSharingNetwork: (String, String) -> Unit,
    onSendMobile: (String) -> Unit,
    heights: SnapshotStateMap<Int, Int>,
) {
    // Key 6 holds this reviews section's height. It is written on every layout pass, so the stored
    // value follows size changes.
    val moduleIsrcModifier = Modifier.onGloballyPositioned { cord ->
        heights[6] = cord.size.height
    }

    ProductSectionReviews(
        moduleIsrcModifier,
        product = product,
        reviewsOverviewTitlesList = model.getReviewsOverviewTitlesList(),
        reviewsOverviewTextsList = model.getReviewsOverviewTextsList(),
        productReviewsOverview = state.productReviewsOverview,
        onOpenUrl = onOpenUrl,
        onSendSharingNetwork = onSendSharingNetwork,
        onSendMobile = onSendMobile,
    )
}

@Composable
private fun LazyItemScope.productHomeContentItem9(
    model: ProductSheetViewModel,
    state: ProductSheetUiState,
    onSelectProductComparator: (Product?) -> Unit,
    context: Context,
    heights: SnapshotStateMap<Int, Int>,
) {
    ProductComparator(
        model = model,
        uiState = state,
        onSelectProductComparator = onSelectProductComparator,
        context = context,
        comparatorModifier = Modifier.onGloballyPositioned { cord ->
            heights[7] = cord.size.height
        },
    )
}

@Composable
private fun LazyItemScope.productHomeContentItem10(
    state: ProductSheetUiState,
    onShowServiceModal: () -> Unit,
    onShowOfferModal: (Product) -> Unit,
    model: ProductSheetViewModel,
    heights: SnapshotStateMap<Int, Int>,
) {
    // Null bundles become an empty list, so the section always receives a list and never sees
    // null.
    ProductSectionSuggestedBundles(
        modifier =
            Modifier.onGloballyPositioned { cord ->
                heights[8] = cord.size.height
            },
        productBundles = state.productBundles ?: emptyList(),
        onShowServiceModal = onShowServiceModal,
        onShowOfferModal = { bundle -> onShowOfferModal(bundle) },
        onProductBundlesViewed = { bundle ->
            model.addItemToCart(
                bundle,
                bundle.leadOffer,
                bundle.pimId,
                bundle.bundleComponents,
            )
        },
        onPriceDisclaimerClick = {
            model.changePriceDialogState(true)
        },
    )
}

@Composable
private fun LazyItemScope.productHomeContentItem11(
    product: Product,
    state: ProductSheetUiState,
    model: ProductSheetViewModel,
    heights: SnapshotStateMap<Int, Int>,
) {
    // The bundle slot is null whenever recommendations are absent, so this section must accept a
    // missing slot.
    ProductSectionComposeBundle(
        modifier = Modifier.onGloballyPositioned { cord ->
            heights[9] = cord.size.height
        },
        product = product,
        leadPromise = state.leadPromise,
        bundleSlot = state.recommendations?.bundleSlot,
        onRecommendationsBundleViewed = { bundle ->
            model.getRecommendationsBundle(state, bundle)
        },
        onBundleComposedViewed = { model.getBundleComposed(product, it) },
        onPriceDisclaimerClick = {
            model.changePriceDialogState(true)
        },
    )
}
