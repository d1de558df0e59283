/*
 * Describes the site additional info query for the Apollo runtime. __root requests
 * getSiteAdditionalInfos for the siteId variable, then reads the object through the shared
 * SiteAdditionalInfos fragment. The private list must be declared above __root, since object
 * properties are initialized in order.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.SiteAdditionalInfosFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Query
import com.elsavia.data.models.graphql.type.SiteAdditionalInfos

public object GetSiteAdditionalInfosQuerySelections {
  /**
   * __typename is matched against SiteAdditionalInfos before the fragment's fields are read.
   */
  private val __getSiteAdditionalInfos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SiteAdditionalInfos",
      possibleTypes = listOf(
        "SiteAdditionalInfos"
      )
    ).selections(
      selections = SiteAdditionalInfosFragmentSelections.__root
    ).build()
  )

  /**
   * The field is declared non-null, so every successful response must hold an object here. The
   * siteId value is bound from the operation's variables when the query runs.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getSiteAdditionalInfos",
      type = SiteAdditionalInfos.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(Query.__getSiteAdditionalInfos_siteId).value(CompiledVariable("siteId")).build()
      )
    ).selections(
      selections = __getSiteAdditionalInfos
    ).build()
  )
}
