/*
 * Converts ChatbotMessageStatusKind between the enum and its JSON string through safeValueOf and
 * rawValue.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.ChatbotMessageStatusKind

object ChatbotMessageStatusKind_ResponseAdapter : Adapter<ChatbotMessageStatusKind> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatbotMessageStatusKind {
    // A JSON null in this position throws NullPointerException at the !!.
    val rawValue = reader.nextString()!!
    return ChatbotMessageStatusKind.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChatbotMessageStatusKind,
  ) {
    writer.value(value.rawValue)
  }
}
