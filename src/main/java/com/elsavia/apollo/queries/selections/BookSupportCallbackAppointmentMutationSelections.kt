/*
 * Describes the bookSupportCallbackAppointment mutation for Apollo as one root field that takes
 * the appointment variable and returns a non-null string.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Mutation

object BookSupportCallbackAppointmentMutationSelections {
  /**
   * The field is a scalar, so it has no subselections and no __typename; only the argument binding
   * is recorded.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "bookSupportCallbackAppointment",
      type = GraphQLString.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
          Mutation.__bookSupportCallbackAppointment_appointment
        ).value(CompiledVariable("appointment")).build()
      )).build()
  )
}
