/*
 * Reads and writes ChatbotContentType as a JSON string, mapping it through safeValueOf and
 * rawValue.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.ChatbotContentType

object ChatbotContentType_ResponseAdapter : Adapter<ChatbotContentType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatbotContentType {
    // The !! causes a JSON null to throw NullPointerException rather than produce a value.
    val rawValue = reader.nextString()!!
    return ChatbotContentType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChatbotContentType,
  ) {
    writer.value(value.rawValue)
  }
}
