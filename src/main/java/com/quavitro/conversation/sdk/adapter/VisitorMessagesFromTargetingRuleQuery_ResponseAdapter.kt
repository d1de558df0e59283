/*
 * Maps the response of the visitor-messages-from-targeting-rule query to typed objects and back.
 * Data holds an optional conversationsVisitorMessages object, which holds two optional nested
 * objects, messages and proactiveBotMessages, and both are parsed the same way. Messages and
 * ProactiveBotMessages read __typename, rewind the reader to the start of the same object, and
 * then hand the whole object to the shared VisitorMessages fragment adapter. That rewind depends
 * on ConversationsVisitorMessages calling them through obj(true), which buffers each nested object
 * before it is read.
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
import com.quavitro.conversation.sdk.fragment.VisitorMessagesImpl_ResponseAdapter

object VisitorMessagesFromTargetingRuleQuery_ResponseAdapter {
  object Data : Adapter<com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("conversationsVisitorMessages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery.Data {
      var _conversationsVisitorMessages: com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery.ConversationsVisitorMessages? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _conversationsVisitorMessages = ConversationsVisitorMessages.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery.Data(
        conversationsVisitorMessages = _conversationsVisitorMessages,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery.Data) {
      writer.name("conversationsVisitorMessages")
      ConversationsVisitorMessages.obj().nullable().toJson(writer, customScalarAdapters, value.conversationsVisitorMessages)
    }
  }

  object ConversationsVisitorMessages : Adapter<com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery.ConversationsVisitorMessages> {
    /**
     * selectName returns 0 for messages and 1 for proactiveBotMessages, whichever order the keys
     * arrive in.
     */
    private val RESPONSE_NAMES: List<String> = listOf("messages", "proactiveBotMessages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery.ConversationsVisitorMessages {
      var _messages: com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery.Messages? = null
      var _proactiveBotMessages: com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery.ProactiveBotMessages? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, and that buffer is what lets Messages.fromJson
          // rewind and read the object a second time.
          0 -> _messages = Messages.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _proactiveBotMessages = ProactiveBotMessages.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery.ConversationsVisitorMessages(
        messages = _messages,
        proactiveBotMessages = _proactiveBotMessages,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery.ConversationsVisitorMessages) {
      // Both keys are always written. A null value becomes a JSON null through nullable(), so the
      // output carries both names.
      writer.name("messages")
      Messages.obj(true).nullable().toJson(writer, customScalarAdapters, value.messages)
      writer.name("proactiveBotMessages")
      ProactiveBotMessages.obj(true).nullable().toJson(writer, customScalarAdapters, value.proactiveBotMessages)
    }
  }

  object Messages : Adapter<com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery.Messages> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery.Messages {
      var __typename: String? = null
      while (true) {
        // Only __typename is matched here. The loop stops at the first non-zero result, and every
        // other field is left to the fragment pass after the rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding to the start of this object lets the fragment adapter read every field,
      // including those passed over while looking for __typename.
      reader.rewind()
      val _visitorMessages = VisitorMessagesImpl_ResponseAdapter.VisitorMessages.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the fragment pass. A response without it still runs the
      // fragment adapter, and any failure there surfaces before the missing-field error.
      return com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery.Messages(
        __typename = __typename ?: throw MissingFieldErrors.missingFieldError(reader, "__typename"),
        visitorMessages = _visitorMessages,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery.Messages) {
      // Output comes entirely from the fragment adapter, and this adapter writes no __typename key
      // of its own.
      VisitorMessagesImpl_ResponseAdapter.VisitorMessages.toJson(writer, customScalarAdapters, value.visitorMessages)
    }
  }

  object ProactiveBotMessages : Adapter<com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery.ProactiveBotMessages> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery.ProactiveBotMessages {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This uses the same rewind-and-reparse as Messages. It relies on the same obj(true) call in
      // ConversationsVisitorMessages, which must stay buffered for this field too.
      reader.rewind()
      val _visitorMessages = VisitorMessagesImpl_ResponseAdapter.VisitorMessages.fromJson(reader, customScalarAdapters)
      return com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery.ProactiveBotMessages(
        __typename = __typename ?: throw MissingFieldErrors.missingFieldError(reader, "__typename"),
        visitorMessages = _visitorMessages,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery.ProactiveBotMessages) {
      // As in Messages, the fragment adapter alone decides which keys are written.
      VisitorMessagesImpl_ResponseAdapter.VisitorMessages.toJson(writer, customScalarAdapters, value.visitorMessages)
    }
  }
}
