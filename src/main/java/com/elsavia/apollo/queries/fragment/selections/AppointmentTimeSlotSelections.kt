/*
 * Lists the six fields read for one appointment time slot; it has no nested object selections, so
 * it ends the tree that AppointmentPeriodSelections builds.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.AppointmentMode
import com.elsavia.apollo.queries.type.AppointmentSlotType
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLID
import com.elsavia.apollo.queries.type.LocalTime

public object AppointmentTimeSlotSelections {
  /**
   * Every field here carries notNull(). modes is [AppointmentMode!]!, so it can be empty, but
   * neither the list nor an entry can be null. startTime and endTime both use the LocalTime type,
   * and entries are sorted by name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "endTime",
      type = LocalTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isAvailable",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "modes",
      type = AppointmentMode.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "startTime",
      type = LocalTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = AppointmentSlotType.type.notNull()
    ).build()
  )
}
