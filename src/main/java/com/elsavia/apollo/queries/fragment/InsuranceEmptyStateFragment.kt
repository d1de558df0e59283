/*
 * Holds the empty-state fragment: a required title plus three optional strings.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class InsuranceEmptyStateFragment(
  val title: String,
  val subText: String?,
  val urlImage: String?,
  val urlRedirection: String?,
) : Fragment.Data
