/*
 * Describes, for Apollo, the response shape of the findSiteById query: one Site looked up by the
 * siteId variable and read through __typename and the Site fragment.
 */
package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.fragment.selections.SiteFragmentSelections
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.Site

/**
 * Holds two lists, each built once when the object is first accessed.
 */
object FindSiteByIdQuerySelections {
  /**
   * Same item shape as FindSitesByGeoQuerySelections, since both reuse
   * SiteFragmentSelections.root.
   */
  private val findSiteById: List<CompiledSelection> = listOf(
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
   * Site.type has no notNull, so the field is nullable and may resolve to null when the lookup
   * finds nothing. The siteId argument takes its value from the operation variable of the same
   * name.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "findSiteById",
          type = Site.type
      ).arguments(listOf(
          CompiledArgument(
              name = "siteId",
          value = CompiledVariable("siteId")
          )
      )).selections(findSiteById).build()
  )
}
