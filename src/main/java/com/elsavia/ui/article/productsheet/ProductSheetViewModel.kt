package com.elsavia.ui.article.productsheet

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import elsavia.core.BLGMobileSDK
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.nav.ProductSheetMode
import com.elsavia.data.managers.AttraqtManager
import com.elsavia.data.managers.ChatManager
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.data.repo.infinity.InfinityRepo
import com.elsavia.data.repo.product.CatalogRepo
import com.elsavia.data.repo.product.ProductRepo
import com.elsavia.data.repo.product.RecommendationsRepo
import com.elsavia.data.repo.product.ReviewRepo
import com.elsavia.data.repo.store.StoreRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.repo.wishlist.WishlistRepo
import com.elsavia.data.usecase.CollectAppEventUseCase
import com.elsavia.data.usecase.GetUserPositionUseCase
import com.elsavia.data.usecase.InStoreUseCase
import com.elsavia.data.usecase.SetChatbotMetadataUseCase
import com.elsavia.data.usecase.SetCurrentPageUseCase
import com.elsavia.data.utils.CountryUtils
import com.elsavia.data.utils.launchApiRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.util.UUID

/**
 * Holds the product sheet state as one StateFlow; every dependency is resolved lazily through Koin
 * on first use.
 */
class ProductSheetViewModel : ViewModel(), KoinComponent {

    private val context: Context by inject()
    private val productRepo: ProductRepo by inject()
    private val inStoreUseCase: InStoreUseCase by inject()
    private val reviewRepo: ReviewRepo by inject()
    private val collectAppEventUseCase: CollectAppEventUseCase by inject()
    private val userRepo: UserRepo by inject()
    private val recosRepo: RecommendationsRepo by inject()
    private val catalogRepo: CatalogRepo by inject()
    private val geolocation: GetUserPositionUseCase by inject()
    private val cartRepo: CartRepo by inject()
    private val storeRepo: StoreRepo by inject()
    private val deeplinkManager: DeepLinkManager by inject()
    private val wishlistRepo: WishlistRepo by inject()
    private val infinityRepo: InfinityRepo by inject()
    private val trackingRepo: UserTrackingRepo by inject()
    private val chatManager: ChatManager by inject()
    private val attraqtManager: AttraqtManager by inject()
    private val countryUtils: CountryUtils by inject()
    private val kmm: BLGMobileSDK by inject()
    private val setCurrentPageUseCase: SetCurrentPageUseCase by inject()
    private val setChatbotMetadataUseCase: SetChatbotMetadataUseCase by inject()

    /**
     * Reading this at construction forces the lazy chatManager injection to resolve as soon as the
     * view model is created.
     */
    private val chatRuleId: UUID = chatManager.productRuleId

    private val _uiState = MutableStateFlow(ProductSheetUiState())
    /**
     * Read-only view of _uiState, so screens can observe but only this class writes.
     */
    val uiState: StateFlow<ProductSheetUiState> = _uiState

    fun init(
        activity: FragmentActivity,
        mode: ProductSheetMode?,
        productId: String?,
        offerId: String?,
        algoliaQueryId: String?,
        searchQuery: String?,
        isTopProduct: Boolean,
        algoliaIndexName: String?,
        siteId: String?,
        productFiche: String,
        productEuFiche: String,
        productNotice: String,
        marketPlaceWarrantyDescription: String,
        showAlertFromSavedState: Boolean,
        refreshBuyBackFromSavedState: Boolean,
    ) {
        // Tracking is sent only when a product id is given, before any state is set.
        productId?.let { attraqtManager.sendTrackViewProduct(it) }
        _uiState.value = _uiState.value.copy(
            mode = mode,
            productId = productId,
            offerId = offerId,
            algoliaQueryId = algoliaQueryId,
            algoliaIndexName = algoliaIndexName,
            searchQuery = searchQuery,
            isTopProduct = isTopProduct,
            siteId = siteId,
            privateCopyUrl = context.getString(com.elsavia.core.R.string.private_copy_url),
            productEuFiche = productEuFiche,
            productFiche = productFiche,
            productNotice = productNotice,
            marketPlaceWarrantyDescription = marketPlaceWarrantyDescription,
            refreshBuyBack = refreshBuyBackFromSavedState,
            profile = userRepo.getProfile(),
            showAlert = showAlertFromSavedState,
        )
        getUserLocation()
        setUpAnonymousCart()
        getClubRediscover()
        loadProduct()
        // Every init call counts as a viewed product, so calling init twice for the same sheet
        // advances the counter twice.
        displayPrividexConsentDialog(activity)
    }

    // Counts viewed products; the consent dialog is only offered on the second one, to a logged-in user.
    private fun displayPrividexConsentDialog(activity: FragmentActivity) {
        // The counter lives on productRepo rather than here, so it keeps counting across product
        // sheets for as long as that repo instance lives.
        productRepo.productsSeen++
        if (productRepo.productsSeen == 2) {
            userRepo.getProfile()?.let {
                // A failure only logs a warning and leaves the UI state unchanged.
                viewModelScope.launchApiRequest(
                    "displayPrividexConsentDialog",
                    { Timber.w("Error while displaying Prividex consent dialog") },
                ) {
                    displayPrividexConsentIfNeeded(activity, it)
                }
            }
        }
    }

}
