/*
 * Defines the UpdateDeliveryLvbAppointment mutation, which sends a sale id and a slot id and gets
 * back a single Boolean. No object is selected in the response, so there is no nested type or
 * fragment and Data holds only that flag.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.UpdateDeliveryLvbAppointmentMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.UpdateDeliveryLvbAppointmentMutation_VariablesAdapter
import com.elsavia.apollo.queries.selections.UpdateDeliveryLvbAppointmentMutationSelections

data class UpdateDeliveryLvbAppointmentMutation(
  val saleId: String,
  val slotId: String
) : Mutation<UpdateDeliveryLvbAppointmentMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Writes saleId and slotId as the $saleId and $slotId variables, both declared String! in the
    // document.
    UpdateDeliveryLvbAppointmentMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> =
      UpdateDeliveryLvbAppointmentMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Mutation.type
  ).selections(UpdateDeliveryLvbAppointmentMutationSelections.__root).build()

  /**
   * The field is a scalar Boolean and non-null on the Kotlin side, so the response has no
   * __typename or sub-selection for it.
   */
  data class Data(
    val updateDeliveryLvbAppointment: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "896951a84643dafdae42db5aa3790c4c1a32d01b611d13ee78b0fad9798ef80d"

    /**
     * The \$ escapes keep Kotlin from interpolating the GraphQL variable names.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateDeliveryLvbAppointment(\$saleId: String!, \$slotId: String!) { updateDeliveryLvbAppointment(saleId: \$saleId, slotId: \$slotId) }"

    const val OPERATION_NAME: String = "UpdateDeliveryLvbAppointment"
  }
}
