/*
 * Describes what a callback-availability fragment reads: an optional nextFrom timestamp and a
 * required list of slots. Each slot's fields come from
 * SupportCallbackAppointmentSlotFragmentSelections.__root, applied after the slot's __typename is
 * checked. The private __slots list feeds __root, so it has to be built first.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.OffsetDateTime
import com.elsavia.apollo.queries.type.SupportCallbackAppointmentSlot

object SupportCallbackAppointmentAvailabilitiesFragmentSelections {
  /**
   * Kotlin sets object properties in declaration order, so this list must stay above __root; if it
   * were moved below, __root would capture null instead of it.
   */
  private val __slots: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SupportCallbackAppointmentSlot",
      possibleTypes = listOf("SupportCallbackAppointmentSlot")
    )
    .selections(
      selections = SupportCallbackAppointmentSlotFragmentSelections.__root
    )
    .build()
  )

  /**
   * slots has type [SupportCallbackAppointmentSlot!]!, so neither the list nor any entry may be
   * null, while nextFrom may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nextFrom",
      type = OffsetDateTime.type
    ).build(),
    CompiledField.Builder(
      name = "slots",
      type = SupportCallbackAppointmentSlot.type.notNull().list().notNull()
    )
    .selections(
      selections = __slots
    )
    .build()
  )
}
