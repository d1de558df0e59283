/*
 * Converts ChatbotRole to and from its JSON string form through safeValueOf and rawValue.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.ChatbotRole

object ChatbotRole_ResponseAdapter : Adapter<ChatbotRole> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatbotRole {
    // A JSON null fails here with NullPointerException because of the !!.
    val rawValue = reader.nextString()!!
    return ChatbotRole.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChatbotRole,
  ) {
    writer.value(value.rawValue)
  }
}
