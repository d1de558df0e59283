/*
 * Holds only a type name next to the shared option fields, with no extra field.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SearchChoiceFacetOptionSimpleFragment(
  val __typename: String,
  val searchChoiceFacetOptionFragment: SearchChoiceFacetOptionFragment
) : Fragment.Data
