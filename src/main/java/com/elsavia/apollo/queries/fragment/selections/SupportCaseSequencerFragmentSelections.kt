/*
 * Selects a sequencer entry's required label, an optional state of StatusType and an optional
 * period whose fields come from DateSlotFragmentSelections.__root. The period sub-selection asks
 * for __typename before the DateSlot condition, and it is declared above __root so that it is
 * already set when __root is built.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.DateSlot
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.StatusType

object SupportCaseSequencerFragmentSelections {
  private val __period: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "DateSlot",
      possibleTypes = listOf("DateSlot")
    )
    .selections(
      selections = DateSlotFragmentSelections.__root
    )
    .build()
  )

  /**
   * Only label is non-null here; a missing period or state arrives as null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "period",
      type = DateSlot.type
    )
    .selections(
      selections = __period
    )
    .build(),
    CompiledField.Builder(
      name = "state",
      type = StatusType.type
    ).build()
  )
}
