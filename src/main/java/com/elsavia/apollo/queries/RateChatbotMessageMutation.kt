/*
 * Describes a GraphQL mutation that takes a RateChatbotMessageInput plus message and thread IDs
 * and returns one Boolean. It is a data class, so two instances are equal when all three arguments
 * match. The runtime sends document() with the variables written by serializeVariables and reads
 * the reply through adapter() into Data.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.RateChatbotMessageMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.RateChatbotMessageMutation_VariablesAdapter
import com.elsavia.apollo.queries.selections.RateChatbotMessageMutationSelections
import com.elsavia.apollo.queries.type.RateChatbotMessageInput

/**
 * Each property matches a required variable in the document: input is RateChatbotMessageInput!,
 * while messageId and threadId are ID! values carried as String.
 */
data class RateChatbotMessageMutation(
  val input: RateChatbotMessageInput,
  val messageId: String,
  val threadId: String
) : Mutation<RateChatbotMessageMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Delegates to the generated variables adapter, passing this object and withDefaultValues
    // through unchanged.
    RateChatbotMessageMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = RateChatbotMessageMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data", 
      type = com.elsavia.apollo.queries.type.Mutation.type)
      .selections(RateChatbotMessageMutationSelections.__root)
      .build()
    }

  data class Data(
    val rateChatbotMessage: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "fd225e412cdcd547b41b6f320b60871eaf40490a9da7815488364a233ed4c810"

    const val OPERATION_NAME: String = "RateChatbotMessage"

    /**
     * Each ${'$'} yields a literal dollar sign, so $input, $messageId and $threadId stay GraphQL
     * variables and are not read as Kotlin string templates.
     */
    val OPERATION_DOCUMENT: String
      get() =
                "mutation RateChatbotMessage(${'$'}input: RateChatbotMessageInput!, ${'$'}messageId: ID!, ${'$'}threadId: ID!) { rateChatbotMessage(input: ${'$'}input, messageId: ${'$'}messageId, threadId: ${'$'}threadId) }"
  }
}
