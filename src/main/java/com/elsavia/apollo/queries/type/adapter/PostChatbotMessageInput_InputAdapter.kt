/*
 * Turns a PostChatbotMessageInput into the JSON fields of a GraphQL request; only name/value pairs
 * are written, so the caller must already have opened the enclosing object.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.PostChatbotMessageInput

/**
 * Writes the four required chatbot message fields first, then allowQuaviTro only when it is set.
 */
object PostChatbotMessageInput_InputAdapter : Adapter<PostChatbotMessageInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PostChatbotMessageInput  = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PostChatbotMessageInput
  ) {
    writer.name("assistantId")
    StringAdapter.toJson(writer, customScalarAdapters, value.assistantId)
    writer.name("threadId")
    StringAdapter.toJson(writer, customScalarAdapters, value.threadId)
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
    writer.name("currentPage")
    // currentPage is a required nested object, so obj() opens and closes its braces around the
    // fields that ChatbotCurrentPageInput_InputAdapter writes. There is no nullable() layer, so it
    // is never written as null.
    ChatbotCurrentPageInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.currentPage)
    if (value.allowQuaviTro is Optional.Present) {
      writer.name("allowQuaviTro")
      // BooleanAdapter has no nullable() layer here, so a present flag is always written as true
      // or false, never null.
      BooleanAdapter.present().toJson(writer, customScalarAdapters, value.allowQuaviTro)
    }
  }
}
