/*
 * Holds an optional site, whose typename comes with a SiteFragment parsed from the same object.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Fragment

public data class AnonymousHeaderFragment(
  public val site: Site?,
) : Fragment.Data {
  public data class Site(
    public val __typename: String,
    public val siteFragment: SiteFragment,
  )
}
