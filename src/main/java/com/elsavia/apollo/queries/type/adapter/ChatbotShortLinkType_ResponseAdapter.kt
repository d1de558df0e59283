/*
 * Maps ChatbotShortLinkType to and from a JSON string, with safeValueOf doing the lookup when
 * reading.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.ChatbotShortLinkType

object ChatbotShortLinkType_ResponseAdapter : Adapter<ChatbotShortLinkType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatbotShortLinkType {
    // The !! throws NullPointerException on a JSON null before any lookup happens.
    val rawValue = reader.nextString()!!
    return ChatbotShortLinkType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChatbotShortLinkType,
  ) {
    writer.value(value.rawValue)
  }
}
