/*
 * Describes the response shape of the site search query. findSitesByGeo, filtered by the
 * siteFilter variable, returns a non-null list of non-null Site objects with the SiteFragment
 * fields.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.SiteFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Query
import com.elsavia.data.models.graphql.type.Site

object FindSiteByGeoQuerySelections {
  private val __findSitesByGeo: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
  CompiledFragment.Builder("Site", listOf("Site")).selections(SiteFragmentSelections.__root).build()
  )

  /**
   * The list is typed non-null, so a response with no sites must be an empty list, not null. This
   * query reads SiteFragment, while the all-sites query reads SiteGeoFragment for the same Site
   * type.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("findSitesByGeo", Site.type.notNull().list().notNull()).arguments(listOf(
      CompiledArgument.Builder(Query.__findSitesByGeo_siteFilter).value(
        CompiledVariable("siteFilter")
      ).build()
    )).selections(__findSitesByGeo).build()
  )
}
