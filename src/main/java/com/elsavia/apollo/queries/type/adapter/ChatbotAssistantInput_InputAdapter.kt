/*
 * Serializes a chatbot assistant input. The assistant type is always written through its enum
 * adapter. Metadata and the list of supported content types are each written only when Present.
 * Reading throws, since the type is used for input only.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.ChatbotAssistantInput

object ChatbotAssistantInput_InputAdapter : Adapter<ChatbotAssistantInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatbotAssistantInput =
      throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChatbotAssistantInput
  ) {
    writer.name("assistantType")
    ChatbotAssistantType_ResponseAdapter.toJson(writer, customScalarAdapters, value.assistantType)
    if (value.metadata is Optional.Present) {
      writer.name("metadata")
      ChatbotAssistantMetadataInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.metadata)
    }
    if (value.supportedContentTypes is Optional.Present) {
      writer.name("supportedContentTypes")
      // list() encodes each element with the content-type enum adapter inside a JSON array;
      // nullable() lets a Present null be written as null instead of an array.
      ChatbotContentType_ResponseAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.supportedContentTypes)
    }
  }
}
