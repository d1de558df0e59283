package com.elsavia.catalog.analytics.tracking

import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.tracking.Page

/** The older screens' search categories: what a search of theirs looked for, as its tracking chapter. */
enum class AnalyticsCategory(val label: String) {
    PRODUCTS("produits"),
    STORES("magasins")
}

/** The stores found around a place (or the user's position), as a search result of the store locator. */
fun UserTrackingRepo.trackStoresDisplayed(category: AnalyticsCategory, place: String, count: Int) =
    trackSearchResult(query = place, results = count, page = Page.StoresLocatorMode, resultType = category.label)

/** A store picked in that result: its 1-based position (0 when not among them) among the count found. */
fun UserTrackingRepo.trackStoreSelected(category: AnalyticsCategory, place: String, count: Int, position: Int) =
    trackClickNavigation(source = Page.StoresLocatorMode, clickName = position.toString(), label = place, action = count.toString(), category = category.label)
