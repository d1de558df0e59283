/*
 * Holds a push item's required image URL and its optional redirect URL.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class ContentPushFragment(
  val imageUrl: String,
  val redirectUrl: String?,
) : Fragment.Data
