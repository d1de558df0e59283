/*
 * Converts the conversation query's JSON response to and from Kotlin objects. Data holds an
 * optional conversation, which holds an optional messages object. Messages reads its __typename
 * and then hands the same JSON object to the VisitorMessages fragment adapter, so one response
 * object fills two Kotlin values. Order matters: the caller must buffer the messages object before
 * Messages.fromJson runs, because that method rewinds the reader.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.proguarded.MissingFieldErrors
import com.quavitro.conversation.sdk.GetConversationQuery
import com.quavitro.conversation.sdk.fragment.VisitorMessagesImpl_ResponseAdapter

object GetConversationQuery_ResponseAdapter {
  object Data : Adapter<GetConversationQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "conversation"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetConversationQuery.Data {
      var _conversation: GetConversationQuery.Conversation? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _conversation = Conversation.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetConversationQuery.Data(
      _conversation)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetConversationQuery.Data) {
      writer.name("conversation")
      Conversation.obj().nullable().toJson(writer, customScalarAdapters, value.conversation)
    }
  }

  object Conversation : Adapter<GetConversationQuery.Conversation> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "messages"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetConversationQuery.Conversation {
      var _messages: GetConversationQuery.Messages? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) reads the whole messages object into memory before Messages.fromJson sees
          // it. This buffering is what lets that method call rewind() and read the object a second
          // time.
          0 -> _messages = Messages.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // messages stays null when the key is absent or null; no missing-field check applies at this
      // level.
      return GetConversationQuery.Conversation(
        _messages
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetConversationQuery.Conversation) {
      writer.name("messages")
      Messages.obj(true).nullable().toJson(writer, customScalarAdapters, value.messages)
    }
  }

  object Messages : Adapter<GetConversationQuery.Messages> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetConversationQuery.Messages {
      var __typename: String? = null
      while(true) {
        // Only __typename is picked up on this pass; the remaining keys are read by the fragment
        // adapter after the rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind() returns to the first key of the buffered object, so the fragment adapter starts
      // from the beginning and sees every key again, __typename included.
      reader.rewind()
      val visitorMessages = VisitorMessagesImpl_ResponseAdapter.VisitorMessages.fromJson(reader, customScalarAdapters)
      // The __typename check runs after the fragment read. A missing type name is therefore
      // reported only once the fragment adapter has already consumed the object.
      return GetConversationQuery.Messages(
      __typename ?: throw MissingFieldErrors.missingFieldError(reader, "__typename"),
      visitorMessages
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetConversationQuery.Messages) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same open object, right after __typename, mirroring how
      // fromJson reads one object twice.
      VisitorMessagesImpl_ResponseAdapter.VisitorMessages.toJson(writer, customScalarAdapters, value.visitorMessages)
    }
  }
}
