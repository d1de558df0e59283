package com.elsavia.data.network.bff

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.cache.http.HttpFetchPolicy
import com.elsavia.data.models.bff.sales.Order
import com.elsavia.data.models.bff.sales.OrderDetails
import com.elsavia.data.models.bff.sales.OrderList
import com.elsavia.data.models.graphql.FindAllSitesQuery
import com.elsavia.data.models.graphql.GetPendingPurchasesOverviewQuery
import com.elsavia.data.models.graphql.GetPurchaseQuery
import com.elsavia.data.models.graphql.GetPurchasesQuery
import com.elsavia.data.models.graphql.GetReviewableProductSalesQuery
import com.elsavia.data.models.graphql.GetSiteByGeoQuery
import com.elsavia.data.models.graphql.GetSiteLinkedCornerQuery
import com.elsavia.data.models.graphql.GetSiteLocalEventsQuery
import com.elsavia.data.models.graphql.type.FilterPurchase
import com.elsavia.data.models.graphql.type.FilterPurchaseStatus
import com.elsavia.data.models.json.SiteLocation
import com.elsavia.data.models.rest.store.socle.Store
import com.elsavia.data.models.rest.store.socle.StoreLinkedCorner
import com.elsavia.data.models.rest.store.socle.StoreLocalEvent
import com.elsavia.data.models.review.ReviewableProductSale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

/**
 * List methods return an empty list, never null, when the response holds no data.
 */
class BackForFrontApiImpl: BackForFrontApi, KoinComponent {

    override suspend fun findStoreLinkedCorners(linkedCornerIds: List<String>): List<StoreLinkedCorner> {
        return execute(GetSiteLinkedCornerQuery(linkedCornerIds), useCache = true)
            .data?.getSiteLinkedCorner?.map { mappingSiteLinkedCorner(it.siteLinkedCornerFragment) }
            .orEmpty()
    }

    override suspend fun findStoreLocalEvents(localEventsIds: List<String>): List<StoreLocalEvent> {
        return execute(GetSiteLocalEventsQuery(localEventsIds), useCache = true)
            .data?.getSiteLocalEvents?.map { mappingSiteLocalEvent(it.siteLocalEventFragment) }
            .orEmpty()
    }

    /**
     * NetworkFirst falls back to the HTTP cache only when the network request fails, so
     * coordinates still load offline after one success.
     */
    override suspend fun loadStoresCoordinates(): List<SiteLocation> = withContext(Dispatchers.Default) {
        // Only active sites of type "M" are kept
        execute(FindAllSitesQuery(), useCache = true, fetchPolicy = HttpFetchPolicy.NetworkFirst)
            .data?.findAllSites?.map { mappingFindAllSite(it) }
            ?.filter { it.type == "M" && it.active }
            .orEmpty()
    }

    override suspend fun findStoresByGeo(
        lat: Double,
        lon: Double,
        distance: Int
    ): List<Store> = withContext(Dispatchers.Default) {
        val stores = arrayListOf<Store>()
        // Unlike the site queries, this one is not cached, since results depend on position and
        // distance.
        val data = execute(GetSiteByGeoQuery(lat, lon, Optional.present(distance)))
            ?.data?.getSitesByGeo
        data?.forEach {
            stores.add(mappingStore(it.storeRttiFragment))
        }
        // Nearest store first; sorting returns a new list, leaving the one built above unsorted.
        stores.sortedBy { it.distance }
    }

    override suspend fun getPurchases(
        status: FilterPurchaseStatus,
        year: String?,
        page: Int,
        isLightPurchasesEnabled: Boolean?
    ): OrderList? {
        // Page size is fixed at 15 here; year and the light flag are left out of the filter when
        // null rather than sent as null.
        val purchases = FilterPurchase(
            status,
            page,
            15,
            Optional.presentIfNotNull(year),
            Optional.presentIfNotNull(isLightPurchasesEnabled)
        )
        val data = execute(
            GetPurchasesQuery(Optional.presentIfNotNull(purchases))
        ).data?.getPurchases

        // The page number is passed on to the mapping; null comes back when the response carries
        // no purchases.
        return data?.let { mappingPurchases(it, page) }
    }

    override suspend fun getPendingPurchasesOverview(): List<Order> {
        return execute(GetPendingPurchasesOverviewQuery())
            .data?.getPendingOrdersOverview?.purchases
            ?.map { mappingPendingPurchase(it.pendingPurchaseFragment) }.orEmpty()
    }

    /**
     * Null when the response has no reviewable sale fragment.
     */
    override suspend fun getReviewableProductSales(productId: String): ReviewableProductSale? {
        return execute(GetReviewableProductSalesQuery(productId))
            .data?.getReviewableProductSale?.reviewableProductSaleFragment?.let(::mappingReviewableProductsSales)
    }

    override suspend fun getPurchase(
        purchaseId: String,
        isParent: Boolean?,
        status: FilterPurchaseStatus?
    ): OrderDetails? {
        // A null isParent or status is left out of the query rather than sent as null.
        return execute(
            GetPurchaseQuery(purchaseId, Optional.presentIfNotNull(isParent), Optional.presentIfNotNull(status))
        ).data?.getPurchase?.let(::mappingPurchase)
    }

}
