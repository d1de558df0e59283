/*
 * Describes appointment availability as an optional nextFrom timestamp plus a required list of
 * slots. Each slot takes its fields from DeliveryLvbAppointmentSlotFragmentSelections through a
 * fragment conditioned on DeliveryLvbAppointmentSlot. __slots is declared above __root because
 * object properties initialize in order and __root reads it.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.DeliveryLvbAppointmentSlot
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.OffsetDateTime

object DeliveryLvbAppointmentAvailabilitiesFragmentSelections {
  private val __slots: List<CompiledSelection> =
      listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "DeliveryLvbAppointmentSlot",
        possibleTypes = listOf("DeliveryLvbAppointmentSlot")
      ).selections(DeliveryLvbAppointmentSlotFragmentSelections.__root).build()
      )

  /**
   * Read the slots type from the inside out: notNull on the slot, then list, then notNull again
   * gives [DeliveryLvbAppointmentSlot!]!. Neither the list nor any entry in it may be null, but
   * the list may be empty.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nextFrom",
      type = OffsetDateTime.type
    ).build(),
    CompiledField.Builder(
      name = "slots",
      type =
          DeliveryLvbAppointmentSlot.type.notNull().list().notNull()
    ).selections(__slots).build()
  )
}
