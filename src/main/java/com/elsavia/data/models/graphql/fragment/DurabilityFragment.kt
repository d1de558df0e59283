/*
 * Holds a required image string and an optional pdf string.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

public data class DurabilityFragment(
  public val image: String,
  public val pdf: String?,
) : Fragment.Data
