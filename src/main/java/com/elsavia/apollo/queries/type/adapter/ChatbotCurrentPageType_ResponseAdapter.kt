/*
 * Converts ChatbotCurrentPageType to and from its wire string; ChatbotCurrentPageInput writes its
 * pageType through this adapter.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.ChatbotCurrentPageType

object ChatbotCurrentPageType_ResponseAdapter : Adapter<ChatbotCurrentPageType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatbotCurrentPageType {
    // The !! rejects a JSON null with NullPointerException before the safeValueOf lookup.
    val rawValue = reader.nextString()!!
    return ChatbotCurrentPageType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChatbotCurrentPageType,
  ) {
    writer.value(value.rawValue)
  }
}
