/*
 * Defines the CancelPurchase GraphQL mutation for the Apollo Kotlin runtime. An instance holds the
 * one PurchaseCancellationInput variable: the runtime writes it through serializeVariables, sends
 * the document under the operation name, and decodes the reply into Data through adapter().
 * rootField() links the reply shape to the Mutation root type and the generated selections. The
 * companion constants are shared by all instances, so id(), document() and name() do not depend on
 * the input.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.CancelPurchaseMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.CancelPurchaseMutation_VariablesAdapter
import com.elsavia.apollo.queries.selections.CancelPurchaseMutationSelections
import com.elsavia.apollo.queries.type.PurchaseCancellationInput

data class CancelPurchaseMutation(
  val purchaseCancellationInput: PurchaseCancellationInput,
) : Mutation<CancelPurchaseMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The generated adapter writes the input under the variable name used in OPERATION_DOCUMENT,
    // so the document text and this adapter must agree on it.
    CancelPurchaseMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the generated adapter so that it reads a JSON object; the reply's cancelPurchase
   * value ends up in Data.
   */
  override fun adapter(): Adapter<Data> = CancelPurchaseMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.elsavia.apollo.queries.type.Mutation.type)
      .selections(
          selections = CancelPurchaseMutationSelections.__root
      )
      .build()

  /**
   * The field type is a non-nullable Boolean, so Data can never hold a null result.
   */
  data class Data(
    val cancelPurchase: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "362d099a2b9fad9efa15d6f17c5b6a57fed23c2dd3880008a2f935a81692a4a2"

    /**
     * The getter rebuilds the text on each access. The dollar signs are escaped so that Kotlin
     * does not read them as string templates.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation CancelPurchase(\$purchaseCancellationInput: PurchaseCancellationInput!) { cancelPurchase(input: \$purchaseCancellationInput) }"

    const val OPERATION_NAME: String = "CancelPurchase"
  }
}
