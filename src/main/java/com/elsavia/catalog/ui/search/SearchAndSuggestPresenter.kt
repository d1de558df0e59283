/*
 * Presenter contract that adds term suggestions, query saving, and loading or clearing search
 * history to the inherited places-search operations.
 */
package com.elsavia.catalog.ui.search

import com.elsavia.catalog.ui.store.suggest.PlacesSearchPresenter
import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface SearchAndSuggestPresenter : MvpPresenter<SearchAndSuggestView>, PlacesSearchPresenter {

    fun suggest(query: String)
    fun save(query: String)
    fun fetchLastSearchs()
    fun clearSearchHistory()

}
