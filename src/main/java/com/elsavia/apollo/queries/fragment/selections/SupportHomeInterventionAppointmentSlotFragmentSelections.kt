/*
 * Selects the same four non-null fields as the callback slot fragment, start, end, id and
 * isAvailable, for a home intervention slot. The two are separate lists, so editing one leaves the
 * other unchanged.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLID
import com.elsavia.apollo.queries.type.OffsetDateTime

object SupportHomeInterventionAppointmentSlotFragmentSelections {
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
