/*
 * Reads and writes the response of PostChatbotMessageMutation. Data reads the postChatbotMessage
 * object through the PostChatbotMessage adapter. That adapter first collects __typename, then
 * rewinds the reader so that ChatbotThreadFragmentImpl_ResponseAdapter can parse the same object
 * into a fragment. Writing runs the other way, putting __typename first and then the fragment's
 * fields into the same JSON object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.PostChatbotMessageMutation
import com.elsavia.apollo.queries.fragment.ChatbotThreadFragmentImpl_ResponseAdapter

public object PostChatbotMessageMutation_ResponseAdapter {
  public object Data : Adapter<PostChatbotMessageMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("postChatbotMessage")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PostChatbotMessageMutation.Data {
      var postChatbotMessage: PostChatbotMessageMutation.PostChatbotMessage? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) opens and closes the nested JSON object and buffers it, so the rewind inside
          // PostChatbotMessage can return to the object's start.
          0 -> postChatbotMessage =
              PostChatbotMessage.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If postChatbotMessage is missing or null, missingField throws rather than returning a
      // Data.
      return PostChatbotMessageMutation.Data(
        postChatbotMessage = postChatbotMessage ?: missingField(reader, "postChatbotMessage")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PostChatbotMessageMutation.Data,
    ) {
      writer.name("postChatbotMessage")
      PostChatbotMessage.obj(true).toJson(writer, customScalarAdapters,
          value.postChatbotMessage)
    }
  }

  public object PostChatbotMessage : Adapter<PostChatbotMessageMutation.PostChatbotMessage> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PostChatbotMessageMutation.PostChatbotMessage {
      var __typename: String? = null
      // This first pass only looks for __typename, and the fragment's fields are left for the
      // second pass after the rewind.
      while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename =
                StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Read the same object again for the fragment fields
        reader.rewind()
        // The fragment adapter reads the buffered object again from its first field, so it sees
        // __typename and every other field once more.
        val chatbotThreadFragment = ChatbotThreadFragmentImpl_ResponseAdapter.ChatbotThreadFragment.fromJson(reader, customScalarAdapters)
        // __typename is checked only after the fragment has been parsed, so a missing typename
        // fails after the fragment read has finished.
        return PostChatbotMessageMutation.PostChatbotMessage(
          __typename = __typename ?: missingField(reader, "__typename"),
          chatbotThreadFragment = chatbotThreadFragment
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PostChatbotMessageMutation.PostChatbotMessage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // There is no beginObject here, because the caller's obj(true) wrapper has already opened
      // the object, so the fragment's fields land beside __typename.
      ChatbotThreadFragmentImpl_ResponseAdapter.ChatbotThreadFragment.toJson(writer,
                customScalarAdapters, value.chatbotThreadFragment)    
      }
  }
}
