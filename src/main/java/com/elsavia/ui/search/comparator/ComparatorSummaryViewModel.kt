/*
 * Holds the state of a product comparator panel and drives it from user actions and app-wide
 * events. The shared state is a single MutableStateFlow of ComparatorSummaryUiState, and every
 * action replaces it with a modified copy. Repo calls run through launchApiRequest and switch back
 * to Dispatchers.Main before writing their results. The list is fetched from CatalogRepo by the
 * comparator identifier, which only initComparatorList sets, so it must be called before fetches
 * or removals can use a real name. List changes are broadcast as ComparatorUpdatedEvent,
 * navigation goes through DeepLinkManager with Bundle arguments, and clicks and screens are
 * reported to UserTrackingRepo.
 */
package com.elsavia.ui.search.comparator

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.utils.isBundle
import com.elsavia.data.models.catalog.ProductComparison
import com.elsavia.data.models.catalog.ProductSummary
import com.elsavia.data.models.catalog.ProductsComparison
import com.elsavia.data.repo.events.AppEvent
import com.elsavia.data.repo.product.CatalogRepo
import com.elsavia.data.repo.tracking.ShoppingToolType
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.usecase.CollectAppEventUseCase
import com.elsavia.data.usecase.EmitAppEventUseCase
import com.elsavia.data.utils.launchApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

