package com.elsavia.ui.article.productsheet

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.core.ui.compose.WishlistToastContent
import com.elsavia.data.models.catalog.AppleCarePlusServicesChoice
import com.elsavia.data.models.catalog.InstallationServiceDialogChoice
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.catalog.Service
import com.elsavia.data.models.catalog.ServiceCategory
import com.elsavia.data.models.catalog.WarrantyServiceCategory
import com.elsavia.data.models.catalog.thumbnail
import com.elsavia.data.models.product.reco.EMarketingSlot
import com.elsavia.data.models.wishlist.ProductItem
import com.elsavia.data.models.wishlist.ProductItemList
import com.elsavia.data.models.wishlist.Wishlist
import com.elsavia.data.repo.tracking.ProductPushType
import com.elsavia.data.utils.launchApiRequest
import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

// Members used here but declared elsewhere in this class:
//   private val context: Context
//   val productRepo: ProductRepo
//   private val deeplinkManager: DeepLinkManager
//   private val wishlistRepo: WishlistRepo
//   val trackingRepo: UserTrackingRepo
//   private val attraqtManager: AttraqtManager
class ProductSheetViewModel : ViewModel(), KoinComponent {
    internal val _uiState: MutableStateFlow<ProductSheetUiState> = MutableStateFlow(
        ProductSheetUiState(
            isProductFavorite = false,
            isProductAddedToCart = false,
            isAddedToCart = false,
            isProductSyncedWithCmsFull = false,
            isProductSyncedWithCmsLight = false,
            cadWrittenDate = null,
            toastContent = null,
            isBuyBackAddedToCart = false,
            canBuyBack = false,
        )
    )

    fun updateSelectedAppleCarePlus(
        appleCarePlusPlan: AppleCarePlusServicesChoice?,
        wasAddingToCart: Boolean = false,
    ) {
        _uiState.value = _uiState.value.copy(
            appleCarePlusDialogChoice = appleCarePlusPlan,
            toastData = if (appleCarePlusPlan != null && !wasAddingToCart) {
                ToastData(
                    withIcon = true,
                    type = ToastType.Success,
                    title = com.elsavia.core.R.string.product_apple_care_plus_toast_success_title,
                    duration = ToastDuration.Long,
                    message = com.elsavia.core.R.string.product_apple_care_plus_toast_success_message
                )
            } else {
                null
            }
        )
        // Order matters here. The forced display is marked dismissed before the pending
        // add-to-cart runs, so the action runs once the dialog is already flagged closed. If no
        // forced display is set, nothing is dismissed or invoked.
        if (wasAddingToCart) {
            _uiState.value = _uiState.value.copy(appleCarePlusForcedDisplay = _uiState.value.appleCarePlusForcedDisplay?.copy(dismiss = true))
            // The pending action is read from the updated state, and copy keeps it unchanged.
            _uiState.value.appleCarePlusForcedDisplay?.pendingAddToCart?.invoke()
        }
    }

    fun addSelectedService(service: InstallationServiceDialogChoice) {
        // When no installation forced display is present, the chosen service is dropped and the
        // state stays null.
        _uiState.value = _uiState.value.copy(installationServiceForcedDisplay = _uiState.value.installationServiceForcedDisplay?.copy(installationServiceDialogChoice = service
        )
        )
    }

    fun isServiceAlreadySelected(service: Service): Boolean {
        val selectedServices = fromMapServiceToList()
        // Services match on offerId alone, across every group of the selection map.
        return selectedServices.firstOrNull { it.offerId == service.offerId } != null
    }

    /**
     * Flattens the nested selection map into one list. A null map gives an empty list.
     */
    private fun fromMapServiceToList(): MutableList<Service> {
        val selectedServices = _uiState.value.selectedServicesByOfferId
        val list = mutableListOf<Service>()
        selectedServices?.forEach { offerId ->
            offerId.value.forEach { serviceId ->
                list.add(serviceId.value)
            }
        }
        return list
    }

    fun getLegalWarrantyDuration(serviceCategories: List<ServiceCategory<*>>, offer: MerchantOffer?): Int? {
        // A marketplace offer uses its own warranty. Otherwise the legal warranty of the first
        // warranty category is used, or null when none exists.
        if (offer?.isMarketPlace == true) return offer.warranty
        else {
            val firstWarrantyCategory = serviceCategories.firstOrNull {
                it is WarrantyServiceCategory
            } as WarrantyServiceCategory?
            return firstWarrantyCategory?.legalWarranty?.duration
        }
    }

    /**
     * Only the first warranty category moves to the front, and the others keep their order. For
     * example, [A, W1, B, W2] becomes [W1, A, B, W2]. A null input yields an empty list.
     */
    fun sortServices(services: List<ServiceCategory<*>>?): MutableList<ServiceCategory<*>> {
        val resultList = (services ?: emptyList()).toMutableList()
        val firstWarranty = services?.firstOrNull {
            it is WarrantyServiceCategory
        }
        if (firstWarranty != null) {
            resultList.remove(firstWarranty)
            resultList.add(0, firstWarranty)
        }
        return resultList
    }

