/*
 * Lists the fields of a live shopping fragment: liveUrl and thumbnailUrl as non-null strings,
 * startDate as a LocalDateTime that may be null, and liveStatus as a non-null LiveStatus. All four
 * are leaf fields, so none of them carries a nested selection.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.LiveStatus
import com.elsavia.data.models.graphql.type.LocalDateTime

object LiveShoppingFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "liveUrl",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "thumbnailUrl",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "startDate",
      type = LocalDateTime.type
    ).build(),
    CompiledField.Builder(
      name = "liveStatus",
      type = LiveStatus.type.notNull()
    ).build()
  )
}