class ComparatorSummaryViewModel(
    lazyCatalogRepo: Lazy<CatalogRepo>,
    lazyDeepLinkManager: Lazy<DeepLinkManager>,
    lazyTrackingRepo: Lazy<UserTrackingRepo>,
    lazyEmitAppEventUseCase: Lazy<EmitAppEventUseCase>,
    lazyCollectAppEventUseCase: Lazy<CollectAppEventUseCase>,
) : ViewModel() {

    /**
     * Each dependency is taken from its Lazy only on first use, so building the view model does
     * not resolve any of them.
     */
    private val catalogRepo by lazy { lazyCatalogRepo.value }
    private val deepLinkManager by lazy { lazyDeepLinkManager.value }
    private val trackingRepo by lazy { lazyTrackingRepo.value }
    private val emitAppEventUseCase by lazy { lazyEmitAppEventUseCase.value }
    private val collectAppEventUseCase by lazy { lazyCollectAppEventUseCase.value }

    private val _uiState = MutableStateFlow(ComparatorSummaryUiState())
    /**
     * stateIn with SharingStarted.Eagerly starts collecting as soon as the view model is built, so
     * initialize() runs once then, not once per UI collector. With no identifier in the initial
     * state it fetches nothing; initComparatorList fetches with the given name.
     */
    val uiState: StateFlow<ComparatorSummaryUiState> =
        _uiState.onSubscription {
            initialize()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, ComparatorSummaryUiState())

    /**
     * Panel visibility is kept apart from the ui state; it starts true and only changes through
     * showComparator(Boolean).
     */
    private val _showComparator = MutableStateFlow<Boolean>(true)
    val showComparator: StateFlow<Boolean> = _showComparator

    /**
     * Marks the state LOADING, fetches the list, and on success resets the panel to UNSELECTED and
     * IDLE with the non-null products.
     */
    private fun initialize() {
        if (_uiState.value.comparatorIdentifier == null) return
        _uiState.value = _uiState.value.copy(
            apiState = ApiState.LOADING
        )
        viewModelScope.launchApiRequest("compareProduct") {
            val products = catalogRepo.getComparatorList(_uiState.value.comparatorIdentifier.toString())
            // State writes happen on the main dispatcher, after the repo call has returned.
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(
                    uiState = ComparatorUiState.UNSELECTED,
                    apiState = ApiState.IDLE,
                    productsComparison = products.filterNotNull().toMutableList()
                )
            }
        }
    }

    /**
     * Stores the name before fetching, so the request and every later call read it from the state.
     * Unlike initialize, this leaves uiState and apiState untouched and only logs a warning if the
     * request fails.
     */
    fun initComparatorList(name: String) {
        _uiState.value = _uiState.value.copy(comparatorIdentifier = name)
        viewModelScope.launchApiRequest("initComparatorList", exceptionBlock = {
            Timber.w("Failed to init comparator list")
        }) {
            val products = catalogRepo.getComparatorList(_uiState.value.comparatorIdentifier.toString())
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(
                    productsComparison = products.filterNotNull().toMutableList()
                )
            }
        }
    }

    /**
     * Merges an external list into the state. For example, a non-empty list while
     * showDeletionToast is true gives VISIBLE and clears the toast flag. A non-empty list
     * otherwise keeps the current uiState. A null or empty list gives UNSELECTED and keeps the
     * toast flag as it was.
     */
    fun updateComparatorList(newList: List<ProductComparison>?) {
        _uiState.value = _uiState.value.copy(
            uiState = if (!newList.isNullOrEmpty()) {
                if (_uiState.value.showDeletionToast) {
                    ComparatorUiState.VISIBLE
                } else if (_uiState.value.uiState != ComparatorUiState.UNSELECTED) {
                    _uiState.value.uiState
                } else {
                    ComparatorUiState.UNSELECTED
                }
            } else {
                ComparatorUiState.UNSELECTED
            },
            productsComparison = newList?.toMutableList(),
            showDeletionToast = if (!newList.isNullOrEmpty()) {
                false
            } else {
                _uiState.value.showDeletionToast
            }
        )
    }

    /**
     * Bundles are opened by product id alone on the "bundle" path. All other products also pass
     * their lead offer id and open on the "product" path.
     */
    fun goToProduct(product: ProductSummary) {
        if (product.isBundle()) {
            val bundle = Bundle()
            bundle.putString("product_id", product.id)
            deepLinkManager.navigate(
                internalPath = "bundle",
                arguments = bundle
            )
            return
        }
        val bundle = Bundle()
        bundle.putString("product_id", product.id)
        bundle.putString("product_offer_id", product.leadOffer.offerId)
        deepLinkManager.navigate(
            internalPath = "product",
            arguments = bundle
        )
    }

    /**
     * Does nothing while the list is null, as it is right after clearComparator. Otherwise it
     * tracks the click, records the comparator step, and passes the list as a parcelable together
     * with the identifier.
     */
    fun goToComparator() {
        _uiState.value.productsComparison?.let { productComparison ->
            trackClickNavigation("clic_comparer", "layer_comparator")
            trackingRepo.updateShoppingToolRoute(step = ShoppingToolType.COMPARATOR)
            val bundle = Bundle()
            bundle.putParcelable("product_comparison", ProductsComparison(productComparison))
            bundle.putString("list_name_comparison", _uiState.value.comparatorIdentifier)
            deepLinkManager.navigate(
                internalPath = "comparator_details",
                arguments = bundle
            )
        }
    }

    /**
     * The repo removal is called directly, without a coroutine. The empty-list event is emitted in
     * a coroutine, but the state is updated at once, before that event is sent.
     */
    fun clearComparator() {
        trackClickNavigation("clic_tout_supprimer", "layer_comparator")
        catalogRepo.removeAllProductsFromComparator(
            comparatorIdentifier = _uiState.value.comparatorIdentifier.toString(),
        )
        viewModelScope.launch {
            emitAppEventUseCase.invoke(
                AppEvent.ComparatorUpdatedEvent(
                    newList = listOf(),
                    listName = _uiState.value.comparatorIdentifier
                )
            )
        }
        // Hide the product list after deleting
        _uiState.value = _uiState.value.copy(
            uiState = ComparatorUiState.UNSELECTED,
            productsComparison = null
        )
    }

    /**
     * Unlike clearComparator, this keeps the product list and only drops the toast flag.
     */
    fun finishClearingComparator() {
        // Hide the product list after deleting
        _uiState.value = _uiState.value.copy(
            uiState = ComparatorUiState.UNSELECTED,
            showDeletionToast = false
        )
    }

    fun showDeletionToast(show: Boolean) {
        _uiState.value = _uiState.value.copy(
            showDeletionToast = show
        )
    }

    /**
     * Removes the product by its lead offer id, which is passed as productId.
     */
    fun removeProductFromComparator(productComparison: ProductComparison) {
        trackClickNavigation("clic_supprimer", "layer_comparator")
        _uiState.value = _uiState.value.copy(
            apiState = ApiState.LOADING
        )
        viewModelScope.launchApiRequest("removeProductFromComparator") {
            val newList = catalogRepo.removeProductFromComparator(
                comparatorIdentifier = _uiState.value.comparatorIdentifier.toString(),
                productId = productComparison.product.leadOffer.offerId
            )
            // The event is emitted before this view model's own state is updated, and it carries
            // the repo's list, which may be null.
            emitAppEventUseCase.invoke(
                AppEvent.ComparatorUpdatedEvent(
                    newList = newList,
                    listName = _uiState.value.comparatorIdentifier
                )
            )
            withContext(Dispatchers.Main) {
                // A null or empty result gives HIDDEN here, whereas updateComparatorList uses
                // UNSELECTED for the same case.
                _uiState.value = _uiState.value.copy(
                    uiState = if (newList.orEmpty().isNotEmpty()) ComparatorUiState.VISIBLE else ComparatorUiState.HIDDEN,
                    apiState = ApiState.IDLE,
                    productsComparison = newList?.toMutableList()
                )
            }
        }
    }

    fun clearErrorMessage() {
        _uiState.value = _uiState.value.copy(errorMessageId = null)
    }

    fun updateAssociatedPage(page: Page?) {
        _uiState.value = _uiState.value.copy(page = page)
    }

    /**
     * The id stays in the state until clearErrorMessage sets it back to null.
     */
    fun showComparatorError(errorMessage: Int) {
        _uiState.value = _uiState.value.copy(errorMessageId = errorMessage)
    }

    /**
     * Toggles the selection. From SELECTED or VISIBLE, it emits show = false, tracks a screen view
     * and moves to UNSELECTED. From any other state, it emits show = true and moves to SELECTED.
     */
    fun updateSelectedComparatorButton() {
        val isSelected = _uiState.value.uiState == ComparatorUiState.SELECTED ||
            _uiState.value.uiState == ComparatorUiState.VISIBLE
        viewModelScope.launch {
            emitAppEventUseCase.invoke(
                AppEvent.ComparatorVisibilityProductPageEvent(
                    show = !isSelected
                )
            )
        }

        if (isSelected) trackingRepo.trackScreenView(Page.ComparatorSummary)

        _uiState.value = _uiState.value.copy(
            uiState = if (isSelected) ComparatorUiState.UNSELECTED else ComparatorUiState.SELECTED
        )
    }

    /**
     * Moves VISIBLE to HIDDEN and every other state to VISIBLE. In the second case the screen-view
     * and CSQ tracking calls run while the copy's argument is being built, before the state is
     * written.
     */
    fun updateVisibilityBottomComparator() {
        val isVisible = _uiState.value.uiState == ComparatorUiState.VISIBLE

        _uiState.value = _uiState.value.copy(
            uiState = if (isVisible) {
                ComparatorUiState.HIDDEN
            } else {
                trackingRepo.trackScreenView(Page.ComparatorSummary)
                trackingRepo.trackCSQScreen(
                    screenCategory = "Page List",
                    screenName = "Page List - Comparateur - Comparer ces X produits",
                    isModal = true,
                )
                ComparatorUiState.VISIBLE
            }
        )
    }

    /**
     * The click name is the associated page's name, or null if updateAssociatedPage has not set a
     * page.
     */
    fun trackClickNavigation(category: String, action: String) {
        val pageName = _uiState.value.page?.name
        trackingRepo.trackClickNavigation(
            source = Page.ComparatorSummary,
            clickName = pageName,
            action = action,
            category = category
        )
    }

    fun showComparator(show: Boolean) {
        _showComparator.value = show
    }

    /**
     * Suspends for as long as the collect use case runs, so the caller must collect it in its own
     * coroutine. Only ComparatorUpdatedEvent is acted on, and every other event is ignored.
     */
    suspend fun appEvent() {
        collectAppEventUseCase.invoke { event ->
            when (event) {
                is AppEvent.ComparatorUpdatedEvent -> {
                    updateComparatorList(event.newList)
                }
                else -> {
                }
            }
        }
    }
}
