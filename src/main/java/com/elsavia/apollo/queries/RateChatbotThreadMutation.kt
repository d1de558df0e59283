/*
 * Describes a GraphQL mutation that rates a chatbot thread from a RateChatbotThreadInput and a
 * thread ID and gets back one Boolean. The runtime sends document() and id(), writes the variables
 * through the generated variables adapter, and decodes the reply via adapter() into Data.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.RateChatbotThreadMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.RateChatbotThreadMutation_VariablesAdapter
import com.elsavia.apollo.queries.selections.RateChatbotThreadMutationSelections
import com.elsavia.apollo.queries.type.RateChatbotThreadInput

/**
 * Rates a specific chatbot thread.
 */
data class RateChatbotThreadMutation(
  val input: RateChatbotThreadInput,
  val threadId: String
) : Mutation<RateChatbotThreadMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Both variables the adapter writes, input and threadId, are declared non-null in the
    // operation document, so neither can be omitted.
    RateChatbotThreadMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = RateChatbotThreadMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    // The selection tree starts at the schema's Mutation root type under the name data, which
    // matches the top-level key of a GraphQL response.
    return CompiledField.Builder(
      name = "data", 
      type = com.elsavia.apollo.queries.type.Mutation.type)
      .selections(RateChatbotThreadMutationSelections.__root)
      .build()
    }

  data class Data(
    val rateChatbotThread: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "0002e5904b479936ac3283f91c4b13de9f9bcf0b52d14ac62162f064485b8fe1"

    const val OPERATION_NAME: String = "RateChatbotThread"

    val OPERATION_DOCUMENT: String
      get() =
                "mutation RateChatbotThread(${'$'}input: RateChatbotThreadInput!, ${'$'}threadId: ID!) { rateChatbotThread(input: ${'$'}input, threadId: ${'$'}threadId) }"
  }
}
