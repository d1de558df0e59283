/*
 * Describes the fields selected on an appointment period: a required title and a required list of
 * time slots. Each slot is read through AppointmentTimeSlotSelections after a __typename check.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.AppointmentTimeSlot
import com.elsavia.apollo.queries.type.GraphQLString

public object AppointmentPeriodSelections {
  private val __slots: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AppointmentTimeSlot",
      possibleTypes = listOf("AppointmentTimeSlot")
    ).selections(
      selections = AppointmentTimeSlotSelections.__root
    ).build()
  )

  /**
   * slots is [AppointmentTimeSlot!]!, so neither the list nor any entry may be null. A period with
   * three slots applies __slots three times, once per entry, and an empty list applies it not at
   * all.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slots",
      type = AppointmentTimeSlot.type.notNull().list().notNull()
    ).selections(
      selections = __slots
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
