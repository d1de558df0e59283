/*
 * Holds a money amount as a required Double value and a currency code.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class AmountFragment(
  val value: Double,
  val currencyCode: String
) : Fragment.Data
