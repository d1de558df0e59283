/*
 * Reads and writes ChatbotThreadFragment JSON. The top-level adapter fills six fields by index
 * from RESPONSE_NAMES, requires assistantId, messages and threadId, and leaves createdAt, userId
 * and status null when they are absent. Each message element and the status object go through the
 * nested Message and Status adapters. Those adapters take __typename, rewind the same object and
 * hand it whole to the message fragment or thread status adapter. Both are wrapped with obj(true),
 * which buffers each object so that the rewind can reread it.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGOffsetDateTime
import elsavia.network.adapters.BLGOffsetDateTimeAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object ChatbotThreadFragmentImpl_ResponseAdapter {
  public object ChatbotThreadFragment :
      Adapter<com.elsavia.apollo.queries.fragment.ChatbotThreadFragment> {
    /**
     * Indexes 0 to 5 match the when branches in fromJson, and the names must match the JSON keys
     * exactly.
     */
    public val RESPONSE_NAMES: List<String> = listOf("assistantId", "createdAt", "messages",
        "threadId", "userId", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ChatbotThreadFragment {
      var _assistantId: String? = null
      var _createdAt: BLGOffsetDateTime? = null
      var _messages: List<com.elsavia.apollo.queries.fragment.ChatbotThreadFragment.Message>? = null
      var _threadId: String? = null
      var _userId: String? = null
      var _status: com.elsavia.apollo.queries.fragment.ChatbotThreadFragment.Status? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _assistantId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 ->           _createdAt = BLGOffsetDateTimeAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // obj(true) begins, buffers and ends each array element around Message.fromJson, and
          // list() reads the whole array, so an empty array gives an empty list that passes the
          // required check.
          2 ->           _messages = Message.obj(true).list().fromJson(reader,
              customScalarAdapters)
          3 ->           _threadId = StringAdapter.fromJson(reader, customScalarAdapters)
          4 ->           _userId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() maps a JSON null to a Kotlin null, so an explicit null status and a missing
          // status key both end up as null.
          5 ->           _status = Status.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only the three non-null fields are checked here: a response lacking threadId throws, while
      // one lacking userId still builds.
      val assistantId = _assistantId ?: missingField(reader,
          "assistantId")
      val createdAt = _createdAt
      val messages = _messages ?: missingField(reader,
          "messages")
      val threadId = _threadId ?: missingField(reader,
          "threadId")
      val userId = _userId
      val status = _status
      return com.elsavia.apollo.queries.fragment.ChatbotThreadFragment(
        assistantId = assistantId,
        createdAt = createdAt,
        messages = messages,
        threadId = threadId,
        userId = userId,
        status = status
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.ChatbotThreadFragment,
    ) {
      writer.name("assistantId")
      StringAdapter.toJson(writer, customScalarAdapters, value.assistantId)
      writer.name("createdAt")
      BLGOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("messages")
      // This must use the same obj(true).list() chain as fromJson so that each message is written
      // as its own object inside an array.
      Message.obj(true).list().toJson(writer, customScalarAdapters,
          value.messages)
      writer.name("threadId")
      StringAdapter.toJson(writer, customScalarAdapters, value.threadId)
      writer.name("userId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("status")
      Status.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.status)
    }
  }

  public object Message : Adapter<com.elsavia.apollo.queries.fragment.ChatbotThreadFragment.Message> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ChatbotThreadFragment.Message {
      // Only __typename is taken in this pass; the loop ends as soon as no listed name is
      // selected.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields.
      reader.rewind()
      // Because of the rewind, the fragment adapter sees every key of the element, including those
      // the loop above passed over.
      val chatbotMessageFragment =
          ChatbotMessageFragmentImpl_ResponseAdapter.ChatbotMessageFragment.fromJson(reader,
          customScalarAdapters)
      // __typename is checked only after the fragment parse, so a missing __typename throws even
      // when the fragment itself parsed.
      return com.elsavia.apollo.queries.fragment.ChatbotThreadFragment.Message(
        __typename = __typename ?: missingField(reader, "__typename"),
        chatbotMessageFragment = chatbotMessageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.ChatbotThreadFragment.Message,
    ) {
      // __typename and the fragment's fields go into one flat JSON object, mirroring how fromJson
      // read both from the same object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ChatbotMessageFragmentImpl_ResponseAdapter.ChatbotMessageFragment.toJson(writer,
          customScalarAdapters, value.chatbotMessageFragment)
    }
  }

  /**
   * Follows the same pattern as Message for the optional status object; a null status never
   * reaches this adapter because the caller wraps it in nullable().
   */
  public object Status : Adapter<com.elsavia.apollo.queries.fragment.ChatbotThreadFragment.Status> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ChatbotThreadFragment.Status {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields.
      reader.rewind()
      val chatbotThreadStatus =
          ChatbotThreadStatusImpl_ResponseAdapter.ChatbotThreadStatus.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.ChatbotThreadFragment.Status(
        __typename = __typename ?: missingField(reader, "__typename"),
        chatbotThreadStatus = chatbotThreadStatus
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.ChatbotThreadFragment.Status,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are appended after __typename inside the object the caller opened.
      ChatbotThreadStatusImpl_ResponseAdapter.ChatbotThreadStatus.toJson(writer,
          customScalarAdapters, value.chatbotThreadStatus)
    }
  }
}