    internal fun showToast(toastType: ToastType, errorMessage: Int) {
        _uiState.value = _uiState.value.copy(
            toastData = ToastData(
                type = toastType,
                duration = ToastDuration.Medium,
                message = errorMessage
            )
        )
    }

    fun hideToast() {
        _uiState.value = _uiState.value.copy(toastData = null)
    }

    fun canBuyBack(): Boolean {
        return productRepo.isProductEligibleToBuyBack(_uiState.value.product)
    }

    fun changeFavoriteState() {
        val productToAdd = _uiState.value.product
        val isFavorite = _uiState.value.isProductFavorite
        // Handle add product
        if (productToAdd != null && !isFavorite) {
            showAddProductToWishlistDialog(productToAdd.id, productToAdd.thumbnail)
            return
        } else if (productToAdd != null) {
            viewModelScope.launchApiRequest(tag = "removeProductFromFavorite") {
                trackingRepo.trackBatchProduct("removed_item_wishlist", productToAdd)
                wishlistRepo.removeProductFromWishlists(productToAdd.id)
                withContext(Dispatchers.Main) {
                    updateFavoriteState()
                }
            }
        }
    }

    fun updateWishlistInfos(wishlist: Wishlist) {
        _uiState.value = _uiState.value.copy(
            toastContent = WishlistToastContent(
                message = context.getString(
                    com.elsavia.core.R.string.wishlist_toast_product_added_message,
                    wishlist.name
                )
            ),
            isFavoriteToastVisible = true
        )
        // Tracking needs both a product and page data. Otherwise only the toast is shown.
        val currentProduct = _uiState.value.product
        if (currentProduct != null) {
            val pageViewData = _uiState.value.page
            if (pageViewData != null) {
                trackingRepo.trackAddProductToWishlist(pageViewData, currentProduct)
            }
        }
    }

    private fun showAddProductToWishlistDialog(productId: String, thumbnail: String?) {
        // A missing thumbnail is sent as an empty string.
        val productItemList = ProductItemList(mutableListOf(ProductItem(productId, thumbnail ?: "")))
        val args = Bundle()
        args.putParcelable(
            "product_item_list",
            productItemList
        )
        args.putString(
            "product_algolia_query_id",
            _uiState.value.algoliaQueryId
        )
        args.putString(
            "product_algolia_index_name",
            _uiState.value.algoliaIndexName
        )
        return deeplinkManager.navigate(
            "add_product_to_wishlist", args)
    }

    fun changeToastContent(toastContent: WishlistToastContent?) {
        _uiState.value = _uiState.value.copy(
            toastContent = toastContent
        )
    }

    /**
     * Null titles become empty strings so this list stays index-aligned with the texts list.
     */
    fun getReviewsOverviewTitlesList(): List<String> {
        val reviewsOverviewTitles = mutableListOf<String>()
        val productReviewsOverview = _uiState.value.productReviewsOverview
        productReviewsOverview?.let { overview ->
            overview.reviews?.forEach { reviewsOverviewTitles.add(it.title ?: "") }
        }

        return reviewsOverviewTitles
    }

    /**
     * Null texts become empty strings so this list stays index-aligned with the titles list.
     */
    fun getReviewsOverviewTextsList(): List<String> {
        val reviewsOverviewTexts = mutableListOf<String>()
        val productReviewsOverview = _uiState.value.productReviewsOverview
        productReviewsOverview?.let { overview ->
            overview.reviews?.forEach { reviewsOverviewTexts.add(it.text ?: "") }
        }

        return reviewsOverviewTexts
    }

    fun trackWishlistClick(isModifyClicked: Boolean) {
        val pageViewData = _uiState.value.page

        if (pageViewData != null) {
            trackingRepo.trackWishlistToastClick(pageViewData, isModifyClicked)
        }
    }

    fun deleteBuyBackEstimation() {
        viewModelScope.launchApiRequest(
            error = { showToast(ToastType.Error, com.elsavia.core.R.string.buy_back_estimation_cancel_error) },
            tag = "deleteBuyBackEstimation"
        ) {
            productRepo.deleteBuyBackEstimation()
            // The UI is updated only after the deletion succeeds. A failure shows the error toast
            // instead.
            withContext(Dispatchers.Main) { deleteBuyBackEstimationUi() }
        }
    }
    fun trackProductRecoClick(product: ProductBase, content: EMarketingSlot){
        // A null sourceId is sent as an empty string, while widgetId is passed as it is.
        attraqtManager.sendTrackRecommendationCliked(
            productId = product.id,
            recsId = content.sourceId ?: "",
            widgetId = content.widgetId,
        )
        
        // Push tracking is skipped when no page data is set.
        _uiState.value.page?.let {
            trackingRepo.trackPushProduct(
                it, product,
                pushType = ProductPushType.EARLY_BIRDS,
                widgetId = content.widgetId.orEmpty(),
                sourceId = content.sourceId.orEmpty()
            )
        }
    }
}
