/*
 * Retries loading more content: hides the error view, then calls the fragment's
 * onLoaderItemDisplayed again.
 */
package com.elsavia.catalog.ui.catalog.products

import android.view.View
import com.elsavia.catalog.ui.views.ErrorView

internal class ErrorLoadingMoreContentRetry(val errorView: ErrorView, val fragment: ProductSearchFragment) : () -> Unit {
    override fun invoke() {
        errorView.visibility = View.GONE
        fragment.onLoaderItemDisplayed()
    }
}
