/*
 * Holds two optional flags, store and web, as fragment data.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

public data class BuyableFragment(
  public val store: Boolean?,
  public val web: Boolean?,
) : Fragment.Data
