/*
 * Reads and writes ChatbotOrigin as a string on the wire, resolving read strings with safeValueOf.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.ChatbotOrigin

object ChatbotOrigin_ResponseAdapter : Adapter<ChatbotOrigin> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatbotOrigin {
    // The !! turns a JSON null into a NullPointerException.
    val rawValue = reader.nextString()!!
    return ChatbotOrigin.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChatbotOrigin,
  ) {
    writer.value(value.rawValue)
  }
}
