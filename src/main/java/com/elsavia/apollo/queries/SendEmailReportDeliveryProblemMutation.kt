/*
 * Sends one GraphQL mutation that reports an email delivery problem and reads back a single
 * Boolean. An instance holds the input object, and serializeVariables writes it as the variables
 * JSON. The runtime takes the operation text from document() and parses the reply through
 * adapter() into Data, while rootField() describes the same selection as a tree.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.SendEmailReportDeliveryProblemMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.SendEmailReportDeliveryProblemMutation_VariablesAdapter
import com.elsavia.apollo.queries.selections.SendEmailReportDeliveryProblemMutationSelections
import com.elsavia.apollo.queries.type.InputEmailDeliveryProblem

data class SendEmailReportDeliveryProblemMutation(
  val inputEmailDeliveryProblem: InputEmailDeliveryProblem,
) : Mutation<SendEmailReportDeliveryProblemMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this so the generated variables adapter can read inputEmailDeliveryProblem, and
    // forwards withDefaultValues unchanged.
    SendEmailReportDeliveryProblemMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = SendEmailReportDeliveryProblemMutation_ResponseAdapter.Data.obj()

  /**
   * Declares the root of the response as a field named data of the schema's Mutation type, with
   * the generated selections beneath it.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Mutation.type
  ).selections(SendEmailReportDeliveryProblemMutationSelections.__root).build()

  /**
   * Holds the scalar returned by the mutation field; the field has no selection set in the
   * document because it is a scalar.
   */
  public data class Data(
    public val sendEmailReportDeliveryProblem: Boolean,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "de62d9a6e148dd51d089bb06ed24e8fdc3c6e20d931ab747eb66440359e9b843"

    public const val OPERATION_NAME: String = "SendEmailReportDeliveryProblem"

    /**
     * Built by a getter on every access. The ${'$'} form is needed because a raw string cannot
     * escape a dollar sign, so the variable reference still reaches the server as a literal
     * $inputEmailDeliveryProblem.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        """mutation SendEmailReportDeliveryProblem(${'$'}inputEmailDeliveryProblem: InputEmailDeliveryProblem!) { sendEmailReportDeliveryProblem(inputEmailDeliveryProblem: ${'$'}inputEmailDeliveryProblem) }"""
  }
}
