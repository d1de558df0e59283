/*
 * Converts the ongoing-conversation query result between JSON and the OngoingConversationQuery
 * model through three nested adapters. Data and ConversationsVisitorMessages each wrap one
 * nullable field, so a response with no ongoing conversation becomes null rather than an error.
 * OngoingConversation reads three required values: the __typename string, a UUID id through the
 * scalar adapter held in customScalarAdapters, and a channel string, taking the keys in whatever
 * order they arrive. Its toJson writes them back in the fixed order of its name list.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.proguarded.MissingFieldErrors

object OngoingConversationQuery_ResponseAdapter {

  object Data : Adapter<com.quavitro.conversation.sdk.OngoingConversationQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("conversationsVisitorMessages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.OngoingConversationQuery.Data {
      var _conversationsVisitorMessages: com.quavitro.conversation.sdk.OngoingConversationQuery.ConversationsVisitorMessages? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _conversationsVisitorMessages = ConversationsVisitorMessages.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.quavitro.conversation.sdk.OngoingConversationQuery.Data(
        conversationsVisitorMessages = _conversationsVisitorMessages,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.OngoingConversationQuery.Data) {
      writer.name("conversationsVisitorMessages")
      ConversationsVisitorMessages.obj().nullable().toJson(writer, customScalarAdapters, value.conversationsVisitorMessages)
    }
  }
  object ConversationsVisitorMessages : Adapter<com.quavitro.conversation.sdk.OngoingConversationQuery.ConversationsVisitorMessages> {
    private val RESPONSE_NAMES: List<String> = listOf("ongoingConversation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.OngoingConversationQuery.ConversationsVisitorMessages {
      var _ongoingConversation: com.quavitro.conversation.sdk.OngoingConversationQuery.OngoingConversation? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing ongoingConversation leaves the field null, while the wrapper object
          // is still returned.
          0 -> _ongoingConversation = OngoingConversation.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.quavitro.conversation.sdk.OngoingConversationQuery.ConversationsVisitorMessages(
        ongoingConversation = _ongoingConversation,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.OngoingConversationQuery.ConversationsVisitorMessages) {
      writer.name("ongoingConversation")
      OngoingConversation.obj().nullable().toJson(writer, customScalarAdapters, value.ongoingConversation)
    }
  }
  object OngoingConversation : Adapter<com.quavitro.conversation.sdk.OngoingConversationQuery.OngoingConversation> {
    /**
     * Indices 0, 1 and 2 here match the when branches below; reordering or inserting a name
     * without changing those branches would store values in the wrong variables.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.OngoingConversationQuery.OngoingConversation {
      var ___typename: String? = null
      var _id: java.util.UUID? = null
      var _channel: String? = null
      while (true) {
        // Keys may arrive in any order: for {"channel":"web","__typename":"T","id":…} selectName
        // returns 2, then 0, then 1, and each branch fills its own variable.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          // The UUID adapter is fetched from customScalarAdapters on each read, keyed by the type
          // held on the UUID type object.
          1 -> _id = customScalarAdapters.responseAdapterFor<java.util.UUID>(com.quavitro.conversation.sdk.type.UUID.type).fromJson(reader, customScalarAdapters)
          2 -> _channel = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.quavitro.conversation.sdk.OngoingConversationQuery.OngoingConversation(
        __typename = ___typename ?: throw MissingFieldErrors.missingFieldError(reader, "__typename"),
        id = _id ?: throw MissingFieldErrors.missingFieldError(reader, "id"),
        channel = _channel ?: throw MissingFieldErrors.missingFieldError(reader, "channel"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.OngoingConversationQuery.OngoingConversation) {
      // Written as a plain string like the other two fields, so the output contains all three keys
      // in list order.
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      customScalarAdapters.responseAdapterFor<java.util.UUID>(com.quavitro.conversation.sdk.type.UUID.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("channel")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.channel)
    }
  }
}
