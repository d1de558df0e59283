/*
 * Converts the GetChatbotThreadQuery response between JSON and its Kotlin models. Data reads the
 * optional getChatbotThread object. GetChatbotThread reads __typename, rewinds the buffered object
 * and hands it to the ChatbotThreadFragment adapter, which reads all of the object's fields again.
 * toJson reverses this: the __typename key first, then the fragment's fields in the same object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetChatbotThreadQuery
import com.elsavia.apollo.queries.fragment.ChatbotThreadFragmentImpl_ResponseAdapter

public object GetChatbotThreadQuery_ResponseAdapter {
  public object Data : Adapter<GetChatbotThreadQuery.Data> {
    /**
     * selectName returns 0 for getChatbotThread, and any other result ends the read loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf("getChatbotThread")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetChatbotThreadQuery.Data {
      var _getChatbotThread: GetChatbotThreadQuery.GetChatbotThread? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so the nested adapter can rewind it, and nullable()
          // passes a JSON null through as a Kotlin null.
          0 -> _getChatbotThread = GetChatbotThread.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // An absent or null getChatbotThread leaves Data with null, because nothing here calls
      // missingField.
      return GetChatbotThreadQuery.Data(
        getChatbotThread = _getChatbotThread
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetChatbotThreadQuery.Data,
    ) {
      writer.name("getChatbotThread")
      GetChatbotThread.obj(true).nullable().toJson(writer, customScalarAdapters, value.getChatbotThread)
    }
  }

  public object GetChatbotThread : Adapter<GetChatbotThreadQuery.GetChatbotThread> {
    /**
     * Only __typename is matched by name; the fragment adapter handles the remaining keys after
     * the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetChatbotThreadQuery.GetChatbotThread {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The order is needed: __typename is read first, then the reader returns to the start of the
      // buffered object so the fragment adapter sees every field.
      reader.rewind()
      val _chatbotThreadFragment = ChatbotThreadFragmentImpl_ResponseAdapter.ChatbotThreadFragment.fromJson(reader,
          customScalarAdapters)
      // If the object had no __typename key, missingField throws even though the fragment parsed.
      return GetChatbotThreadQuery.GetChatbotThread(
        __typename = __typename ?: missingField(reader, "__typename"),
        chatbotThreadFragment = _chatbotThreadFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetChatbotThreadQuery.GetChatbotThread,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields after __typename within the one object that the caller's
      // obj(true) opened.
      ChatbotThreadFragmentImpl_ResponseAdapter.ChatbotThreadFragment.toJson(writer, customScalarAdapters,
          value.chatbotThreadFragment)
    }
  }
}
