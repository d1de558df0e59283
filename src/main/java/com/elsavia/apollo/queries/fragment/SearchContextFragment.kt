/*
 * Immutable result types for a GraphQL fragment: a required kind, an optional title, and optional
 * details whose two inline-fragment fields each wrap typed sub-fragment data.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.SearchContextKind

data class SearchContextFragment(
  val details: Details?,
  val kind: SearchContextKind,
  val title: String?
) : Fragment.Data {
  /**
   * For a given __typename the response adapter fills at most one on-field, and the other stays
   * null.
   */
  data class Details(
    val __typename: String,
    val onSearchContextCategoryDetails: OnSearchContextCategoryDetails?,
    val onSearchContextOpecoDetails: OnSearchContextOpecoDetails?
  )

  data class OnSearchContextCategoryDetails(
    val __typename: String,
    val searchContextCategoryDetailsFragment: SearchContextCategoryDetailsFragment
  )

  data class OnSearchContextOpecoDetails(
    val __typename: String,
    val searchContextOpecoDetailsFragment: SearchContextOpecoDetailsFragment
  )
}
