/*
 * Builds the mutation that creates a conversation for a targeting rule on a given channel and
 * returns the new conversation's UUID. serializeVariables writes three required variables: the
 * rule id through the client's registered UUID scalar adapter, and channel and language as the
 * enums' raw strings. adapter() reads the reply into Data, ConversationCreate and Conversation,
 * where both levels above the id may be null.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.sdk.adapter.CreateConversationMutation_ResponseAdapter
import com.quavitro.conversation.sdk.selections.CreateConversationMutationSelections
import com.quavitro.conversation.sdk.type.Channel
import com.quavitro.conversation.sdk.type.Language

/**
 * Creates the conversation of the targeting rule on a channel, or returns the one already open.
 */
data class CreateConversationMutation(
  val targetingRuleUUID: java.util.UUID,
  val channel: Channel,
  val language: Language,
) : Mutation<CreateConversationMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The Kotlin property is targetingRuleUUID but the GraphQL variable is $targetingRuleId, so
    // this key must stay as written.
    writer.name("targetingRuleId")
    // The UUID adapter is looked up in customScalarAdapters by the schema's UUID type, so the
    // client must have a mapping for that scalar.
    customScalarAdapters.responseAdapterFor<java.util.UUID>(com.quavitro.conversation.sdk.type.UUID.type).toJson(writer, customScalarAdapters, targetingRuleUUID)
    writer.name("channel")
    // Enums go out as their rawValue strings; language is a flat variable here, and the document
    // places it inside visitorContext.
    writer.value(channel.rawValue)
    writer.name("language")
    writer.value(language.rawValue)
  }

  override fun adapter(): Adapter<Data> = CreateConversationMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Mutation.type
  )
  .selections(selections = CreateConversationMutationSelections.createConversationFields)
  .build()

  data class Data(
    val conversationCreate: ConversationCreate?,
  ) : Mutation.Data

  /**
   * conversation is nullable as well, so the created id is reached only when both
   * conversationCreate and conversation are non-null.
   */
  data class ConversationCreate(
    val conversation: Conversation?,
  )

  data class Conversation(
    val id: java.util.UUID,
  )

  companion object {
    const val OPERATION_ID: String = "2eae575aff7e89a3c8a922ab0856d0cd3eeb300c844732bbc0080866e9dd8315"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * mutation createConversation($targetingRuleId: UUID!, $channel: Channel!, $language: Language!) { conversationCreate(input: { targetingRuleId: $targetingRuleId channel: $channel visitorContext: { language: $language } } ) { conversation { id } } }
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation createConversation(\$targetingRuleId: UUID!, \$channel: Channel!, \$language: Language!) { conversationCreate(input: { targetingRuleId: \$targetingRuleId channel: \$channel visitorContext: { language: \$language } } ) { conversation { id } } }"

    const val OPERATION_NAME: String = "createConversation"
  }
}
