/*
 * Selects two nullable strings, text and url, on SiteCommon. Other selection objects embed __root
 * through a SiteCommon fragment spread, as SiteAdditionalInfosFragmentSelections does for three of
 * its fields.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.GraphQLString

object SiteCommonFragmentSelections {
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  val __root: List<CompiledSelection>
    get() = rootSelections
}
