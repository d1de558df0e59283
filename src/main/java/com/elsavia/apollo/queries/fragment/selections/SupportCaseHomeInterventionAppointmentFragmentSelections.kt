/*
 * Picks the same two non-null fields as the callback appointment fragment, isUpdatable and id, for
 * a home intervention appointment. SupportCaseFragmentSelections uses this list when __typename is
 * SupportCaseHomeInterventionAppointment.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLID

object SupportCaseHomeInterventionAppointmentFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isUpdatable",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )
}
