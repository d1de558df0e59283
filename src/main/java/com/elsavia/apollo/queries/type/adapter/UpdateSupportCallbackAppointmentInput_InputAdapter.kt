/*
 * Writes an UpdateSupportCallbackAppointmentInput, which has a required slotId and an optional
 * phoneNumber, as the fields of a GraphQL input object; reading one always throws.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.UpdateSupportCallbackAppointmentInput

object UpdateSupportCallbackAppointmentInput_InputAdapter : Adapter<UpdateSupportCallbackAppointmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSupportCallbackAppointmentInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateSupportCallbackAppointmentInput,
  ) {
    // slotId is required, so it is written every time and always first; the caller opens and
    // closes the object around these pairs.
    writer.name("slotId")
    StringAdapter.toJson(writer, customScalarAdapters, value.slotId)
    // Absent leaves phoneNumber out, while Present(null) sends phoneNumber: null.
    if (value.phoneNumber is Optional.Present) {
      writer.name("phoneNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phoneNumber)
    }
  }
}
