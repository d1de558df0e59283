/*
 * Describes one GraphQL mutation for the Apollo Kotlin runtime. The data class carries the
 * appointmentId and appointmentUpdate variables. serializeVariables hands them to the generated
 * variables adapter. id, document and name return fixed values from the companion. adapter parses
 * the response into Data, and rootField links the mutation root type to the generated selection
 * set.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.UpdateSupportCallbackAppointmentMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.UpdateSupportCallbackAppointmentMutation_VariablesAdapter
import com.elsavia.apollo.queries.selections.UpdateSupportCallbackAppointmentMutationSelections
import com.elsavia.apollo.queries.type.UpdateSupportCallbackAppointmentInput

data class UpdateSupportCallbackAppointmentMutation(
  val appointmentId: String,
  val appointmentUpdate: UpdateSupportCallbackAppointmentInput,
) : Mutation<UpdateSupportCallbackAppointmentMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Both variables are written through the variables adapter, which receives the mutation
    // itself, and withDefaultValues is passed through unchanged.
    UpdateSupportCallbackAppointmentMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = UpdateSupportCallbackAppointmentMutation_ResponseAdapter.Data.obj()

  @Suppress("USELESS_CAST")
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type =
      com.elsavia.apollo.queries.type.Mutation.type)
      .selections(UpdateSupportCallbackAppointmentMutationSelections.__root).build()

  /**
   * The mutation field is a non-null String scalar, so Data holds no nested objects or __typename.
   */
  data class Data(
    val updateSupportCallbackAppointment: String,
  ) : Mutation.Data

  companion object {
    /**
     * This is a getter, so the text is rebuilt on each access. Each ${'$'} yields a literal dollar
     * sign, so $appointmentId and $appointmentUpdate stay GraphQL variable references instead of
     * Kotlin string templates.
     */
    val OPERATION_DOCUMENT: String
          get() = "mutation UpdateSupportCallbackAppointment(${'$'}appointmentId: ID!, ${'$'}appointmentUpdate: UpdateSupportCallbackAppointmentInput!) { updateSupportCallbackAppointment(appointmentId: ${'$'}appointmentId, appointmentUpdate: ${'$'}appointmentUpdate) }"

    
    const val OPERATION_NAME: String = "UpdateSupportCallbackAppointment"
    
    const val OPERATION_ID: String = "0e2e9700810d4f905539b1ce9e183670a52234be9c707a78c274beade7226d26"}
}
