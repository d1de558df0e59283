/*
 * Holds the one required opeco string read from a GraphQL fragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SearchContextOpecoDetailsFragment(
  val opeco: String
) : Fragment.Data
