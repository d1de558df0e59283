/*
 * Writes the slot-search filter as GraphQL input JSON using the two enum adapters above and a
 * custom date-time adapter. type and from are always sent; modes is sent only when present.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.AppointmentSlotFilter
import elsavia.network.adapters.BLGOffsetDateTimeAdapter

object AppointmentSlotFilter_InputAdapter : Adapter<AppointmentSlotFilter> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppointmentSlotFilter = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AppointmentSlotFilter,
  ) {
    writer.name("type")
    AppointmentSlotType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    // Present(null) writes "modes": null, while Present(listOf(a, null)) writes a two-element
    // array whose second entry is null.
    if (value.modes is Optional.Present) {
      writer.name("modes")
      AppointmentMode_ResponseAdapter.nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.modes)
    }
    // The conversion of from to JSON is done entirely by BLGOffsetDateTimeAdapter; this adapter
    // only supplies the field name.
    writer.name("from")
    BLGOffsetDateTimeAdapter.toJson(writer, customScalarAdapters, value.from)
  }
}
