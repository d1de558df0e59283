/*
 * Selects a sticker: __typename, a GenericSticker fragment spread, and four fields of its own.
 * lines is typed [String!]!, and the rest are nullable.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString

object StickerFragmentSelections {
  /**
   * GenericSticker names the condition, and possibleTypes lists the concrete types Sticker and
   * FlapSticker that satisfy it. A FlapSticker therefore gets the GenericSticker fields plus
   * title, label, urlSticker and lines. Any other __typename gets only those four.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "GenericSticker",
      possibleTypes = listOf(
        "Sticker",
        "FlapSticker",
      )
    ).selections(GenericStickerFragmentSelections.__root)
  .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "urlSticker",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lines",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
  )
}
