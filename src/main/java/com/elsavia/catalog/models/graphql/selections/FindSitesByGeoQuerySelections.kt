/*
 * Describes, for Apollo, the response shape of the findSitesByGeo query: a list of Site objects
 * filtered by the siteFilter variable, each read through __typename and the Site fragment.
 */
package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.fragment.selections.SiteFragmentSelections
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.Site

object FindSitesByGeoQuerySelections {
  /**
   * Built before root, which embeds it. Each Site uses the same fragment as
   * FindSiteByIdQuerySelections, so both queries yield Site objects of the same shape.
   */
  private val findSitesByGeo: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Site",
          possibleTypes = listOf("Site")
      ).selections(SiteFragmentSelections.root).build()
  )

  /**
   * Unlike findSiteById, this field is typed [Site!]!. An empty match therefore comes back as an
   * empty list, never as null. Its argument is bound to the siteFilter variable.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "findSitesByGeo",
          type = Site.type.notNull().list().notNull()
      ).arguments(listOf(
          CompiledArgument(
              name = "siteFilter",
          value = CompiledVariable("siteFilter")
          )
      )).selections(findSitesByGeo).build()
  )
}
