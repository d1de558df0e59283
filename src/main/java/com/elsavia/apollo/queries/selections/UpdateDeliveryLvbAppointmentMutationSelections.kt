/*
 * Describes the delivery appointment update mutation: a single root field that passes the saleId
 * and slotId variables and returns a non-null Boolean.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.Mutation

public object UpdateDeliveryLvbAppointmentMutationSelections {
  /**
   * The field has no selections call because a Boolean scalar has no sub-fields to request.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateDeliveryLvbAppointment",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.__updateDeliveryLvbAppointment_saleId)
        .value(CompiledVariable("saleId")).build(),
      CompiledArgument.Builder(Mutation.__updateDeliveryLvbAppointment_slotId)
        .value(CompiledVariable("slotId")).build()
    )).build()
  )
}
