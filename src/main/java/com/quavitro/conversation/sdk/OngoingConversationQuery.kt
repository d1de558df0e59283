/*
 * Apollo query that looks up the visitor's conversation that is still open, with no variables.
 * adapter() parses the reply into three nested levels: Data, ConversationsVisitorMessages and
 * OngoingConversation. rootField() builds the selection tree from
 * OngoingConversationQuerySelections.selections, so that tree and OPERATION_DOCUMENT must ask for
 * the same fields.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.sdk.adapter.OngoingConversationQuery_ResponseAdapter
import com.quavitro.conversation.sdk.selections.OngoingConversationQuerySelections

/**
 * The conversation of the visitor that is still open, if any.
 */
class OngoingConversationQuery() : Query<OngoingConversationQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Nothing is written here, because the document declares no variables.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {

  }

  override fun adapter(): Adapter<Data> = OngoingConversationQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Query.type
  )
  .selections(selections = OngoingConversationQuerySelections.selections)
  .build()

  /**
   * Either nested level can be null, so a caller checks both before reading the conversation; a
   * null ongoingConversation means the reply holds no open conversation.
   */
  data class Data(
    val conversationsVisitorMessages: ConversationsVisitorMessages?,
  ) : Query.Data

  data class ConversationsVisitorMessages(
    val ongoingConversation: OngoingConversation?,
  )

  /**
   * __typename is the concrete GraphQL type name of the object the server returned; channel is
   * kept as a plain string with no enum mapping.
   */
  data class OngoingConversation(
    val __typename: String,
    val id: java.util.UUID,
    val channel: String,
  )

  companion object {
    const val OPERATION_ID: String = "5920bcce9230284c73ae219f5b77b9fea809fed1d7bf8b7b7d579bddb2326fcd"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query ongoingConversation { conversationsVisitorMessages { ongoingConversation { __typename id channel } } }
     */
    val OPERATION_DOCUMENT: String
      get() = "query ongoingConversation { conversationsVisitorMessages { ongoingConversation { __typename id channel } } }"

    const val OPERATION_NAME: String = "ongoingConversation"
  }
}
