package com.elsavia.catalog.analytics.tracking

import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.tracking.Page

/*
 * The older product lists' tracking, on the app's tracking repository: the products shown are
 * product displays of the page, a term's results an internal search result, a click in them a
 * navigation click of the search page.
 */

fun UserTrackingRepo.trackProductsShown(page: Page, products: List<ProductBase>) = trackProducts(page, products)

fun UserTrackingRepo.trackProductsResult(category: AnalyticsCategory, searchTerm: String, searchResults: Int) =
    trackSearchResult(query = searchTerm, results = searchResults, page = Page.SEARCH, resultType = category.label)

fun UserTrackingRepo.trackProductClick(category: AnalyticsCategory, searchTerm: String, searchResults: Int, clickIndex: Int) =
    trackClickNavigation(
        source = Page.SEARCH,
        clickName = "$searchTerm-$clickIndex",
        label = searchResults.toString(),
        category = category.label
    )
