/*
 * Receives presenter output for place search: cleared suggestions before a fetch, then the query's
 * results.
 */
package com.elsavia.catalog.ui.store.suggest

import com.elsavia.data.models.json.PlacesSuggestion
import com.elsavia.catalog.ui.views.HttpErrorView
import com.hannesdorfmann.mosby3.mvp.MvpView

interface PlacesSearchView : MvpView, HttpErrorView {
    fun clearPlacesSuggestions()
    fun displayPlacesSuggestions(query: String, places: List<PlacesSuggestion>)
}
