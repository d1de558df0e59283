/*
 * Holds an image's required URL and optional alternate text.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class SiteImageFragment(
  val url: String,
  val alternateText: String?,
) : Fragment.Data
