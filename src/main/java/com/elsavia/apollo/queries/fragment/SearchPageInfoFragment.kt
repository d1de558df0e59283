/*
 * Holds the paging state of a search: a next-page flag, product counts and the current page.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SearchPageInfoFragment(
  val hasNextPage: Boolean,
  val nbProducts: Int,
  val nbProductsPerPage: Int,
  val page: Int,
  val totalNbProducts: Int,
) : Fragment.Data
