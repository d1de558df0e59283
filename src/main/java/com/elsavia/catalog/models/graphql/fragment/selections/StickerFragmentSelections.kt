/*
 * Lists the fields requested for a sticker fragment, with no nested selection sets: a required
 * code, start date and end date, plus an optional label and two optional URL strings.
 */
package com.elsavia.catalog.models.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.LocalDate

object StickerFragmentSelections {
  /**
   * Only code, startDate and endDate are non-null. label, url and urlSticker may be null in a
   * response that matches this selection.
   */
  val root: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
                  name = "code",
                  type = GraphQLString.type.notNull()
              )
              .build(),
          CompiledField.Builder(
                  name = "label",
                  type = GraphQLString.type
              )
              .build(),
          CompiledField.Builder(
                  name = "startDate",
                  type = LocalDate.type.notNull()
              )
              .build(),
          CompiledField.Builder(
                  name = "endDate",
                  type = LocalDate.type.notNull()
              )
              .build(),
          CompiledField.Builder(
                  name = "url",
                  type = GraphQLString.type
              )
              .build(),
          CompiledField.Builder(
                  name = "urlSticker",
                  type = GraphQLString.type
              )
              .build()
      )
}
