/*
 * Describes the response shape of the query that lists all sites. The result is a non-null list of
 * non-null Site objects, each carrying __typename and the SiteGeoFragment fields. The query takes
 * no arguments.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.SiteGeoFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Site

object FindAllSitesQuerySelections {
  private val __findAllSites: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
  CompiledFragment.Builder("Site", listOf("Site")).selections(SiteGeoFragmentSelections.__root).build()
  )

  /**
   * __findAllSites is declared above this line because object properties initialize in order, and
   * __root reads it while being built.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("findAllSites", Site.type.notNull().list().notNull()).selections(__findAllSites).build()
  )
}
