/*
 * Declares the presenter contract for the filters view: a single search call taking mode, optional
 * facet inputs and optional sort.
 */
package com.elsavia.catalog.ui.catalog.products.filters

import com.elsavia.catalog.models.catalog.Facet
import com.elsavia.catalog.models.catalog.SearchMode
import com.elsavia.catalog.models.catalog.SortMode
import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface FiltersPresenter : MvpPresenter<FiltersView> {
    fun search(mode: SearchMode, facets: List<Facet.Input>?, sort: SortMode?)
}
