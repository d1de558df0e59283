/*
 * Pairs a type name and an integer rating with the shared option fields in one value.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SearchChoiceFacetOptionRatingFragment(
  val __typename: String,
  val rating: Int,
  val searchChoiceFacetOptionFragment: SearchChoiceFacetOptionFragment
) : Fragment.Data
