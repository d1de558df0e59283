/*
 * Declares what the product search screen asks of its presenter: load a category, start a search,
 * load further pages of results, manage a product comparison list, and fetch extra info for a
 * category slug.
 */
package com.elsavia.catalog.ui.catalog.products

import android.widget.CheckBox
import com.elsavia.catalog.models.catalog.Facet
import com.elsavia.catalog.models.catalog.SearchMode
import com.elsavia.catalog.models.catalog.SortMode
import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface ProductSearchPresenter : MvpPresenter<ProductSearchView> {

  fun loadCategory(slug: String, facets: String? = null)
  fun initSearch(mode: SearchMode, facets: List<Facet.Input>?, sort: SortMode?)
  fun loadMoreContent(mode: SearchMode, startIndex: Int, facets: List<Facet.Input>?, sort: SortMode?)

  fun addProductToComparator(newId: String?, checkBox: CheckBox?)
  fun removeProductToComparator(oldId: String, checkBox: CheckBox?)
  fun removeAllProductsComparator()
  fun loadMileRixInfos(slug: String?)
}
