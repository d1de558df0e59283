/*
 * Card expiry data: month and year as strings, plus an optional expired flag.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class ExpiryCardInformationFragment(
  val month: String?,
  val year: String?,
  val isExpired: Boolean?
) : Fragment.Data
