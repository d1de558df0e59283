package com.elsavia.ui.article.productsheet.home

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

/**
 * Renders the product sheet home from the given state. Navigation and detail actions go through
 * the callbacks. Search and wishlist go through the view model.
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
    onInsuranceServiceDisplay: (List<InsuranceServicePlan>, InsuranceServicePlan, Boolean) -> Unit,
    onAppleCarePlusDisplay: (AppleCarePlusServices, AppleCarePlusServicesChoice, Boolean) -> Unit,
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
    StatusBarEffect(false, true)
    val product = state.product

    // Loads the extra product data once a product is available
    LaunchedEffect(product) {
        // The effect restarts whenever the product key changes by equality, so each different
        // non-null product triggers a new load. A null product loads nothing.
        if(state.product != null) {
            viewModel.loadAdditionalData()
        }
    }
    // The content receives every callback by position. Many of them share the () -> Unit type, so
    // a swapped argument would still compile but wire the wrong action. The order here must follow
    // productHomeScreenLambda2's parameters, not this function's. The scaffold padding is passed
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
        productHomeScreenLambda2(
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
