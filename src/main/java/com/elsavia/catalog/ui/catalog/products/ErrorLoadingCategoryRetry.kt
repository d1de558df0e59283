/*
 * Retries a failed category load: hides the error view, shows the loader and sets isLoading, then
 * has the presenter reload the captured slug and facets.
 */
package com.elsavia.catalog.ui.catalog.products

import android.view.View
import com.elsavia.catalog.ui.views.ErrorView

internal class ErrorLoadingCategoryRetry(val errorView: ErrorView, val fragment: ProductSearchFragment, val slug: String, val facets: String?) : () -> Unit {
    override fun invoke() {
        errorView.visibility = View.GONE
        fragment.showLoader(true)
        fragment.isLoading = true
        fragment.presenter.loadCategory(slug, facets)
    }
}
