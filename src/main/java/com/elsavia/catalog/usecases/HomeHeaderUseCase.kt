package com.elsavia.catalog.usecases

import android.location.Location
import com.elsavia.data.models.bff.HeaderCarouselItem
import com.elsavia.data.models.json.SiteLocation
import com.elsavia.data.usecase.GetHomeHeaderUseCase
import com.elsavia.data.usecase.InStoreUseCase

/**
 * The home header of the older screens: the built header's carousel (orders, after-sales cases,
 * loyalty check) and the store the user stands in at the given location.
 */
class HomeHeaderUseCase(
    private val getHomeHeaderUseCase: GetHomeHeaderUseCase,
    private val inStoreUseCase: InStoreUseCase
) {

    class Header(val store: SiteLocation?, val carouselItems: List<HeaderCarouselItem>)

    /** Without [useCache] the header is loaded again rather than taken from the memory cache. */
    suspend fun getHeader(location: Location?, useCache: Boolean = true): Header {
        if (!useCache) GetHomeHeaderUseCase.headerCache = null
        val store = location?.let { inStoreUseCase.isUserInStore(it, inStoreUseCase.nearestStore?.store).second?.store }
        return Header(store, getHomeHeaderUseCase.fetchHeader().items)
    }
}
