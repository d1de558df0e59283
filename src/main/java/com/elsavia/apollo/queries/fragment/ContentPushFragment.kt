/*
 * Carries an image URL that is always present and a redirect URL that may be null.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class ContentPushFragment(
  val imageUrl: String,
  val redirectUrl: String?
) : Fragment.Data
