/*
 * Lists what the presenter can show on the product search screen: a category, a first page of
 * products with its facets and sorts, further pages, a comparison list, errors for each case, and
 * extra info for a slug.
 */
package com.elsavia.catalog.ui.catalog.products

import android.net.Uri
import android.widget.CheckBox
import com.elsavia.catalog.models.apnl.ARMileRix
import com.elsavia.catalog.models.apnl.MarketingMileRixObject
import com.elsavia.data.models.catalog.Category
import com.elsavia.catalog.models.catalog.Facet
import com.elsavia.data.models.catalog.ProductComparison
import com.elsavia.data.models.catalog.ProductSummary
import com.elsavia.catalog.models.catalog.SortMode
import com.elsavia.catalog.ui.views.ScreenView

interface ProductSearchView : ScreenView {
  fun displayCategory(path: Category.Path, facets: String?)
  /**
   * Replaces the results with a fresh set and the facets and sort options offered for it; sort is
   * the one in effect and may be null.
   */
  fun displayProducts(products: List<ProductSummary>, total: Int, facets: List<Facet>, sorts: List<SortMode>, sort: SortMode?)
  /**
   * Adds a further page whose first item sits at startIndex, with total still giving the full
   * result count.
   */
  fun appendProducts(products: List<ProductSummary>, startIndex: Int, total: Int)
  fun displayProductsComparator(products: List<ProductComparison>?)

  fun displayErrorSearchingProducts()
  /**
   * The comparison errors get the checkbox passed to the presenter, which may be null.
   */
  fun displayErrorProductsComparator(checkBox: CheckBox?)
  fun displayErrorProductsNotComparable(checkBox: CheckBox?)
  fun displayErrorMaxProductsComparator(checkBox: CheckBox?)
  /**
   * Receives the same slug and facets that loadCategory takes.
   */
  fun displayErrorLoadingCategory(slug: String, facets: String?)
  fun displayErrorLoadingMoreContent()

  fun useMileRixInfos(slug: String, augmentedRealityInfos: ARMileRix?, marketingInfos: MarketingMileRixObject?)
  fun displayAlternateContent(uri: Uri)
}
