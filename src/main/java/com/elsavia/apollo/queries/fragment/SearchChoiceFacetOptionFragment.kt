/*
 * Plain value holder for an option's code, selection flag and label.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SearchChoiceFacetOptionFragment(
  val code: String,
  val isSelected: Boolean,
  val label: String
) : Fragment.Data
