/*
 * Describes a button style: two optional HexColor scalars, one for the background and one for the
 * text, plus required button text. None of these fields has a sub-selection, so all are leaves.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.HexColor

object WidgetColorButtonFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "backgroundHexColor", type = HexColor.type).build(),
    CompiledField.Builder(name = "textHexColor", type = HexColor.type).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
