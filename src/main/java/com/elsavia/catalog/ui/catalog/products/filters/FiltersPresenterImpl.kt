/*
 * Runs a product search with the chosen mode, facets and sort and passes the result to the view
 * for a product count. The loader is shown before execute and hidden in the after block, and
 * unhandled errors go to displayErrorApplyingFilters.
 */
package com.elsavia.catalog.ui.catalog.products.filters

import com.elsavia.catalog.models.catalog.Facet
import com.elsavia.catalog.models.catalog.SearchMode
import com.elsavia.catalog.models.catalog.SortMode
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import org.koin.core.scope.Scope

class FiltersPresenterImpl(skope: Scope) : BaseMvpPresenter<FiltersView>(skope), FiltersPresenter {

    override fun search(mode: SearchMode, facets: List<Facet.Input>?, sort: SortMode?) {
        labor("search") {
            attachedView?.showLoader(true)
            execute {
                val result = productRepo.searchProducts(0, mode, facets, sort)
                // Calls go through attachedView?, so a result that arrives after the view detaches
                // is dropped.
                attachedView?.displayProductsCount(result)
            }
            onNotTreatedError {
                attachedView?.displayErrorApplyingFilters()
            }
            after {
                attachedView?.showLoader(false)
            }
        }
    }
}
