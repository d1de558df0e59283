/*
 * Describes one appointment slot with five fields: an id, start and end timestamps, an isAvailable
 * flag and a slot type. Every field is marked notNull and none has a sub-selection, so a slot is
 * read entirely from these five values.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.DeliveryLvbAppointmentSlotType
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.OffsetDateTime

object DeliveryLvbAppointmentSlotFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "end",
      type = OffsetDateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isAvailable",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "start",
      type = OffsetDateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = DeliveryLvbAppointmentSlotType.type.notNull()
    ).build()
  )
}
