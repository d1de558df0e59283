/*
 * Defines a light media selection for a product: a non-null list of non-null image strings, an
 * optional energeticArrow string, and an optional durability object read through
 * DurabilityFragmentSelections. The private durability sub-selection comes first because __root
 * references it during object initialisation.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.Durability
import com.elsavia.data.models.graphql.type.GraphQLString

object MediaLightProductFragmentSelections {
  /**
   * __typename is selected beside the Durability fragment so the returned typename can be checked
   * against the fragment's type condition.
   */
  private val __durability: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder("Durability", listOf("Durability"))
    .selections(DurabilityFragmentSelections.__root)
    .build()
  )

  /**
   * energeticArrow and durability carry no notNull, so either may be null, while images must be
   * present but may be empty.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("images", GraphQLString.type.notNull().list().notNull())
    .build(),
    CompiledField.Builder("energeticArrow", GraphQLString.type)
    .build(),
    CompiledField.Builder("durability", Durability.type)
    .selections(__durability)
    .build()
  )
}
