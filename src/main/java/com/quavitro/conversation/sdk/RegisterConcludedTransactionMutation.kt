/*
 * Apollo mutation that registers one concluded transaction, given as an SDKTransactionInput
 * object. serializeVariables writes that object as the single $input variable through its input
 * adapter. adapter() parses the reply into Data. The only field read back is the
 * externalTransactionId the server registered, which lets a caller match the reply to the
 * transaction it sent.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.sdk.adapter.RegisterConcludedTransactionMutation_ResponseAdapter
import com.quavitro.conversation.sdk.selections.RegisterConcludedTransactionMutationSelections
import com.quavitro.conversation.sdk.type.SDKTransactionInput
import com.quavitro.conversation.sdk.type.adapter.SDKTransactionInput_InputAdapter

/**
 * Registers a transaction the visitor concluded.
 */
data class RegisterConcludedTransactionMutation(
  val input: SDKTransactionInput,
) : Mutation<RegisterConcludedTransactionMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The whole input object is written under the one name input, matching the non-null $input of
   * type SDKTransactionInput in the document. Its fields are laid out by
   * SDKTransactionInput_InputAdapter, not here.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("input")
    SDKTransactionInput_InputAdapter.obj().toJson(writer, customScalarAdapters, input)
  }

  override fun adapter(): Adapter<Data> = RegisterConcludedTransactionMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Mutation.type
  )
  .selections(selections = RegisterConcludedTransactionMutationSelections.selections)
  .build()

  /**
   * sdkTransactionConcludedRegister is null when the server returns no registration, while
   * externalTransactionId is never null inside it.
   */
  data class Data(
    val sdkTransactionConcludedRegister: SdkTransactionConcludedRegister?,
  ) : Mutation.Data

  data class SdkTransactionConcludedRegister(
    val externalTransactionId: String,
  )

  companion object {
    const val OPERATION_ID: String = "2ca6ac615ee91962cfc4f34fc3f3518f57bb3c2f282aa47a59ce5bf55e1e752f"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * mutation registerConcludedTransaction($input: SDKTransactionInput!) { sdkTransactionConcludedRegister(input: $input) { externalTransactionId } }
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation registerConcludedTransaction(\$input: SDKTransactionInput!) { sdkTransactionConcludedRegister(input: \$input) { externalTransactionId } }"

    const val OPERATION_NAME: String = "registerConcludedTransaction"
  }
}
