/*
 * Asks the back end for sites within a radius of the given coordinates, maps each site fragment to
 * a Store, and keeps only some of them.
 */
package com.elsavia.data.network.bff

import com.elsavia.data.models.graphql.FindSiteByGeoQuery
import com.elsavia.data.models.graphql.type.SiteFilterGraphql
import com.elsavia.data.models.rest.store.socle.Store

internal suspend fun BackForFrontApiImpl.findStoresByGeo(latitude: Double, longitude: Double, radius: Int): List<Store> {
    val arguments = SiteFilterGraphql(latitude, longitude, radius, 10)
    val query = FindSiteByGeoQuery(arguments)
    val response = execute(query = query, networkOnly = true)
    // Filtering runs after mapping, so it tests the mapped Store; only active stores of type "M"
    // are kept, and null data or a null site list gives an empty list.
    return response.data?.findSitesByGeo?.map { mappingSite(it.siteFragment) }
        ?.filter { store ->
            store.type == "M" && store.active
        } ?: emptyList()
}
