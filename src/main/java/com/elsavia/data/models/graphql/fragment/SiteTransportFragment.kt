/*
 * Holds a site's transport fragment: an optional image, carried as its __typename plus
 * SiteImageFragment data, and an optional navigation URL string.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class SiteTransportFragment(
  val image: Image?,
  val urlNavigation: String?
) : Fragment.Data {
  data class Image(
    val __typename: String,
    val siteImageFragment: SiteImageFragment
  )
}
