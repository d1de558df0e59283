/*
 * Translates ChatbotAppointmentType between its JSON string and the enum by calling safeValueOf
 * when reading and rawValue when writing.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.ChatbotAppointmentType

object ChatbotAppointmentType_ResponseAdapter : Adapter<ChatbotAppointmentType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatbotAppointmentType {
    // The string is read first; if the token is a JSON null, the !! throws NullPointerException.
    val rawValue = reader.nextString()!!
    return ChatbotAppointmentType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChatbotAppointmentType,
  ) {
    writer.value(value.rawValue)
  }
}
