/*
 * Presenter for a search screen that saves queries, loads and clears search history, and fetches
 * suggestions through a lazily resolved SuggestRepo. Each action runs as a named labor block whose
 * result or error goes to the view through the nullable attachedView, so nothing is shown while no
 * view is attached. Place search calls are forwarded by Kotlin delegation to
 * placesSearchPresenter, which is attached to and detached from the same view alongside this
 * presenter.
 */
package com.elsavia.catalog.ui.search

import com.elsavia.data.repo.search.SuggestRepo
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import com.elsavia.catalog.ui.store.suggest.PlacesSearchPresenter
import com.elsavia.catalog.ui.store.suggest.PlacesSearchPresenterImpl
import com.elsavia.catalog.ui.store.suggest.PlacesSearchView
import org.koin.core.scope.Scope

/**
 * By default the delegate is built from the same Koin scope, so both presenters resolve
 * dependencies from one scope.
 */
class SearchAndSuggestPresenterImpl(skope: Scope,
                                    val placesSearchPresenter: PlacesSearchPresenter = PlacesSearchPresenterImpl(skope))
    : BaseMvpPresenter<SearchAndSuggestView>(skope)
    , SearchAndSuggestPresenter
    , PlacesSearchPresenter by placesSearchPresenter {

    // Resolved on first use, not at construction.
    val suggestRepo by lazy { skope.get<SuggestRepo>() }

    // Saving has no error handler and no view update.
    override fun save(query: String) {
        labor("addLastSearch") {
            compute {
                suggestRepo.saveSearch(query)
            }
        }
    }

    override fun fetchLastSearchs() {
        labor("fetchLastSearchs") {
            execute {
                val fetchLastSearchs = suggestRepo.fetchLastSearchs()
                attachedView?.displaySearchHistory(fetchLastSearchs)
            }
            onNotTreatedError {
                attachedView?.displayErrorWhenLoadingSearchHistory(it)
            }
        }
    }

    override fun clearSearchHistory() {
        labor("clearSearchHistory") {
            execute {
                suggestRepo.clearSearchHistory()
                // Null is sent so the view shows an empty history.
                attachedView?.displaySearchHistory(null)
            }
            onNotTreatedError {
                attachedView?.displayErrorWhenLoadingSearchHistory(it)
            }
        }
    }

    override fun attachView(view: SearchAndSuggestView) {
        super.attachView(view)
        // The same view instance is attached to the delegate, so place search results reach it
        // too.
        placesSearchPresenter.attachView(view)
    }

    override fun detachView() {
        super.detachView()
        placesSearchPresenter.detachView(false)
    }

    override fun suggest(query: String) {
        labor("suggest") {
            // Queries shorter than three characters clear the suggestions instead of searching
            if (query.length < 3) {
                // For example, "ab" (length 2) shows null suggestions for "ab".
                attachedView?.displaySearchSuggestions(query, null)
                cancel("no search to do for '$query'")
            }
            attachedView?.showLoader(true)
            execute {
                val fetchSuggestions = suggestRepo.suggest(query)
                attachedView?.displaySearchSuggestions(query, fetchSuggestions)
            }
            onNotTreatedError {
                attachedView?.displayErrorWhenLoadingSuggest(query, it)
            }
            // The loader turned on above is turned off here.
            after {
                attachedView?.showLoader(false)
            }
        }
    }

}
