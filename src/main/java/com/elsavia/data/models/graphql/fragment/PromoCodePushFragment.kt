/*
 * Holds a promo code and its image URL, both required strings.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class PromoCodePushFragment(
  val `code`: String,
  val imageUrl: String
) : Fragment.Data
