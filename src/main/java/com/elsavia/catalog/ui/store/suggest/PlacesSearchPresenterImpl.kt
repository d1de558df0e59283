package com.elsavia.catalog.ui.store.suggest

import com.elsavia.data.network.WoosMapApi
import com.elsavia.catalog.applyOnUI
import com.elsavia.data.models.rest.woozmap.toPlacesSuggestion
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import org.koin.core.scope.Scope
import timber.log.Timber

class PlacesSearchPresenterImpl(skope: Scope) : BaseMvpPresenter<PlacesSearchView>(skope), PlacesSearchPresenter {

    /**
     * Resolved from the scope on first use, not at construction.
     */
    val woosMapApi: WoosMapApi by lazy { skope.get<WoosMapApi>() }

    override fun fetchPlaces(query: String) {

        labor("fetchPlaces") {
            Timber.tag("Places").i("fetchPlaces('$query')")

            // The loader shows and old rows are cleared before the request, so stale suggestions
            // are gone while it is pending.
            attachedView?.showLoader(true)
            attachedView?.clearPlacesSuggestions()

            compute {
                // The key is read on every call from the current environment config.
                val key = environmentManager.envConfig.woosMap.apiKey
                val response = woosMapApi.searchLocalities(query = query, apiKey = key)
                val suggestions = response.localities.map {
                    it.toPlacesSuggestion()
                }

                Timber.tag("Places").i("fetchPlaces('$query') -> $suggestions")
                // attachedView is read again here. If the view detached during the request, the
                // suggestions are dropped.
                attachedView?.applyOnUI {
                    Timber.tag("Places").i("fetchPlaces('$query') - - -> $suggestions")
                    displayPlacesSuggestions(query, suggestions)
                }
            }

            onNotTreatedError {
                attachedView?.onError("", "")
            }

            after {
                attachedView?.showLoader(false)
            }
        }
    }
}
