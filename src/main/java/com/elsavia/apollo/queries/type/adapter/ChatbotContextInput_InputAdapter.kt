/*
 * Serializes the chatbot context sent with a request. Location is optional and is emitted only
 * when Present. Origin, device, assistant and local are required and always written: the enums
 * through their response adapters and the assistant through its nested input adapter. Decoding
 * throws because the type is used for input only.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.ChatbotContextInput

object ChatbotContextInput_InputAdapter : Adapter<ChatbotContextInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatbotContextInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChatbotContextInput
  ) {
    // Absent leaves location out, while Present(null) writes location as an explicit null.
    if (value.location is Optional.Present) {
      writer.name("location")
      ChatbotLocationInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.location)
    }
    writer.name("origin")
    ChatbotOrigin_ResponseAdapter.toJson(writer, customScalarAdapters, value.origin)
    writer.name("device")
    ChatbotDevice_ResponseAdapter.toJson(writer, customScalarAdapters, value.device)
    writer.name("assistant")
    ChatbotAssistantInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.assistant)
    // Written with the non-null string adapter, so local cannot be null here.
    writer.name("local")
    StringAdapter.toJson(writer, customScalarAdapters, value.local)
  }
}
