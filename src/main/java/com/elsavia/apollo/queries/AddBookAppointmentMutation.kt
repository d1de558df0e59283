/*
 * Describes an Apollo GraphQL mutation that sends one BookAppointmentInput to bookAppointment and
 * reads back errors and isSuccess. Apollo calls id, document and name to send the operation.
 * serializeVariables writes the input variable, adapter parses the reply into Data, and rootField
 * supplies the compiled selection tree under the Mutation type.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.AddBookAppointmentMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.AddBookAppointmentMutation_VariablesAdapter
import com.elsavia.apollo.queries.selections.AddBookAppointmentMutationSelections
import com.elsavia.apollo.queries.type.BookAppointmentInput

data class AddBookAppointmentMutation(
  val input: BookAppointmentInput
) : Mutation<AddBookAppointmentMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // The generated adapter writes the input variable. withDefaultValues controls whether
    // defaulted fields are included.
    AddBookAppointmentMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() makes the generated adapter read the reply as a JSON object.
   */
  override fun adapter(): Adapter<Data> = AddBookAppointmentMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField
      .Builder(
        name = "data",
        type = com.elsavia.apollo.queries.type.Mutation.type
      )
      .selections(AddBookAppointmentMutationSelections.__root)
      .build()

  /**
   * Reading bookAppointment gives a compiler deprecation warning that points to
   * bookSupportCallbackAppointment, which this operation does not select.
   */
  data class Data(
    @Deprecated(message = "use `bookSupportCallbackAppointment` instead")
    val bookAppointment: BookAppointment
  ) : Mutation.Data

  /**
   * The outcome is carried in the payload as a success flag and a list of error strings, apart
   * from any GraphQL-level errors.
   */
  data class BookAppointment(
    val errors: List<String>,
    val isSuccess: Boolean
  )

  companion object {
    const val OPERATION_ID: String =
        "912be2143fdec48e467e28934b3e614d4e5ca867e4d408a3ed457bbdbfe69151"

    val OPERATION_DOCUMENT: String
      get() = "mutation AddBookAppointment(${'$'}input: BookAppointmentInput!) { bookAppointment(input: ${'$'}input) { errors isSuccess } }"

    const val OPERATION_NAME: String = "AddBookAppointment"
  }
}
