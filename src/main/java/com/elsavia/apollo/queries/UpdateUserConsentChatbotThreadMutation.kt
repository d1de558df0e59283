/*
 * Describes a GraphQL mutation that takes a thread id and an UpdateUserConsentsChatbotThreadInput.
 * The generated variables adapter writes both values as JSON variables. The companion supplies the
 * fixed operation text, name and id, which the Apollo runtime reads through id, document and name.
 * The reply is parsed by the response adapter into Data, holding one non-null Boolean.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.UpdateUserConsentChatbotThreadMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.UpdateUserConsentChatbotThreadMutation_VariablesAdapter
import com.elsavia.apollo.queries.selections.UpdateUserConsentChatbotThreadMutationSelections
import com.elsavia.apollo.queries.type.UpdateUserConsentsChatbotThreadInput

data class UpdateUserConsentChatbotThreadMutation(
  val threadId: String,
  val input: UpdateUserConsentsChatbotThreadInput,
) : Mutation<UpdateUserConsentChatbotThreadMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Both threadId and input are written by the generated adapter, which receives this instance
    // along with the caller's custom scalar adapters.
    UpdateUserConsentChatbotThreadMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = UpdateUserConsentChatbotThreadMutation_ResponseAdapter.Data.obj()

  @Suppress("USELESS_CAST")
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type =
      com.elsavia.apollo.queries.type.Mutation.type)
      .selections(UpdateUserConsentChatbotThreadMutationSelections.__root).build()

  /**
   * The mutation field returns a non-null Boolean, so a null in the reply cannot be stored in this
   * field.
   */
  data class Data(
    val updateUserConsentsChatbotThread: Boolean,
  ) : Mutation.Data

  companion object {
    /**
     * A getter builds this string on each access. Each ${'$'} escape keeps $threadId and $input as
     * GraphQL variables rather than Kotlin templates.
     */
    val OPERATION_DOCUMENT: String
          get() = "mutation UpdateUserConsentChatbotThread(${'$'}threadId: ID!, ${'$'}input: UpdateUserConsentsChatbotThreadInput!) { updateUserConsentsChatbotThread(threadId: ${'$'}threadId, input: ${'$'}input) }"

    
    const val OPERATION_NAME: String = "UpdateUserConsentChatbotThread"
    
    const val OPERATION_ID: String = "73db0a515b23c640a59d3bb78b7ec5ce61694be96ad8ad96977e2b3a0337010f"}
}
