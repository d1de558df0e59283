/*
 * Holds two non-null doubles, min and max, as the data of a GraphQL fragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SearchBracketFacetRangeFragment(
  val min: Double,
  val max: Double,
) : Fragment.Data
