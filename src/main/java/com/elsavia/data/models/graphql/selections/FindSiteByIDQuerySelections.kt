/*
 * Builds the selection tree for the full site lookup by ID. It uses the same findSiteById field
 * and the same siteId variable binding as the light lookup. Instead of listing fields, the nested
 * selection asks for __typename and applies SiteFragmentSelections through an inline fragment on
 * Site. Data is read from __root into __findSiteById and then into the fragment's own root
 * selections.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.SiteFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Query
import com.elsavia.data.models.graphql.type.Site

public object FindSiteByIDQuerySelections {
  /**
   * __typename is fetched so each returned object can be checked against the fragment's type
   * condition. possibleTypes names only Site, so every non-null result receives the fragment's
   * fields.
   */
  private val __findSiteById: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Site",
      possibleTypes = listOf(
        "Site"
      )
    )
    .selections(SiteFragmentSelections.__root)
    .build()
  )

  /**
   * Declared below __findSiteById because Kotlin would see a null list if this initializer ran
   * first.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "findSiteById",
      type = Site.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(Query.__findSiteById_siteId).value(CompiledVariable("siteId")).build()
    ))
    .selections(__findSiteById)
    .build()
  )
}
