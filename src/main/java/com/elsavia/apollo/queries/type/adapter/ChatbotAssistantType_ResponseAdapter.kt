/*
 * Converts ChatbotAssistantType to and from the string it has on the wire, leaving name lookup to
 * safeValueOf.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.ChatbotAssistantType

object ChatbotAssistantType_ResponseAdapter : Adapter<ChatbotAssistantType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatbotAssistantType {
    // A JSON null cannot be handled here and throws NullPointerException at the !!.
    val rawValue = reader.nextString()!!
    return ChatbotAssistantType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChatbotAssistantType,
  ) {
    writer.value(value.rawValue)
  }
}
