/*
 * Category fragment data with __typename and two nullable type-specific parts, each wrapping its
 * own fragment: AemCategoryFragment or SearchUniverseFragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class AnyCategoryFragment(
  val __typename: String,
  val onAemSearchCategory: OnAemSearchCategory?,
  val onSearchCategory: OnSearchCategory?
) : Fragment.Data {
  data class OnAemSearchCategory(
    val __typename: String,
    val aemCategoryFragment: AemCategoryFragment
  )

  data class OnSearchCategory(
    val __typename: String,
    val searchUniverseFragment: SearchUniverseFragment
  )
}
