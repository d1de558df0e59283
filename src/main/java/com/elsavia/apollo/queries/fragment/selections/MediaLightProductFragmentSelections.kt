/*
 * Describes light product media: image and video lists, an optional string and an optional
 * durability object. Durability is selected through __typename and a fragment that reuses
 * DurabilityFragmentSelections.__root. That list is declared before __root so it is already set
 * when __root is built.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.Durability
import com.elsavia.apollo.queries.type.GraphQLString

object MediaLightProductFragmentSelections {
  private val __durability: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Durability",
      possibleTypes = listOf("Durability")
    ).selections(DurabilityFragmentSelections.__root).build()
  )

  /**
   * images and videos are required lists of required strings, so an empty list passes but a null
   * entry does not; energeticArrow and durability may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "images",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "energeticArrow",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "durability",
      type = Durability.type
    ).selections(__durability).build(),
    CompiledField.Builder(
      name = "videos",
      type = GraphQLString.type.notNull().list().notNull()
    ).build()
  )
}
