/*
 * Selects one step of a purchase's sequencer: two non-null flags, isCompleted and isInProgress, a
 * non-null label, and a StatusType state that may be null.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.StatusType

object PurchaseDetailItemSequencerFragmentSelections {
  /**
   * All four entries are leaf fields, so none has a __typename check or nested selection list.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isCompleted",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isInProgress",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "state",
      type = StatusType.type
    ).build()
  )
}
