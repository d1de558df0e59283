/*
 * Selects start, end and id, all non-null, for a home intervention appointment. Unlike the two
 * slot fragments, it has no isAvailable field, so no availability flag is read with this list.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLID
import com.elsavia.apollo.queries.type.OffsetDateTime

object SupportHomeInterventionAppointmentFragmentSelections {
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
      name = "start",
      type = OffsetDateTime.type.notNull()
    ).build()
  )
}
