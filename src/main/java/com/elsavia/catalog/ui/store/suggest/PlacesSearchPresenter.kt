/*
 * Contract for a presenter that binds a view and fetches place suggestions.
 */
package com.elsavia.catalog.ui.store.suggest

private const val TAG = "Places"

interface PlacesSearchPresenter {
    fun attachView(view: PlacesSearchView)
    fun detachView(retainInstance: Boolean)
    fun fetchPlaces(query: String)
}
