package com.elsavia.catalog.navigation

import android.net.Uri

/**
 * The screens the older app's links open. Each returns true when it handled the link; by default
 * nothing is handled, so an implementer overrides what it can show.
 */
interface Displayer {
    fun displayHome() = false
    fun displayAccount() = false
    fun displayCart() = false
    fun displayPendingOrders() = false
    fun displayOrders() = false
    fun displayOrder(id: String) = false
    fun displayOpeco(opeco: String, title: String?, facets: String?) = false
    fun displayOperation(code: String, title: String?) = false
    fun displaySearchResult(term: String, facets: String?) = false
    fun displayCatalog(multimedia: Boolean) = false
    fun displayCategory(slug: String, facets: String?, title: String?) = false
    fun displayProduct(productId: String, storeId: String?) = false
    fun displayStores() = false
    fun displayStore(storeId: String) = false
    fun displayMyInfinity() = false
    fun displayInfinityOffers() = false
    fun displayLoyalty() = false
    fun displayInterventions() = false
    fun displayIntervention(id: String) = false
    fun displayMileRixItem(id: Int) = false
    fun displayAppStorePage() = false
    fun displayOnboarding() = false
    fun displayWebview(uri: Uri, title: String?) = false
    fun displayPdf(uri: Uri) = false
    fun openChatDialog(prefill: String?) = false
}
