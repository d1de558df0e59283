/*
 * Defines the full media selection for a product. It takes the light version's images,
 * energeticArrow and durability and adds a videos list and an optional reparability object.
 * Reparability and durability each get a private sub-selection that pairs __typename with a
 * fragment built from their own selection objects. Both are declared before __root so they are
 * already initialised when __root is built.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.Durability
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Reparability

object MediaProductFragmentSelections {
  /**
   * Wraps ReparabilityFragmentSelections.__root under a Reparability type condition, the same
   * pattern the durability sub-selection below follows.
   */
  private val __reparability: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder("Reparability", listOf("Reparability"))
    .selections(ReparabilityFragmentSelections.__root)
    .build()
  )

  private val __durability: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder("Durability", listOf("Durability"))
    .selections(DurabilityFragmentSelections.__root)
    .build()
  )

  /**
   * Both media lists are non-null lists of non-null strings, while the three trailing fields are
   * nullable, so a product lacking energeticArrow, reparability or durability still fits this
   * selection.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("images", GraphQLString.type.notNull().list().notNull())
    .build(),
    CompiledField.Builder("videos", GraphQLString.type.notNull().list().notNull())
    .build(),
    CompiledField.Builder("energeticArrow", GraphQLString.type)
    .build(),
    CompiledField.Builder("reparability", Reparability.type)
    .selections(__reparability)
    .build(),
    CompiledField.Builder("durability", Durability.type)
    .selections(__durability)
    .build()
  )
}
