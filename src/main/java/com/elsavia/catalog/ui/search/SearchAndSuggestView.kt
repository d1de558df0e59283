/*
 * View contract that receives suggestions for a query or the search history, possibly null, and
 * the errors from loading either, alongside places-search display.
 */
package com.elsavia.catalog.ui.search

import com.elsavia.catalog.ui.store.suggest.PlacesSearchView

interface SearchAndSuggestView : PlacesSearchView {

    fun displaySearchSuggestions(query: String, suggest: List<String>?)
    fun displayErrorWhenLoadingSuggest(query: String, error: Throwable)
    fun displaySearchHistory(history: List<String>?)
    fun displayErrorWhenLoadingSearchHistory(error: Throwable)

}
