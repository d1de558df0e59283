package com.elsavia.catalog.usecases

import android.location.Location
import com.elsavia.catalog.models.bff.AftersalesIntervention
import com.elsavia.catalog.models.bff.AnonymousHomeHeader
import com.elsavia.catalog.models.bff.HomeHeader
import com.elsavia.data.models.bff.HeaderCarouselItem
import com.elsavia.data.models.bff.sales.Purchase
import com.elsavia.data.models.json.SiteLocation
import com.elsavia.data.repo.aftersales.AfterSalesRepo
import com.elsavia.data.repo.purchase.PurchaseRepo
import com.elsavia.data.repo.store.StoreRepo
import com.elsavia.data.usecase.GetHomeHeaderUseCase
import com.elsavia.data.usecase.InStoreUseCase

/**
 * The home header of the older screens: the built header's carousel (orders, after-sales cases,
 * loyalty check) and the store the user stands in at the given location.
 */
class HomeHeaderUseCase(
    private val getHomeHeaderUseCase: GetHomeHeaderUseCase,
    private val inStoreUseCase: InStoreUseCase,
    private val purchaseRepo: PurchaseRepo,
    private val aftersalesRepo: AfterSalesRepo,
    private val storeRepo: StoreRepo
) {

    class Header(val store: SiteLocation?, val carouselItems: List<HeaderCarouselItem>)

    /** Without [useCache] the header is loaded again rather than taken from the memory cache. */
    suspend fun getHeader(location: Location?, useCache: Boolean = true): Header {
        if (!useCache) GetHomeHeaderUseCase.headerCache = null
        val store = location?.let { inStoreUseCase.isUserInStore(it, inStoreUseCase.nearestStore?.store).second?.store }
        return Header(store, getHomeHeaderUseCase.fetchHeader().items)
    }

    /** The account's header: the carousel, and the header of the store [siteId] with the user's orders, cases and loyalty. */
    class HomeMainPage(
        val header: AnonymousHomeHeader,
        val carousel: List<HeaderCarouselItem>,
        val pendingOrders: List<Purchase>,
        val aftersalesInterventions: List<AftersalesIntervention>
    )

    suspend fun loadHomeHeader(siteId: String?, useCache: Boolean = true): HomeMainPage {
        if (!useCache) GetHomeHeaderUseCase.headerCache = null
        val carousel = getHomeHeaderUseCase.fetchHeader().items
        val orders = purchaseRepo.fetchPendingOrders().purchases
        val interventions = aftersalesRepo.loadInterventions()
        val loyalty = carousel.filterIsInstance<HeaderCarouselItem.FidCheckItem>().firstOrNull()?.loyalty
        val header = HomeHeader(siteId?.let { storeRepo.findStoreById(it) }, orders, interventions, loyalty)
        return HomeMainPage(header, carousel, orders, interventions)
    }
}
