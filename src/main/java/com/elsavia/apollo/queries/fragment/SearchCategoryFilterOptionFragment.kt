/*
 * Immutable model of one category filter option's slug, selection and name.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SearchCategoryFilterOptionFragment(
  val slug: String,
  val isSelected: Boolean,
  val name: String,
) : Fragment.Data
