/*
 * Serializes the slot chosen for booking as three required fields, with the type and mode enums
 * going through their enum adapters.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.AppointmentSlotInput

object AppointmentSlotInput_InputAdapter : Adapter<AppointmentSlotInput> {
  /**
   * Input types exist only in outgoing variables, so any attempt to parse one from a response
   * fails here.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppointmentSlotInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AppointmentSlotInput,
  ) {
    // Every field is non-null and written unconditionally, and each writer.name call must come
    // before its value call.
    writer.name("slotId")
    StringAdapter.toJson(writer, customScalarAdapters, value.slotId)
    writer.name("type")
    AppointmentSlotType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("mode")
    AppointmentMode_ResponseAdapter.toJson(writer, customScalarAdapters, value.mode)
  }
}
