/*
 * Selects a sticker with a required string code and an optional url, startDate and endDate; with
 * both dates nullable, a sticker may lack a start bound, an end bound or both.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.LocalDate

object GenericStickerFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code", type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url", type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "startDate", type = LocalDate.type
    ).build(),
    CompiledField.Builder(
      name = "endDate", type = LocalDate.type
    ).build()
  )
}
