/*
 * Describes a piece of colored text: a required text string and an optional textHexColor of the
 * HexColor scalar, with no nested objects. WidgetColorButtonFragmentSelections also selects these
 * same two fields.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.HexColor

object WidgetColoredTextFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(name = "textHexColor", type = HexColor.type).build()
  )
}
