/*
 * Holds a required image string and an optional pdf string.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class ReparabilityFragment(
  val image: String,
  val pdf: String?,
) : Fragment.Data
