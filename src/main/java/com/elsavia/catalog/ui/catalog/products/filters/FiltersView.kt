/*
 * The screen contract the filters presenter drives: a loader, a product count and an error
 * message.
 */
package com.elsavia.catalog.ui.catalog.products.filters

import com.elsavia.catalog.models.catalog.SearchResult
import com.hannesdorfmann.mosby3.mvp.MvpView

interface FiltersView : MvpView {
    fun showLoader(visible: Boolean = true)
    fun displayProductsCount(result: SearchResult)
    fun displayErrorApplyingFilters()
}
