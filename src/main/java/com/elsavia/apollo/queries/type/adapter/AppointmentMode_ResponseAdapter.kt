/*
 * Reads and writes AppointmentMode as a string; AppointmentSlotFilter and AppointmentSlotInput
 * also use it for their mode fields.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.AppointmentMode

object AppointmentMode_ResponseAdapter : Adapter<AppointmentMode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppointmentMode {
    // The !! rejects a JSON null with NullPointerException before safeValueOf is reached.
    val rawValue = reader.nextString()!!
    return AppointmentMode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AppointmentMode,
  ) {
    writer.value(value.rawValue)
  }
}
