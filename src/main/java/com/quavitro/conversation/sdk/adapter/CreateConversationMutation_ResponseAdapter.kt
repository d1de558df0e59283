/*
 * Converts the create-conversation mutation response between JSON and its Kotlin model, descending
 * Data, then ConversationCreate, then Conversation. The first two levels accept null or absent
 * fields, so a response without a created conversation still parses; only Conversation enforces a
 * field, its id. The id is read and written by whichever adapter customScalarAdapters holds for
 * the UUID scalar type. toJson mirrors fromJson, writing each field name followed by its value.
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

object CreateConversationMutation_ResponseAdapter {

  object Data : Adapter<com.quavitro.conversation.sdk.CreateConversationMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("conversationCreate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.CreateConversationMutation.Data {
      // Starts as null, so a response that lacks the key produces Data(conversationCreate = null)
      // instead of failing.
      var _conversationCreate: com.quavitro.conversation.sdk.CreateConversationMutation.ConversationCreate? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _conversationCreate = ConversationCreate.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.quavitro.conversation.sdk.CreateConversationMutation.Data(
        conversationCreate = _conversationCreate,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.CreateConversationMutation.Data) {
      writer.name("conversationCreate")
      ConversationCreate.obj().nullable().toJson(writer, customScalarAdapters, value.conversationCreate)
    }
  }
  object ConversationCreate : Adapter<com.quavitro.conversation.sdk.CreateConversationMutation.ConversationCreate> {
    private val RESPONSE_NAMES: List<String> = listOf("conversation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.CreateConversationMutation.ConversationCreate {
      var _conversation: com.quavitro.conversation.sdk.CreateConversationMutation.Conversation? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null conversation inside a present ConversationCreate is kept as null; the two
          // levels can each be null independently.
          0 -> _conversation = Conversation.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.quavitro.conversation.sdk.CreateConversationMutation.ConversationCreate(
        conversation = _conversation,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.CreateConversationMutation.ConversationCreate) {
      writer.name("conversation")
      Conversation.obj().nullable().toJson(writer, customScalarAdapters, value.conversation)
    }
  }
  object Conversation : Adapter<com.quavitro.conversation.sdk.CreateConversationMutation.Conversation> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.CreateConversationMutation.Conversation {
      var _id: java.util.UUID? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The UUID adapter is looked up on every read, and the id is decoded by whatever adapter
          // customScalarAdapters has for this scalar type.
          0 -> _id = customScalarAdapters.responseAdapterFor<java.util.UUID>(com.quavitro.conversation.sdk.type.UUID.type).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.quavitro.conversation.sdk.CreateConversationMutation.Conversation(
        id = _id ?: throw MissingFieldErrors.missingFieldError(reader, "id"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.CreateConversationMutation.Conversation) {
      writer.name("id")
      // Uses the same scalar lookup as fromJson, so reading and writing an id go through one
      // mapping.
      customScalarAdapters.responseAdapterFor<java.util.UUID>(com.quavitro.conversation.sdk.type.UUID.type).toJson(writer, customScalarAdapters, value.id)
    }
  }
}
