/*
 * A monetary amount as a currency code paired with a double value.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Fragment

public data class AmountFragment(
  public val currencyCode: String,
  public val `value`: Double,
) : Fragment.Data
