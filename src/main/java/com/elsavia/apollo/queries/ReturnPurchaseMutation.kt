/*
 * Describes one GraphQL mutation that submits a PurchaseReturnInput and gets back a Boolean
 * result. Apollo uses serializeVariables to send purchaseReturnInput, uses id(), name() and
 * document() to name the operation, and reads the reply through adapter() into Data. rootField()
 * exposes the same response shape as a compiled selection tree.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.ReturnPurchaseMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.ReturnPurchaseMutation_VariablesAdapter
import com.elsavia.apollo.queries.selections.ReturnPurchaseMutationSelections
import com.elsavia.apollo.queries.type.PurchaseReturnInput

data class ReturnPurchaseMutation(
  val purchaseReturnInput: PurchaseReturnInput
) : Mutation<ReturnPurchaseMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // The adapter reads purchaseReturnInput from this instance and writes it under the GraphQL
    // variable name used in the document.
    ReturnPurchaseMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ReturnPurchaseMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Mutation.type
  ).selections(ReturnPurchaseMutationSelections.__root).build()

  /**
   * Holds the server's non-nullable Boolean result of returnPurchase.
   */
  data class Data(
    val returnPurchase: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "5da8c07eb13a1917b7bae9b16b50cdeb7112c7467864e6072972a22e674d649d"

    const val OPERATION_NAME: String = "ReturnPurchase"

    val OPERATION_DOCUMENT: String
      get() =
        "mutation $OPERATION_NAME(${'$'}purchaseReturnInput: PurchaseReturnInput!) { returnPurchase(input: ${'$'}purchaseReturnInput) }"
  }
}
