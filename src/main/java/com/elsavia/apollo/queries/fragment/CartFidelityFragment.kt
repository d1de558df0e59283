/*
 * Holds two required boolean flags for the cart fidelity fragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class CartFidelityFragment(
  val hasLoyalty: Boolean,
  val canEarn: Boolean
) : Fragment.Data
