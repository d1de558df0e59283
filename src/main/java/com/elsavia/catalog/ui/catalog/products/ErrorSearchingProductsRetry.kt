/*
 * Retries a failed product search: hides the error view, sets isLoading, then restarts the search
 * with the captured SearchMode, while inputs and sort are read from the fragment at retry time.
 */
package com.elsavia.catalog.ui.catalog.products

import android.view.View
import com.elsavia.catalog.models.catalog.SearchMode
import com.elsavia.catalog.ui.views.ErrorView

internal class ErrorSearchingProductsRetry(val errorView: ErrorView, val fragment: ProductSearchFragment, val search: SearchMode) : () -> Unit {
    override fun invoke() {
        errorView.visibility = View.GONE
        fragment.isLoading = true
        fragment.presenter.initSearch(search, fragment.getAllInputs(), fragment.sort)
    }
}
