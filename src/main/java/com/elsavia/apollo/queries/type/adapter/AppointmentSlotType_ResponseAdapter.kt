/*
 * Converts AppointmentSlotType to and from its JSON string; both appointment slot input adapters
 * write their type field through it.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.AppointmentSlotType

object AppointmentSlotType_ResponseAdapter : Adapter<AppointmentSlotType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppointmentSlotType {
    // A JSON null fails at the !! with NullPointerException; known strings are mapped by
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return AppointmentSlotType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AppointmentSlotType,
  ) {
    writer.value(value.rawValue)
  }
}
