/*
 * Selects a flap sticker: its __typename, the GenericSticker fragment's fields when the object is
 * a Sticker or FlapSticker, optional background and text colors as strings, and required text.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString

object FlapStickerFragmentSelections {
  /**
   * __typename comes before the spread so the concrete type can be compared against the two
   * possible types of the GenericSticker condition.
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
        "FlapSticker"
      )
    ).selections(GenericStickerFragmentSelections.__root).build(),
    CompiledField.Builder(
      name = "backgroundColor",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "textColor",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
