/*
 * Lists the two fields of the key-point fragment: keyPoints, typed [String!]! so neither the list
 * nor any entry may be null, and advantage, a string that may be null.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString

object KeyPointFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "keyPoints",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "advantage",
      type = GraphQLString.type
    ).build()
  )
}
