/*
 * StoreRepo serves store data to the app by combining three sources: a live list of in-store site
 * ids from a realtime config node, store coordinates fetched once from backForFrontApi, and store
 * details kept for a short time in an expiring cache. The config listener set up in init replaces
 * the site list on each update. getNearestStore builds on getCoordinates, which triggers the
 * one-time coordinate load. findStoreById and findStoresByGeo share the cache, so a store found by
 * geography can then be read by id without a network call.
 */
package com.elsavia.data.repo.store

import com.elsavia.data.db.RealtimeDB
import com.elsavia.data.db.listen
import com.elsavia.data.db.synced
import com.elsavia.data.models.json.SiteLocation
import com.elsavia.data.models.rest.store.socle.Store
import com.elsavia.data.models.rest.store.socle.StoreAdditionalInfo
import com.elsavia.data.models.rest.store.socle.StoreLinkedCorner
import com.elsavia.data.models.rest.store.socle.StoreLocalEvent
import com.elsavia.data.models.rest.store.socle.StoreReviews
import com.elsavia.data.repo.BaseRepo
import com.elsavia.data.utils.cache.ExpiringLruCache
import com.elsavia.data.utils.metersTo
import com.google.android.gms.maps.model.LatLng

class StoreRepo : BaseRepo() {

    private val inStoreSitesConfigRef = RealtimeDB.conf("nfc/sites").synced()
    private var inStoreSites: List<String> = emptyList()
    /**
     * Holds at most 20 stores, each expiring two minutes after it is put.
     */
    private val storesCache = ExpiringLruCache<String, Store>(maxSize = 20, maxAgeMillis = 2 * 60 * 1000L)

    init {
        // The site ids are the keys of the config map
        inStoreSitesConfigRef.listen {
            // Each update builds a fresh list that replaces the old one; a null or non-map value
            // gives an empty list, and non-String keys are dropped.
            inStoreSites = mutableListOf<String>()
                .also { res ->
                    (it?.value as? Map<*, *>)
                        ?.forEach { entry ->
                            if (entry.key is String) {
                                res.add(entry.key as String)
                            }
                        }
                }
        }
    }

    fun getInStoreSiteList() = inStoreSites

    private var locations: List<SiteLocation>? = null

    suspend fun loadStoreLocations() {

        // Once loaded, the coordinates are kept for the life of this repo and later calls do not
        // fetch again.
        if (locations == null) {
            locations = backForFrontApi.loadStoresCoordinates()
        }

    }

    /**
     * Gives an empty list when the load left locations null.
     */
    suspend fun getCoordinates() = loadStoreLocations().let { locations }.orEmpty()

    private var lastNearestStore: Pair<LatLng, SiteLocation?>? = null

    suspend fun getNearestStore(userLatLng: LatLng): Pair<SiteLocation, Double>? {

        // Reuse the last nearest store while the user stays within 200 m of the last lookup
        lastNearestStore
            ?.takeIf { it.first.metersTo(userLatLng) < 200.0 }
            ?.second?.apply {
                // The cached store is reused, but its distance is measured from the current
                // position, so a user who moved 150 m gets the same store with an updated
                // distance.
                return this to (LatLng(this.lat, this.lon)).metersTo(userLatLng)
            }

        // Measures every location against the user's position; minByOrNull yields null when there
        // are no coordinates.
        val res = getCoordinates()
            .associateWith { (LatLng(it.lat, it.lon)).metersTo(userLatLng) }
            .minByOrNull { it.value }

        if (res != null) {

            // The anchor is the position of this full lookup and is not moved on reuse, so the 200
            // m radius stays centred on it.
            lastNearestStore = userLatLng to res.key

            return res.key to res.value
        }

        return null
    }

    suspend fun findStoreById(storeId: String): Store? {
        // A null result is not cached, so an unknown id is fetched again on each call.
        return storesCache.get(storeId) ?: backForFrontApi.findStoreById(storeId)?.also {
            storesCache.put(storeId, it)
        }
    }

    suspend fun findStoresByGeo(lat: Double, lon: Double, distance: Int): List<Store> {
        return backForFrontApi.findStoresByGeo(lat, lon, distance).also {
            it.forEach {
                // Keyed by siteId, so a later findStoreById call with that id is served from the
                // cache.
                storesCache.put(it.siteId, it)
            }
        }
    }

    suspend fun getNearesetStore(zipcode: String): List<SiteLocation> {
        return getCoordinates()
    }

    suspend fun findStoreReviews(storeId: String): StoreReviews? {
        return backForFrontApi.findStoreReviews(storeId)
    }

    suspend fun findStoreAdditionalInfos(storeId: String): StoreAdditionalInfo? {
        return backForFrontApi.findStoreAdditionalInfos(storeId)
    }

    suspend fun findStoreLinkedCorners(linkedCornerIds: List<String>): List<StoreLinkedCorner>? {
        return backForFrontApi.findStoreLinkedCorners(linkedCornerIds)
    }

    suspend fun findStoreLocalEvents(localEventsIds: List<String>): List<StoreLocalEvent>? {
        return backForFrontApi.findStoreLocalEvents(localEventsIds)
    }
}
