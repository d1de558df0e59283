/*
 * Writes the thread-creation input, which has two nested objects followed by an optional flag.
 * Each nested object is written by its own input adapter inside obj(), so each becomes a JSON
 * object of its own, and fromJson always throws.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.CreateChatbotThreadInput

object CreateChatbotThreadInput_InputAdapter : Adapter<CreateChatbotThreadInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateChatbotThreadInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateChatbotThreadInput,
  ) {
    // context and currentPage are required and always written, and context comes first.
    writer.name("context")
    ChatbotContextInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.context)
    writer.name("currentPage")
    ChatbotCurrentPageInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.currentPage)
    // When allowQuaviTro is absent, it is omitted. Present(null) writes "allowQuaviTro": null, and
    // Present(true) writes true.
    if (value.allowQuaviTro is Optional.Present) {
      writer.name("allowQuaviTro")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.allowQuaviTro)
    }
  }
}
