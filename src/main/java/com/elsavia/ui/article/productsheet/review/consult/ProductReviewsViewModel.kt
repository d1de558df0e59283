package com.elsavia.ui.article.productsheet.review.consult

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import elsavia.core.BLGMobileSDK
import elsavia.network.models.reviews.BLGReviewFeedbackType
import elsavia.network.models.reviews.BLGReviewType
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.utils.putLocalDate
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.catalog.getThumbnail
import com.elsavia.data.models.graphql.type.ReviewSortType
import com.elsavia.data.models.media.MediaItem
import com.elsavia.data.models.media.MediaList
import com.elsavia.data.models.rest.catalog.product.review.ProductReview
import com.elsavia.data.models.user.PerformancePaymentEventType
import com.elsavia.data.network.kmm.checkResult
import com.elsavia.data.repo.product.ReviewRepo
import com.elsavia.data.repo.purchase.PurchaseRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.utils.launchApiRequest
import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class ProductReviewsViewModel : ViewModel(), KoinComponent {

    private val context: Context by inject()

    private val reviewRepo: ReviewRepo by inject()
    private val purchaseRepo: PurchaseRepo by inject()
    val trackingRepo: UserTrackingRepo by inject()
    val deeplinkManager: DeepLinkManager by inject()
    private val userRepo: UserRepo by inject()
    private val kmm: BLGMobileSDK by inject()

    private val _uiState = MutableStateFlow(ProductReviewsUiState())
    val uiState: StateFlow<ProductReviewsUiState> = _uiState

    fun initialize(product: ProductBase) {
        trackPerformancePaymentEvent(PerformancePaymentEventType.CUSTOMER_REVIEWS)
        trackScreenView()
        trackingRepo.trackCSQScreen("Produit", "Page produit - avis", true)
        // Cached product fields feed both the review paging (pimId) and the publish form bundle.
        _uiState.value = _uiState.value.copy(
            product = product,
            pimId = product.pimId,
            productBrand = product.brand,
            productRefCom = product.refCom,
            reviewsCount = product.reviews,
            productRating = product.rating,
            productThumbnail = getThumbnail(product)
        )
    }

    fun trackScreenView(errorStatus: Boolean = false) {
        trackingRepo.trackScreenView(
            page = Page.ProductReviews,
            errorStatus = errorStatus
        )
    }

    fun loadReviews(pimId: String?, sort: SortType) {
        // Expanded indexes are list positions, so they are cleared before the list is reloaded or
        // extended.
        resetExpandedIndexes()

        val currentState = _uiState.value
        // A new sort always loads from the start. The same sort loads again only if the last page
        // came back full.
        if (pimId != null && canPaginate(sort)) {
            // Get stored start or reset if sort is different (going from 0)
            val startIndex = if (currentState.sort == sort) currentState.startIndex else 0
            // The first page shows the full-screen loader; later pages show only the pagination
            // loader.
            if (startIndex == 0)
                _uiState.value = currentState.copy(apiState = ApiState.LOADING)
            else
                _uiState.value = currentState.copy(listState = ApiState.LOADING)

            viewModelScope.launchApiRequest(
                coroutineName = "loadReviews",
                exceptionBlock = { _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR) }) {
                // Pages hold 5 reviews. For example, with startIndex 10 this asks for 10 to 15,
                // and the next call starts at 15.
                val response = reviewRepo.getReviews(pimId, getSortFromSortType(sort), startIndex, startIndex + 5)
                // A short or null page ends pagination. A final page of exactly 5 leaves one more
                // request that comes back empty.
                val canPaginate = (response ?: listOf()).size == 5
                val intendedList = currentState.reviews?.toMutableList() ?: mutableListOf()
                intendedList.addAll(response ?: listOf())

                withContext(Dispatchers.Main) {
                    // The copy is built from the state read before the request, so it also clears
                    // both loaders.
                    _uiState.value = currentState.copy(
                        apiState = ApiState.IDLE,
                        listState = ApiState.IDLE,
                        sort = sort,
                        reviews = if (sort != currentState.sort) response else intendedList,
                        startIndex = startIndex + 5,
                        canPaginate = canPaginate
                    )
                }
            }
        } else
            Timber.e("Missing info on product pimId $pimId")
    }

    /**
     * True for any sort other than the current one. For the current sort it follows the last
     * page's result.
     */
    fun canPaginate(sort: SortType) = _uiState.value.sort != sort || _uiState.value.canPaginate

    fun consultReview(review: ProductReview, pimId: String) {
        val bundle = Bundle()
        bundle.putParcelable("review", review)
        bundle.putString("pim_id", pimId)
        deeplinkManager.navigate("product_review_details", bundle)
    }

    fun isUserLogged() = userRepo.isUserLogged

    fun goToReview() {
        trackingRepo.trackClickNavigation(Page.ProductReviews, "donner_mon_avis", null, null, null, false)
        viewModelScope.launchApiRequest(
            coroutineName = "getReviewableProductSales",
            exceptionBlock = { error ->
                Timber.w(error, "Error while requesting review")
                deeplinkManager.navigate("purchase_list")
            },
            finalBlock = { _uiState.value = _uiState.value.copy(showPublishReviewLoader = false) }) {
            // showPublishReviewLoader is cleared by finalBlock, which also covers the early return on a null
            // pimId.
            _uiState.value = _uiState.value.copy(showPublishReviewLoader = true)
            val pimId = _uiState.value.pimId
            if (pimId == null) {
                return@launchApiRequest
            }
            // With no reviewable sale, the review form opens without purchase details and is
            // marked not reviewable.
            val productSale = reviewRepo.getReviewableProductSales(pimId)
            if (productSale == null) {
                withContext(Dispatchers.Main) {
                    val bundle = Bundle()
                    bundle.putString("product_id", _uiState.value.pimId)
                    bundle.putString("product_brand", _uiState.value.product?.brand)
                    bundle.putString(
                        "product_name",
                        "${_uiState.value.productBrand.orEmpty()} ${_uiState.value.productRefCom.orEmpty()}"
                    )
                    bundle.putString("product_image", _uiState.value.productThumbnail)
                    bundle.putString("purchase_id", "")
                    bundle.putBoolean("is_from_purchase", false)
                    bundle.putBoolean("is_reviewable", false)
                    deeplinkManager.navigate("publish_review", bundle)
                }
                return@launchApiRequest
            }
            // If no purchases come back, nothing opens. onComplete still clears isLoading.
            val rawPurchases = purchaseRepo.getPurchase(productSale.saleId)
            rawPurchases?.let { purchases ->
                withContext(Dispatchers.Main) {
                    trackingRepo.trackClickNavigation(Page.ProductReviews, "donner_mon_avis")
                    val bundle = Bundle()
                    bundle.putString("product_id", _uiState.value.pimId)
                    bundle.putString(
                        "product_name",
                        "${_uiState.value.productBrand.orEmpty()} ${_uiState.value.productRefCom.orEmpty()}"
                    )
                    bundle.putString("product_image", _uiState.value.productThumbnail)
                    purchases.purchases.find { purchase ->
                        purchase.products.any {
                            it.id == pimId
                        }
                    }?.let { purchase ->
                        bundle.putString("purchase_id", purchase.id)
                        // This date is replaced below whenever any product in any purchase has a
                        // delivery date.
                        purchase.products.find { product -> product.id == pimId }?.deliveryDate?.toLocalDate()?.let {
                            bundle.putLocalDate("delivery_date", it)
                        }
                    }
                    // Latest delivery date among all the products of the order
                    purchases.purchases.flatMap { it.products }.sortedBy { it.deliveryDate }.lastOrNull()
                        ?.deliveryDate?.toLocalDate()?.let {
                            // sortedBy places null dates first, so the last entry holds the latest
                            // non-null date whenever one exists.
                            bundle.putLocalDate("delivery_date", it)
                        }
                    bundle.putBoolean("is_from_purchase", false)
                    bundle.putBoolean("is_reviewable", true)
                    deeplinkManager.navigate("publish_review", bundle)
                }
            }
        }
    }

    fun isTypeFilter() = _uiState.value.sort == SortType.TESTER_REVIEWS

    fun loadWebView(url: String) {
        // With no displayer set, the URL is not opened.
        deeplinkManager.displayer?.let {
            deeplinkManager.open(
                Uri.parse(url),
                it
            )
        }
    }

    fun openAdditionInfo(label: String, description: String) {
        val bundle = Bundle()
        bundle.putString("title", "")
        bundle.putString("label", label)
        bundle.putString("description", description)
        deeplinkManager.navigate("additional_info", bundle)
    }

    fun openGallery(review: ProductReview, index: Int) {
        val bundle = Bundle()
        bundle.putParcelable("medias", MediaList(MediaItem.getMediaItemFromReview(review)))
        bundle.putInt("index", index)
        deeplinkManager.navigate("gallery", bundle)
    }

    private fun getSortFromSortType(sort: SortType) =
        when (sort) {
            SortType.MOST_RECENT -> ReviewSortType.RECENT
            SortType.MOST_USEFULL -> ReviewSortType.HELPFULNESS
            SortType.HIGHEST_RATING -> ReviewSortType.HIGHEST_RATING
            SortType.LOWEST_RATING -> ReviewSortType.LOWEST_RATING
            SortType.TESTER_REVIEWS -> ReviewSortType.TESTER_REVIEWS
            else -> ReviewSortType.HAS_PHOTOS
        }

    fun trackPerformancePaymentEvent(eventType: PerformancePaymentEventType) {
        trackingRepo.trackEventAPIPerformance(eventType)
    }

    fun showSortView(show: Boolean) {
        if (show) trackingRepo.trackCSQScreen(
            "Produit",
            "Page produit - avis - tri",
            true
        )
        _uiState.value = _uiState.value.copy(showSortView = show)
    }

    fun showReviewsRules(show: Boolean) {
        if (show) {
            trackingRepo.trackCSQScreen(
                "Produit",
                "Page produit - avis - fonctionnement des avis",
                true
            )
        } else {
            // Closing the rules sheet reports the base reviews screen again.
            trackingRepo.trackCSQScreen("Produit", "Page produit - avis", true)
        }
        _uiState.value = _uiState.value.copy(showReviewsRules = show)
    }

    fun onSortUpdated(selectedItem: String) {
        // The selection arrives as the displayed label, so it is matched against each entry's
        // localized string. A label with no match is ignored.
        val sort = SortType.entries.firstOrNull { context.getString(it.labelResId) == selectedItem }
        sort?.let { type ->
            showSortView(false)
            // Passing the state's pimId means a missing pimId only logs an error.
            loadReviews(_uiState.value.pimId, type)
        }
    }

    /**
     * Pressing the same index toggles it between expanded and collapsed.
     */
    fun updateReviewTextExpandedIndexes(index: Int) {
        val newIndexes = _uiState.value.reviewTextExpandedIndexes.toMutableList()
        if (newIndexes.contains(index)) {
            newIndexes.remove(index)
        } else {
            newIndexes.add(index)
        }
        _uiState.value = _uiState.value.copy(reviewTextExpandedIndexes = newIndexes)
    }

    fun isReviewTextExpanded(index: Int) = _uiState.value.reviewTextExpandedIndexes.contains(index)

    /**
     * Works like the text toggle, but for the review's response block.
     */
    fun updateReviewResponseExpandedIndexes(index: Int) {
        val newIndexes = _uiState.value.reviewResponseExpandedIndexes.toMutableList()
        if (newIndexes.contains(index)) {
            newIndexes.remove(index)
        } else {
            newIndexes.add(index)
        }
        _uiState.value = _uiState.value.copy(reviewResponseExpandedIndexes = newIndexes)
    }

    fun isReviewResponseExpanded(index: Int) =
        _uiState.value.reviewResponseExpandedIndexes.contains(index)

    private fun resetExpandedIndexes() {
        _uiState.value = _uiState.value.copy(
            reviewTextExpandedIndexes = listOf(),
            reviewResponseExpandedIndexes = listOf()
        )
    }

    fun evaluateReview(reviewId: String, isTester: Boolean, feedbackType: BLGReviewFeedbackType) {
        viewModelScope.launchApiRequest(
            coroutineName = "evaluateReview",
            exceptionBlock = { Timber.w("Failed to evaluate review: $reviewId") }) {
            val result = kmm.reviewsRepository.evaluateReview(
                reviewId,
                if (isTester) BLGReviewType.TESTER else BLGReviewType.CUSTOMER,
                feedbackType
            ).checkResult()
            withContext(Dispatchers.Main){
                _uiState.value = _uiState.value.copy(reviewSuccessfullyRating = result)
            }
            // A failed evaluation sets reviewSuccessfullyRating to false and also queues an error
            // toast.
            if (!result) {
                _uiState.value = _uiState.value.copy(
                    toastData = ToastData(
                        type = ToastType.Error,
                        duration = ToastDuration.Short,
                        message = context.getString(R.string.unknown_error_desc)
                    )
                )
            }
        }
    }

    fun trackCSQScreen(screenName: String) {
        trackingRepo.trackCSQScreen("Catalogue", screenName, true)
    }

}
