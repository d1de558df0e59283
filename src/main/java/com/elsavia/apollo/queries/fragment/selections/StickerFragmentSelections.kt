/*
 * Lists the fields read for a sticker: __typename, the shared GenericSticker fields, an optional
 * label and urlSticker, and a required list of lines.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString

object StickerFragmentSelections {
  /**
   * The GenericSticker fragment applies only when __typename is FlapSticker or Sticker, while
   * label, urlSticker and lines are selected on every sticker. The type of lines is [String!]!, so
   * neither the list nor an entry may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "GenericSticker",
      possibleTypes = listOf(
        "FlapSticker",
        "Sticker"
      )
    ).selections(
      selections = GenericStickerFragmentSelections.__root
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
    ).build()
  )
}
