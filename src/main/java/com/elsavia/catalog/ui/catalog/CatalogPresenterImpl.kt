/*
 * Loads the catalog's segments from the repository inside a labor block and passes them to the
 * attached view; if no view is attached, the result is dropped.
 */
package com.elsavia.catalog.ui.catalog

import com.elsavia.data.repo.product.CatalogRepo
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import org.koin.core.scope.Scope

class CatalogPresenterImpl(skope: Scope) : BaseMvpPresenter<CatalogView>(skope),
    CatalogPresenter {

    /**
     * Resolved from the scope only on first access.
     */
    val catalogRepo: CatalogRepo by lazy { this.skope.get<CatalogRepo>() }

    override fun loadCatalog() {
        labor("loadCatalog") {
            showLoaderAndDigestErrors(errorDigester, attachedView)
            execute {
                val segments = catalogRepo.getSegments()
                attachedView?.displayCatalog(segments)
            }
        }
    }
}
