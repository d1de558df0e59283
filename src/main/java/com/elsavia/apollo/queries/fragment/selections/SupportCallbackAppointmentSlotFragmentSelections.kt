/*
 * Lists the four scalar fields chosen for a callback appointment slot: start and end as
 * OffsetDateTime, an ID and an isAvailable flag, all non-null. It has no nested selections, so it
 * ends the chain that starts at the availabilities fragment's slots field.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLID
import com.elsavia.apollo.queries.type.OffsetDateTime

object SupportCallbackAppointmentSlotFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "end",
      type = OffsetDateTime.type.notNull()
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
      name = "start",
      type = OffsetDateTime.type.notNull()
    ).build()
  )
}
