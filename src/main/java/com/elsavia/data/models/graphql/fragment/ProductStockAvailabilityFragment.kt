/*
 * Holds stock data: an onSite string and a quantity, either possibly null.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class ProductStockAvailabilityFragment(
  val onSite: String?,
  val quantity: Int?,
) : Fragment.Data
