/*
 * Carries one search facet's code, title, active flag and displayable flag.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SearchFacetFragment(
  val code: String,
  val isActive: Boolean,
  val title: String,
  val isDisplayable: Boolean
) : Fragment.Data
