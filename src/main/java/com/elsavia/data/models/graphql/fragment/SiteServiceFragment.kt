/*
 * Holds a site service's optional description, button link and icon; the icon carries its image
 * fragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class SiteServiceFragment(
  val description: String?,
  val btnUrl: String?,
  val icon: Icon?,
) : Fragment.Data {
  data class Icon(
    val __typename: String,
    val siteImageFragment: SiteImageFragment,
  )
}
