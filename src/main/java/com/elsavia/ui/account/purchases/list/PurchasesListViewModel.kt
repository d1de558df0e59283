/*
 * Drives a purchases list screen with a pending tab and a completed tab, holding all screen data
 * in one state flow that the UI observes. init builds a ten-year filter, loads the first page and
 * loads buy-again suggestions. getPurchases is the only path that fetches orders: selectTab and
 * selectFilter reset the page to zero and reload the list, and getMorePurchases appends the next
 * page. Redirect methods record a click for the current tab, then navigate through the deep-link
 * manager with a Bundle of order data.
 */
package com.elsavia.ui.account.purchases.list

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.models.bff.sales.Order
import com.elsavia.data.models.delivery.InvoiceUrlList
import com.elsavia.data.models.graphql.type.FilterPurchaseStatus
import com.elsavia.data.repo.product.ProductRepo
import com.elsavia.data.repo.purchase.PurchaseRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.usecase.SetCurrentPageUseCase
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.data.utils.toArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.LocalDate
import timber.log.Timber

class PurchasesListViewModel : ViewModel(), KoinComponent {

    private val purchaseRepo: PurchaseRepo by inject()
    private val productRepo: ProductRepo by inject()
    private val trackingRepo: UserTrackingRepo by inject()
    private val deepLinkManager: DeepLinkManager by inject()
    private val setCurrentPageUseCase: SetCurrentPageUseCase by inject()

    /**
     * Every update replaces the whole state with a copy, and uiState exposes it read-only.
     */
    private val _uiState: MutableStateFlow<PurchasesListUiState> = MutableStateFlow(PurchasesListUiState())
    val uiState: StateFlow<PurchasesListUiState> = _uiState

    /**
     * Set by getMorePurchases and cleared in the callback that getPurchases passes to
     * launchApiRequest after the error handler, so a second scroll request is dropped while one
     * page is loading.
     */
    private var isLoadingMoreContent = false

    /**
     * Tracking and setting the current page run on every call, but years and data load only while
     * yearsList is empty, so repeated calls keep the loaded list.
     */
    fun init() {
        trackScreenView()
        if (_uiState.value.yearsList.isEmpty()) {
            val initialYearsList = ArrayList<String>()
            // Despite its name this holds the current year; with current year N the list runs N,
            // N-1 … N-9, ten entries.
            val nextYear = LocalDate.now().year
            // The current year and the nine years before it, newest first
            val startYear = nextYear - 9
            for (item in nextYear downTo startYear) {
                initialYearsList.add(item.toString())
            }

            _uiState.value = _uiState.value.copy(
                apiState = ApiState.IDLE,
                selectedYear = nextYear.toString(),
                yearsList = initialYearsList,
                nextPage = 0
            )

            // inInit lets getPurchases switch to the completed tab when the first pending page is
            // empty.
            getPurchases(inInit = true)
            getSuggestedPurchasableAgainProduct()
        }
        setCurrentPageUseCase(Page.PurchaseListPending())
    }

