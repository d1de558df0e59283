/*
 * Selects a special mention's type string, image URL and lines. notNull().list().notNull() makes
 * lines a non-null list with no null entries, while the other two fields may be null.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString

object SpecialMentionFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "specialMentionType",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "imgUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lines",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
  )
}
