/*
 * Holds two required flags, hasLoyalty and canEarn, as fragment data.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

public data class CartFidelityFragment(
  public val hasLoyalty: Boolean,
  public val canEarn: Boolean,
) : Fragment.Data
