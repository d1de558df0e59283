/*
 * Holds a promo code and its image URL, and both are required.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class PromoCodePushFragment(
  val code: String,
  val imageUrl: String
) : Fragment.Data
