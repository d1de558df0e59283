/*
 * Holds the result of reading a category object whose concrete kind is named by __typename; the
 * adapter fills at most one of three nested wrappers, each carrying its own fragment data.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class AnyCategoryFragment(
  val __typename: String,
  val onAemSearchCategory: OnAemSearchCategory?,
  val onSearchCategory: OnSearchCategory?,
  val onPromotionalSearchCategory: OnPromotionalSearchCategory?,
) : Fragment.Data {
  data class OnPromotionalSearchCategory(
    val __typename: String,
    val promotionalSearchCategoryFragment: PromotionalSearchCategoryFragment,
  )

  data class OnSearchCategory(
    val __typename: String,
    val searchCategoryFragment: SearchCategoryFragment,
  )

  data class OnAemSearchCategory(
    val __typename: String,
    val aemCategoryFragment: AemCategoryFragment,
  )
}