    private fun getSuggestedPurchasableAgainProduct() {
        viewModelScope.launchApiRequest("getBuyAgainProduct", {
            Timber.w(it, "Error while getting suggested purchasable again product")
        }) {
            val products = productRepo.getBuyAgainProducts()
            // State is written on the main dispatcher here, while the error path only logs, so a
            // failure leaves the suggestions unchanged.
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(
                    buyAgainProducts = products,
                )
            }
        }
    }

    /**
     * Reports the tab currently held in state, so calling it after selectTab reports the new tab.
     */
    fun trackScreenView(errorStatus: Boolean = false) {
        trackingRepo.trackScreenView(
            page = if (_uiState.value.activeTab == FilterPurchaseStatus.PENDING) {
                Page.PurchaseListPending()
            } else {
                Page.PurchaseListCompleted()
            },
            errorStatus = errorStatus
        )
    }

    /**
     * Tab and page are captured before launching so the request uses the values at call time;
     * selectedYear is read inside the request instead.
     */
    private fun getPurchases(addResults: Boolean = false, inInit: Boolean = false) {
        val activeTabCopy = _uiState.value.activeTab
        val nextPageCopy = _uiState.value.nextPage

        // Only a first-page load shows LOADING, so appending a page keeps the existing list on
        // screen.
        if (nextPageCopy == 0) {
            _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)
        }

        viewModelScope.launchApiRequest("loadPurchases", {
            Timber.w(it, "Error while loading purchases")
            _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR)
        }, {
            isLoadingMoreContent = false
        }) {
            val response = purchaseRepo.getPurchases(
                status = activeTabCopy,
                yearFilter = if (activeTabCopy == FilterPurchaseStatus.COMPLETED) {
                    _uiState.value.selectedYear
                } else {
                    null
                },
                page = nextPageCopy
            )

            if (response == null) {
                Timber.w("Empty response")
                _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR)
                return@launchApiRequest
            }

            // Without addResults the old orders are cleared, so tab or year changes replace the
            // list rather than extend it.
            val list = _uiState.value.orders.toMutableList()
            if (!addResults) {
                list.clear()
            }
            list.addAll(response?.purchases.orEmpty())

            // No pending purchases on first load: switch to the completed tab
            if (inInit && response?.purchases?.isEmpty() == true) {
                selectTab(FilterPurchaseStatus.COMPLETED)
            } else {
                if (inInit) {
                    trackingRepo.trackCSQScreen(
                        "Espace client",
                        "Mes achats en cours"
                    )
                }
                withContext(Dispatchers.Main) {
                    _uiState.value = _uiState.value.copy(
                        apiState = ApiState.IDLE,
                        orders = list,
                        nextPage = response?.nextPage ?: 0,
                        hasMoreContent = response?.purchases.isNullOrEmpty().not()
                    )
                }
            }
        }
    }

    /**
     * Ignores calls while a page is in flight, e.g. repeated scroll-end events.
     */
    fun getMorePurchases() {
        if (isLoadingMoreContent) {
            return
        }
        isLoadingMoreContent = true
        getPurchases(addResults = true)
    }

    fun selectTab(tab: FilterPurchaseStatus) {
        // Resetting nextPage to 0 makes the following getPurchases show LOADING and replace the
        // list.
        _uiState.value = _uiState.value.copy(
            activeTab = tab,
            nextPage = 0
        )
        trackingRepo.trackScreenView(
            page = if (tab == FilterPurchaseStatus.PENDING) {
                Page.PurchaseListPending()
            } else {
                Page.PurchaseListCompleted()
            }
        )
        trackingRepo.trackCSQScreen(
            "Espace client",
            if (tab == FilterPurchaseStatus.PENDING) {
                "Mes achats en cours"
            } else {
                "Mes achats terminés"
            }
        )
        getPurchases()
    }

    /**
     * Reloads from page 0; on the pending tab the new year is stored but not sent with the
     * request.
     */
    fun selectFilter(year: String) {
        _uiState.value = _uiState.value.copy(
            selectedYear = year,
            nextPage = 0
        )
        getPurchases()
    }

    fun redirectToCatalog() {
        trackingClick("consulter_nos_produits")
        deepLinkManager.navigate("catalog")
    }

    /**
     * Runs with the order as receiver, so deliveryAddress, invoiceUrls and id are that order's
     * properties.
     */
    fun redirectToDeliveryProblem(purchase: Order): Unit = with(purchase) {
        trackingClick("un_probleme_sur_ma_livraison")
        deepLinkManager.navigate("delivery_form",
            arguments = Bundle().apply {
                putString("address", deliveryAddress)
                putParcelable("invoice_urls", InvoiceUrlList(invoiceUrls.toArrayList()))
                putString("order_id", id)
            }
        )
    }

    fun redirectToPurchaseDetails(purchase: Order) {
        trackingClick("voir_le_detail")
        deepLinkManager.navigate("purchase_details",
            arguments = Bundle().apply {
                putString("purchase_id", purchase.id)
                // A null isParent is passed as false.
                putBoolean("is_parent", purchase.isParent == true)
                // Pending status comes from the active tab, not from the order itself.
                putBoolean("is_pending", _uiState.value.activeTab == FilterPurchaseStatus.PENDING)
            }
        )
    }

    private fun trackingClick(clickName: String) {
        val page = if (_uiState.value.activeTab == FilterPurchaseStatus.PENDING) {
            Page.PurchaseListPending()
        } else {
            Page.PurchaseListCompleted()
        }
        // Label and action come from the page object chosen for the current tab.
        trackingRepo.trackClickNavigation(page, clickName, label = page.name, action = page.cat1)
    }
}
