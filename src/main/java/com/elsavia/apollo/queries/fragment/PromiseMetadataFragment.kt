/*
 * Immutable fragment data made of three non-null string codes.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class PromiseMetadataFragment(
  val deliveryMethodCode: String,
  val modeCode: String,
  val shippingMethodCode: String
) : Fragment.Data
