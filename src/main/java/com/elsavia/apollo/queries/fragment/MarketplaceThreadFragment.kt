/*
 * Holds two required string ids and a required flag for whether the user has answered.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class MarketplaceThreadFragment(
  val threadId: String,
  val externalSaleId: String,
  val userHasAnswer: Boolean,
) : Fragment.Data
