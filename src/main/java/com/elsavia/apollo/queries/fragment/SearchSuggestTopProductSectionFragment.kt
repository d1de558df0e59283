/*
 * Holds the topProducts list, where each entry pairs its GraphQL __typename with product fragment
 * data.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SearchSuggestTopProductSectionFragment(
  val topProducts: List<TopProduct>
) : Fragment.Data {
  data class TopProduct(
    val __typename: String,
    val searchSuggestProductFragment: SearchSuggestProductFragment
  )
}
