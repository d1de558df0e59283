/*
 * Five composable builders wrap the product sheet sections as lazy list items. Each passes the
 * screen's view model, state and callbacks into its section and adds a modifier that writes the
 * section's height in pixels into a shared snapshot map. The slots run 0 to 4 in this order:
 * presentation, current offers, key points, collection, insurance promise. A few actions are wired
 * here rather than passed in: brand clicks, opening the durability PDF and the estimation
 * explanation all call the view model directly.
 */
package com.elsavia.ui.article.productsheet.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import com.elsavia.data.models.catalog.AppleCarePlusServices
import com.elsavia.data.models.catalog.AppleCarePlusServicesChoice
import com.elsavia.data.models.catalog.ElsaviaProduct
import com.elsavia.data.models.catalog.InsuranceServicePlan
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.media.MediaItem
import com.elsavia.ui.article.productsheet.ProductSheetUiState
import com.elsavia.ui.article.productsheet.ProductSheetViewModel
import com.elsavia.ui.article.productsheet.home.sections.ProductSectionCollection
import com.elsavia.ui.article.productsheet.home.sections.ProductSectionCurrentOffers
import com.elsavia.ui.article.productsheet.home.sections.ProductSectionInsurancePromise
import com.elsavia.ui.article.productsheet.home.sections.ProductSectionKeyPoints
import com.elsavia.ui.article.productsheet.home.sections.ProductSectionPresentation

// Each section records its measured height in itemHeights under its own index.
@Composable
internal fun LazyItemScope.productSectionPresentationItem(
    product: Product,
    model: ProductSheetViewModel,
    state: ProductSheetUiState,
    onProductReviewClick: (ProductBase) -> Unit,
    onPrivateCopyClick: () -> Unit,
    openGallery: (Int) -> Unit,
    onWarrantyInfoClicked: (String, String) -> Unit,
    onOtherOffersClick: () -> Unit,
    onShareClick: (Product) -> Unit,
    onRefurbishedInfoClick: () -> Unit,
    redirectToClub: () -> Unit,
    itemHeights: SnapshotStateMap<Int, Int>
) {
    // This is worked out again on every recomposition, since it is not remembered.
    val isAllRefurbished = model.isAllOffersRefurbished(product)
    // The positioning callback runs after layout whenever the section's placement or size changes,
    // so slot 0 always holds the latest height and overwrites the earlier one.
    ProductSectionPresentation(
        product = product,
        viewModel = model,
        state = state,
        isAllOffersRefurbished = isAllRefurbished,
        onProductReviewClick = onProductReviewClick,
        onPrivateCopyClick = onPrivateCopyClick,
        openGallery = openGallery,
        onWarrantyInfoClicked = onWarrantyInfoClicked,
        onOtherOffersClick = onOtherOffersClick,
        onShareClick = onShareClick,
        onRefurbishedInfoClick = onRefurbishedInfoClick,
        onBrandClick = { brand ->
            model.goToBrandSearchResult(brand)
        },
        redirectToClub = redirectToClub,
        modifier = Modifier.onGloballyPositioned { coordinates ->
            itemHeights[0] = coordinates.size.height
        }
    )
}

/**
 * Writes the current offers section's height into slot 1.
 */
@Composable
internal fun LazyItemScope.productCurrentOffersItem(
    model: ProductSheetViewModel,
    state: ProductSheetUiState,
    onStickersClick: () -> Unit,
    itemHeights: SnapshotStateMap<Int, Int>
) {
    // The section reads the offers from the view model and state itself, so this wrapper only adds
    // the height tracking.
    ProductSectionCurrentOffers(
        viewModel = model,
        state = state,
        onStickersClick = onStickersClick,
        modifier = Modifier.onGloballyPositioned { coordinates ->
            itemHeights[1] = coordinates.size.height
        }
    )
}

/**
 * Writes the key points section's height into slot 2.
 */
@Composable
internal fun LazyItemScope.productKeyPointsItem(
    product: Product,
    onCharacteristicsClick: () -> Unit,
    onVideoClick: (MediaItem) -> Unit,
    model: ProductSheetViewModel,
    itemHeights: SnapshotStateMap<Int, Int>
) {
    // The durability callback is remembered with product and model as keys. The same lambda is
    // therefore reused until either of them changes.
    ProductSectionKeyPoints(
        modifier = Modifier.onGloballyPositioned { coordinates ->
            itemHeights[2] = coordinates.size.height
        },
        product = product,
        onCharacteristicsClick = onCharacteristicsClick,
        onVideoClick = onVideoClick,
        onDurabilityClick = remember(product, model) {
            {
                // The durability PDF comes first and the repairability PDF is the fallback. For
                // example, if durability is null but repairability has a pdf, the repairability
                // one opens.
                val pdf = product.media.durability?.pdf ?: product.media.repairability?.pdf
                // If neither media entry has a pdf, the click does nothing.
                if (pdf != null) model.openDurabilityPdf(pdf)
            }
        }
    )
}

/**
 * Writes the collection section's height into slot 3.
 */
@Composable
internal fun LazyItemScope.productCollectionItem(
    product: Product,
    model: ProductSheetViewModel,
    itemHeights: SnapshotStateMap<Int, Int>,
    currentItemIndex: State<Int>
) {
    // Reading currentItemIndex.value here makes this item recompose whenever that state changes,
    // and the value is passed on as scrollPositionY.
    ProductSectionCollection(
        product = product,
        viewModel = model,
        scrollPositionY = currentItemIndex.value,
        modifier = Modifier.onGloballyPositioned { coordinates ->
            itemHeights[3] = coordinates.size.height
        }
    )
}

/**
 * The numbered callbacks map to the section as follows: first to insurance service display, second
 * to AppleCare+ display, third to buy-back, fourth to promise more info, fifth to club plus. The
 * height goes into slot 4.
 */
@Composable
internal fun LazyItemScope.productInsurancePromiseItem(
    product: Product,
    state: ProductSheetUiState,
    model: ProductSheetViewModel,
    onFirst: (List<InsuranceServicePlan>, InsuranceServicePlan?, Boolean) -> Unit,
    onSecond: (AppleCarePlusServices, AppleCarePlusServicesChoice?, Boolean) -> Unit,
    onThird: (Boolean) -> Unit,
    onFourth: (Boolean, Boolean, ElsaviaProduct) -> Unit,
    onFifth: () -> Unit,
    itemHeights: SnapshotStateMap<Int, Int>
) {
    // The estimation explanation click does not come from the caller; it always calls the view
    // model with true.
    ProductSectionInsurancePromise(
        state = state,
        product = product,
        viewModel = model,
        onEstimationExplanationClick = { model.showPromiseEstimationExplanation(true) },
        onClubPlusClick = onFifth,
        onInsuranceServiceDisplay = onFirst,
        onAppleCarePlusDisplay = onSecond,
        onBuyBackClicked = onThird,
        onPromiseMoreInfoClick = onFourth,
        modifier = Modifier.onGloballyPositioned { coordinates ->
            itemHeights[4] = coordinates.size.height
        }
    )
}
