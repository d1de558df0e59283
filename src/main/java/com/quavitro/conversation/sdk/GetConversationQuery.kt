package com.quavitro.conversation.sdk

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.sdk.adapter.GetConversationQuery_ResponseAdapter
import com.quavitro.conversation.sdk.selections.GetConversationQuerySelections

/**
 * The messages of a conversation.
 */
data class GetConversationQuery(
  val id: java.util.UUID,
) : Query<GetConversationQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("id")
    customScalarAdapters.responseAdapterFor<java.util.UUID>(com.quavitro.conversation.sdk.type.UUID.type).toJson(writer, customScalarAdapters, id)
  }

  override fun adapter(): Adapter<Data> = GetConversationQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Query.type
  )
  .selections(selections = GetConversationQuerySelections.conversationQueryFields)
  .build()

  data class Data(
    val conversation: Conversation?,
  ) : Query.Data

  data class Conversation(
    val messages: Messages?,
  )

  data class Messages(
    val __typename: String,
    val visitorMessages: com.quavitro.conversation.sdk.fragment.VisitorMessages,
  )

  companion object {
    const val OPERATION_ID: String = "963a6192450569048ebb5f3171b8509d0507c01f527139921c979fa804935170"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query getConversation($id: UUID!) { conversation(id: $id) { messages { __typename ...VisitorMessages } } }
     */
    val OPERATION_DOCUMENT: String
      get() = "query getConversation(\$id: UUID!) { conversation(id: \$id) { messages { __typename ...VisitorMessages } } }"

    const val OPERATION_NAME: String = "getConversation"
  }
}
