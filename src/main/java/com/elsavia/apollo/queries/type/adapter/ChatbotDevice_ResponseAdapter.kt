/*
 * Maps ChatbotDevice to and from a JSON string, using safeValueOf to read and rawValue to write.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.ChatbotDevice

object ChatbotDevice_ResponseAdapter : Adapter<ChatbotDevice> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatbotDevice {
    // If the token is a JSON null, the !! throws NullPointerException.
    val rawValue = reader.nextString()!!
    return ChatbotDevice.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChatbotDevice,
  ) {
    writer.value(value.rawValue)
  }
}
