/*
 * Drives the account wishlist screen, which has a wishlists tab and an inspiration tab. All screen
 * state lives in one WishlistsUiState inside a MutableStateFlow, and every action replaces it with
 * an edited copy for the UI to observe. Network calls run through launchApiRequest on
 * viewModelScope: they first mark a loading state, write results back on Dispatchers.Main, and on
 * failure store an error plus a WishlistFailedAction so that retryLastFailedAction can rerun the
 * same call. Choosing the inspiration tab loads the content configuration, which selects its first
 * tab, and that tab's widget id loads recommendations. When appEvent collects an
 * AppEvent.WishlistUpdated, the lists are refreshed, a toast is shown and a pending favorite is
 * tracked.
 */
package com.elsavia.ui.account.wishlist.list

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.ui.compose.WishlistToastContent
import com.elsavia.data.managers.AttraqtManager
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.catalog.asPimId
import com.elsavia.data.models.catalog.thumbnail
import com.elsavia.data.models.catalog.RecommendedProductsSummary
import com.elsavia.data.models.graphql.type.PriceType
import com.elsavia.data.models.product.reco.EMarketingSlot
import com.elsavia.data.models.product.reco.WishlistTabConfiguration
import com.elsavia.data.models.wishlist.ProductItem
import com.elsavia.data.models.wishlist.ProductItemList
import com.elsavia.data.models.wishlist.Wishlist
import com.elsavia.data.models.wishlist.WishlistWithProducts
import com.elsavia.data.repo.events.AppEvent
import com.elsavia.data.repo.product.RecommendationsRepo
import com.elsavia.data.repo.tracking.ProductPushType
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.repo.wishlist.WishlistRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.usecase.CollectAppEventUseCase
import com.elsavia.data.usecase.SetCurrentPageUseCase
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.ui.account.wishlist.common.WishlistFailedAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class WishlistsViewModel : ViewModel(), KoinComponent {
    private val wishlistRepo: WishlistRepo by inject()
    private val collectAppEventUseCase: CollectAppEventUseCase by inject()
    private val userRepo: UserRepo by inject()
    private val deepLinkManager: DeepLinkManager by inject()
    private val trackingRepo: UserTrackingRepo by inject()
    private val attraqtManager: AttraqtManager by inject()
    private val tracking: UserTrackingRepo by inject()
    private val recosRepo: RecommendationsRepo by inject()
    /**
     * Used only to resolve the toast string in updateWishlistInfos.
     */
    private val context: Context by inject()
    private val setCurrentPageUseCase: SetCurrentPageUseCase by inject()

    /**
     * The single source of truth for the screen; every method writes a copy of it back here, so a
     * field is lost if another write copies from an older snapshot.
     */
    private val _uiState: MutableStateFlow<WishlistsUiState> = MutableStateFlow(WishlistsUiState())
    val uiState: StateFlow<WishlistsUiState> = _uiState

    /**
     * Registers Page.Wishlist as the current page; it does not load any data.
     */
    fun init(){
        setCurrentPageUseCase(Page.Wishlist)
    }


    /**
     * Sets itemsState to LOADING before the request; on failure it sets ERROR and CONFIGURATION so
     * that a retry calls this method again.
     */
    private fun loadContentConfiguration(){
        _uiState.value = _uiState.value.copy(itemsState = ApiState.LOADING)
        viewModelScope.launchApiRequest(
            coroutineName = "getWishlistContentConfiguration",
            exceptionBlock = {
                Timber.e(it)
                _uiState.value =
                    _uiState.value.copy(
                        itemsState = ApiState.ERROR,
                        wishlistFailedAction = WishlistFailedAction.CONFIGURATION
                    )
            },
        ) {
            val content = wishlistRepo.getWishlistContentConfiguration()
            // State is written on the main dispatcher so that the UI sees the new configuration
            // together with IDLE.
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(
                    itemsState = ApiState.IDLE,
                    items = content,
                )
            }

            //select first tab
            _uiState.value.items?.tabs?.firstOrNull()?.let {
                // The first tab is read back from _uiState after the write above, so it comes from
                // the content just loaded; a null or empty tab list leaves the previous selection
                // unchanged.
                changeSelectedItem(it)
            }
        }
    }

    /**
     * Without a profile, the literal "anonimous_client" is sent as the contact id.
     */
    fun refreshWishlists(){
        val contactId = userRepo.profile?.contactId ?: "anonimous_client"
        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)
        viewModelScope.launchApiRequest(
            coroutineName = "getWishlists",
            exceptionBlock = {
                Timber.e(it)
                _uiState.value =
                    _uiState.value.copy(
                        apiState = ApiState.ERROR,
                        wishlistFailedAction = WishlistFailedAction.FETCH
                    )
            },
        ) {
            // A null result leaves productIds empty and stores null wishlists.
            val result = wishlistRepo.getClientWishlists(contactId)
            val productIds: MutableList<String> = mutableListOf()

            // Flattens the product ids of all wishlists in order; for example, lists holding [a,
            // b] and [b] give [a, b, b], so a product in several lists shows up more than once.
            // changeFavoriteState uses this list to test membership.
            result?.forEach {
                productIds.addAll(it.products.map{ item ->
                    item.productItemId.asPimId()
                })
            }
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(
                    apiState = ApiState.IDLE,
                    wishlists = result,
                    productIdList = productIds,
                )
            }
        }
    }

    /**
     * Stores the tab and, only when it has a widgetId, starts loading its recommendations; a tab
     * without a widget keeps the previous recommendations.
     */
    fun changeSelectedItem(wishlistTabConfiguration: WishlistTabConfiguration){
        _uiState.value = _uiState.value.copy(
            selectedItem = wishlistTabConfiguration
        )
        wishlistTabConfiguration.widgetId?.let { loadRecommendation(it) }
    }

    /**
     * Failures set recommendationsState to ERROR and the RECOMMENDATION action, which
     * retryLastFailedAction replays with the selected tab's widgetId.
     */
    private fun loadRecommendation(widgetId: String){
        _uiState.value = _uiState.value.copy(
            recommendationsState = ApiState.LOADING
        )
        viewModelScope.launchApiRequest(
            coroutineName = "loadRecos",
            exceptionBlock = {
                Timber.e("Cannot load recommendation on account page")
                _uiState.value = _uiState.value.copy(
                    recommendationsState = ApiState.ERROR,
                    wishlistFailedAction = WishlistFailedAction.RECOMMENDATION
                )
            }
        ) {
            // Only the zone 1 widget is requested, so only eMarketingSlot1 is read below.
            val content = recosRepo.findRecommendation(zone1WidgetId = widgetId)

            content.eMarketingSlot1?.let {
                // The slot is tracked under Page.Inspiration as soon as it arrives, whether or not
                // it holds any recommendations.
                trackingRepo.trackEarlyBirdZone(Page.Inspiration, it)
            }
            withContext(Dispatchers.Main){
                // A missing slot or an empty anyPushRecommendations is treated like a failure, so
                // the screen shows the error state and a retry reloads this widget.
                if(content.eMarketingSlot1?.anyPushRecommendations.isNullOrEmpty()){
                    _uiState.value = _uiState.value.copy(
                        recommendationsState = ApiState.ERROR,
                        wishlistFailedAction = WishlistFailedAction.RECOMMENDATION
                    )
                }else{
                    _uiState.value = _uiState.value.copy(
                        recommendationsState = ApiState.IDLE,
                        recommendations = content
                    )
                    content.eMarketingSlot1?.let {
                        // Only a slot that holds recommendations is also tracked under
                        // Page.Wishlist.
                        trackingRepo.trackEarlyBirdZone(Page.Wishlist, it)
                    }
                }
            }
        }
    }

    /**
     * The dialog is opened by deep link, with the product list passed as a Parcelable under
     * "product_item_list".
     */
    private fun showAddProductToWishlistDialog(productItemList: ProductItemList) {
        val bundle = Bundle()
        bundle.putParcelable("product_item_list", productItemList)
        deepLinkManager.navigate("add_product_to_wishlist", bundle)
    }


    /**
     * Passing null clears the toast.
     */
    fun changeToastContent(content: WishlistToastContent?){
        _uiState.value = _uiState.value.copy(
            toastContent = content
        )
    }

    fun trackWishlistClick(isModifyClicked: Boolean){
        tracking.trackWishlistToastClick(Page.Wishlist, isModifyClicked)
    }

    /**
     * The toast is formatted with the wishlist's name. If changeFavoriteState left a recommended
     * product pending, it is tracked once here and then cleared.
     */
    fun updateWishlistInfos(wishlist: Wishlist){
        refreshWishlists()
        val label = context.getString(com.elsavia.core.R.string.wishlist_toast_product_added_message, wishlist.name)
        changeToastContent(
            WishlistToastContent(
                message = label
            )
        )

        _uiState.value.favoriteRecommendedProducts?.let {
            trackAddProductToWishlist(
                recommendedProduct = it,
            )
        }
    }

    /**
     * Clearing favoriteRecommendedProducts stops the same product from being tracked again on the
     * next wishlist update.
     */
    private fun trackAddProductToWishlist(recommendedProduct: RecommendedProductsSummary){
        trackingRepo.trackAddProductToWishlist(Page.Inspiration, recommendedProduct)
        _uiState.value = _uiState.value.copy(
            favoriteRecommendedProducts = null
        )
    }

    /**
     * The CSQ screen label follows selectedTab in state, not the page argument; LIST maps to the
     * favorites label and any other tab to the inspiration label.
     */
    fun trackScreenView(page: Page){
        val selectedTab = _uiState.value.selectedTab

        trackingRepo.trackScreenView(page, page.cat1)
        trackingRepo.trackCSQScreen(
            "Espace client",
            if(selectedTab == WishlistsTab.LIST) "Mes favoris - onglet favoris" else "Mes favoris - onglet inspiration"
        )
    }

    fun trackNavigation(
        route: String,
        page: Page,
        category: String? = null,
        label: String? = null,
        action: String? = null,
    ){
        tracking.trackClickNavigation(
            page,
            route,
            label,
            action,
            category,
        )
    }

    /**
     * Membership is checked against productIdList from the last refresh; when that list is null,
     * the == true test treats the product as not favorited and takes the add path.
     */
    fun changeFavoriteState(recommendedProduct: RecommendedProductsSummary){
        if (_uiState.value.productIdList?.contains(recommendedProduct.id.asPimId()) == true) {
            viewModelScope.launchApiRequest(
                coroutineName = "removeProductFromFavorite",
            ) {
                // Removing tracks the batch event, deletes the product from the wishlists, then
                // refreshes, which rebuilds productIdList for the next toggle.
                trackingRepo.trackBatchProduct("removed_item_wishlist", recommendedProduct)
                wishlistRepo.removeProductFromWishlists(recommendedProduct.id)
                refreshWishlists()
            }
        }else{
            // The product is kept in state until updateWishlistInfos tracks it after the dialog
            // adds it to a wishlist.
            _uiState.value = _uiState.value.copy(
                favoriteRecommendedProducts = recommendedProduct
            )

            // A product with no thumbnail is sent with an empty string.
            val thumbnail = recommendedProduct.thumbnail ?: ""
            val productItem = ProductItem(
                recommendedProduct.id.asPimId(),
                thumbnail,
            )
            val productItemList = ProductItemList(mutableListOf(productItem))
            showAddProductToWishlistDialog(productItemList)
        }
    }

    /**
     * Hiding always clears dialogPriceType, whatever priceType is passed; showing with a null
     * priceType also stores null.
     */
    fun showPriceTypeDialog(show: Boolean, priceType: PriceType? = null){
        if(show){
            _uiState.value = _uiState.value.copy(
                dialogPriceType = priceType,
            )
        }else{
            _uiState.value = _uiState.value.copy(
                dialogPriceType = null,
            )
        }
    }

    /**
     * The wishlist id is passed as a string under "wishlist_id".
     */
    fun openWishlist(wishlist: WishlistWithProducts){
        val bundle = Bundle()
        bundle.putString("wishlist_id", wishlist.wishlist.wishlistId.toString())
        deepLinkManager.navigate("wishlist", bundle)
    }


    fun changeCreateWishlistDialogVisibility(showCreateDialog: Boolean){
        _uiState.value = _uiState.value.copy(
            showCreateDialog = showCreateDialog
        )
    }

    /**
     * Index 0 maps to LIST and every other index to INSPIRATION, so both 1 and 5 select
     * inspiration. Each inspiration selection tracks the screen and reloads the content
     * configuration.
     */
    fun selectTab(newTabIndex: Int){
        _uiState.value = _uiState.value.copy(
            selectedTab = if(newTabIndex == 0) WishlistsTab.LIST else WishlistsTab.INSPIRATION
        )

        if (_uiState.value.selectedTab == WishlistsTab.LIST) {
            trackScreenView(Page.Wishlist)
        } else if (_uiState.value.selectedTab == WishlistsTab.INSPIRATION) {
            trackScreenView(Page.Inspiration)
            loadContentConfiguration()
        }
    }

    /**
     * Nothing happens unless a wishlist is selected and the name is non-empty. The name is stored
     * before the request so that a retry can reuse it.
     */
    fun renameWishlist(newName: String){
        val wishlistWithProducts = _uiState.value.selectedWishlist
        val contactId = userRepo.profile?.contactId ?: "anonimous_client"

        if (wishlistWithProducts != null && newName.isNotEmpty()) {
            _uiState.value = _uiState.value.copy(newName = newName)
            viewModelScope.launchApiRequest(
                coroutineName = "renameWishlist",
                exceptionBlock = {
                    Timber.e(it)
                    _uiState.value =
                        _uiState.value.copy(
                            apiState = ApiState.ERROR,
                            wishlistFailedAction = WishlistFailedAction.RENAME,
                        )
                },
            ) {
                // The repo receives a copy of the selected wishlist with only the name changed;
                // the list is then fetched again, and on success the selection is cleared.
                val target = wishlistWithProducts.wishlist.copy(name = newName)
                wishlistRepo.updateWishlist(target)
                val result = wishlistRepo.getClientWishlists(contactId)
                withContext(Dispatchers.Main) {
                    _uiState.value = _uiState.value.copy(
                        apiState = ApiState.IDLE,
                        wishlists = result,
                        selectedWishlist = null,
                    )
                }
            }
        }
    }

    /**
     * FETCH, a null action and any other value fall through to refreshWishlists. RENAME and CREATE
     * reuse the stored newName, and RECOMMENDATION does nothing when the selected tab has no
     * widgetId.
     */
    fun retryLastFailedAction(){
        when(_uiState.value.wishlistFailedAction){
            WishlistFailedAction.RENAME ->
                renameWishlist(_uiState.value.newName)
            WishlistFailedAction.CREATE ->
                createWishlist(_uiState.value.newName)
            WishlistFailedAction.CONFIGURATION ->
                loadContentConfiguration()
            WishlistFailedAction.RECOMMENDATION ->
                _uiState.value.selectedItem?.widgetId?.let { loadRecommendation(it) }
            else -> refreshWishlists()
        }
    }

    /**
     * Stores the name for retry, inserts a non-default wishlist for the contact, re-fetches the
     * lists, and closes the create dialog only on success.
     */
    fun createWishlist(name: String){
        val contactId = userRepo.profile?.contactId ?: "anonimous_client"
        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING, newName = name)
        viewModelScope.launchApiRequest(
            coroutineName = "createWishlist",
            exceptionBlock = {
                Timber.e(it)
                _uiState.value =
                    _uiState.value.copy(
                        apiState = ApiState.ERROR,
                        wishlistFailedAction = WishlistFailedAction.CREATE
                    )
            },
        ) {
            wishlistRepo.insertWishlist(Wishlist(clientId = contactId, name = name, defaultWishlist = false))
            val result = wishlistRepo.getClientWishlists(contactId)
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(
                    apiState = ApiState.IDLE,
                    wishlists = result,
                    showCreateDialog = false,
                )
            }
        }
    }

    fun goToProduct(product: ProductBase){
        // The click is tracked only when recommendations are loaded and have a slot; navigation
        // happens either way.
        _uiState.value.recommendations?.eMarketingSlot1?.let {
            trackProductRecommendedClick(
                product,
                it,
            )
        }
        val bundle = Bundle()
        bundle.putString("product_id", product.id)
        deepLinkManager.navigate("product", bundle)
    }

    /**
     * When the deep link manager has no displayer, the URL is not opened.
     */
    fun goToUrl(url: String){
        deepLinkManager.displayer?.let {
            deepLinkManager.open(Uri.parse(url), it)
        }
    }

    /**
     * Returns true when there are no wishlists, or when there is exactly one wishlist and it has
     * no products; for example, a single list with 0 products gives true, and two empty lists give
     * false.
     */
    fun isWishlistsEmpty(): Boolean{
        val wishlists = _uiState.value.wishlists
        return wishlists.isNullOrEmpty() ||
                wishlists.size == 1 && wishlists.first().products.isEmpty()
    }

    /**
     * A missing sourceId becomes an empty string in both calls, and a missing widgetId becomes an
     * empty string in the push tracking call.
     */
    private fun trackProductRecommendedClick(product: ProductBase, eMarketingSlot: EMarketingSlot){
        attraqtManager.sendTrackRecommendationCliked(
            product.id,
            eMarketingSlot.sourceId ?: "",
            eMarketingSlot.widgetId,
        )

        trackingRepo.trackPushProduct(
            page = Page.Inspiration,
            product = product,
            pushType = ProductPushType.EARLY_BIRDS,
            widgetId = eMarketingSlot.widgetId ?: "",
            recommendationId = eMarketingSlot.sourceId ?: "",
        )
    }

    /**
     * Suspends for as long as the use case keeps collecting; only WishlistUpdated events are
     * handled, and all others are ignored.
     */
    suspend fun appEvent(){
        collectAppEventUseCase{
            if (it is AppEvent.WishlistUpdated) {
                updateWishlistInfos(it.wishlist)
            }
        }
    }
}
