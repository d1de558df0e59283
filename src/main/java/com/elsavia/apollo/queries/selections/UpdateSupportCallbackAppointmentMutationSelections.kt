/*
 * Compiled selection for the updateSupportCallbackAppointment mutation. Its result is a non-null
 * String scalar, so the field has no nested selections.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Mutation

public object UpdateSupportCallbackAppointmentMutationSelections {
  /**
   * Both arguments are bound to variables of the same names, appointmentId and appointmentUpdate.
   * Their values come from the operation's variables when it runs, not from this tree.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateSupportCallbackAppointment",
      type = GraphQLString.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Mutation.__updateSupportCallbackAppointment_appointmentId
      ).value(CompiledVariable("appointmentId")
      ).build(),
      CompiledArgument.Builder(
        Mutation.__updateSupportCallbackAppointment_appointmentUpdate
      ).value(CompiledVariable("appointmentUpdate")
      ).build()
    )).build()
  )
}
