/*
 * Holds a required image string and an optional pdf string.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class DurabilityFragment(
  val image: String,
  val pdf: String?
) : Fragment.Data
