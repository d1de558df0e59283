/*
 * Describes one GraphQL mutation that submits a BookSupportCallbackAppointmentInput and receives a
 * single string back. The runtime takes the operation identity from id, document and name. It
 * writes the appointment variable through serializeVariables and parses the reply into Data
 * through adapter. rootField exposes the selection tree used for cached results. Only the
 * appointment varies between instances, because the text and identifiers are companion constants.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.BookSupportCallbackAppointmentMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.BookSupportCallbackAppointmentMutation_VariablesAdapter
import com.elsavia.apollo.queries.selections.BookSupportCallbackAppointmentMutationSelections
import com.elsavia.apollo.queries.type.BookSupportCallbackAppointmentInput

public data class BookSupportCallbackAppointmentMutation(
  public val appointment: BookSupportCallbackAppointmentInput,
) : Mutation<BookSupportCallbackAppointmentMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  @Suppress("UNCHECKED_CAST")
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit {
    // Hands this instance to the variables adapter, which reads appointment from it.
    BookSupportCallbackAppointmentMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> =
      BookSupportCallbackAppointmentMutation_ResponseAdapter.Data.obj()

  /**
   * The tree is rooted at a field named "data" of the schema's Mutation type, as in every GraphQL
   * response.
   */
  public override fun rootField(): CompiledField =
      CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Mutation.type
  ).selections(BookSupportCallbackAppointmentMutationSelections.__root).build()

  /**
   * The document selects no sub-fields here, so the result is held as a scalar String with no
   * nested class.
   */
  public data class Data(
    public val bookSupportCallbackAppointment: String,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "059a63a244b8b3b52342319864f8fb8baa874f66020f855d6e9630b371dfb50c"

    /**
     * ${'$'} produces a literal dollar sign; without it Kotlin would treat $appointment as a
     * template reference.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation BookSupportCallbackAppointment(${'$'}appointment: BookSupportCallbackAppointmentInput!) { bookSupportCallbackAppointment(appointment: ${'$'}appointment) }"

    public const val OPERATION_NAME: String = "BookSupportCallbackAppointment"
  }
}
