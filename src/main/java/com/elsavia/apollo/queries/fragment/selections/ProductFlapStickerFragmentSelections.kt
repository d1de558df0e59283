/*
 * Describes, as Apollo compiled selections, the seven fields read for a flap sticker: code and
 * text are non-null strings, both dates use the LocalDate scalar type, and the two colours and url
 * are nullable strings. ProductLightFragmentSelections nests this list under each element of its
 * flapStickers field.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.LocalDate

object ProductFlapStickerFragmentSelections {
  /**
   * Only code and text are marked notNull, so a sticker may come back with neither dates nor
   * colours.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "backgroundColor",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "endDate",
      type = LocalDate.type
    ).build(),
    CompiledField.Builder(
      name = "startDate",
      type = LocalDate.type
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "textColor",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )
}
