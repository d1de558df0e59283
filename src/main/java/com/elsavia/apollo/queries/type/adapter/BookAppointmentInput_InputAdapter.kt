/*
 * Writes a book-appointment input as JSON fields. Customer and slot are always emitted through
 * their own input adapters, while metadata appears only when it is set. Decoding is not supported
 * and throws.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.BookAppointmentInput

object BookAppointmentInput_InputAdapter : Adapter<BookAppointmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookAppointmentInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BookAppointmentInput
  ) {
    writer.name("customer")
    AppointmentCustomerInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.customer)
    // obj() wraps the nested adapter so that it emits a JSON object, and nullable() accepts
    // Present(null), which is written as null. An Absent metadata leaves the key out entirely.
    if (value.metadata is Optional.Present) {
      writer.name("metadata")
      AppointmentMetadataInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.metadata)
    }
    writer.name("slot")
    AppointmentSlotInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.slot)
  }
}
