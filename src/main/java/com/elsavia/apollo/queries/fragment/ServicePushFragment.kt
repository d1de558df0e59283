/*
 * Holds a push item's required image URL and optional redirect URL.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class ServicePushFragment(
  val imageUrl: String,
  val redirectUrl: String?
) : Fragment.Data
