/*
 * Serializes an appointment metadata input object into JSON field by field; it only writes,
 * because reading throws. Each of the four nullable string fields is written only when its
 * Optional is Present. An Absent field is left out of the JSON, while a Present null is written as
 * an explicit null.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.AppointmentMetadataInput

object AppointmentMetadataInput_InputAdapter : Adapter<AppointmentMetadataInput> {
  /**
   * Input objects are only sent to the server, so decoding one from a response is treated as
   * misuse and fails at once.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppointmentMetadataInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AppointmentMetadataInput
  ) {
    if (value.orderId is Optional.Present) {
      writer.name("orderId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.orderId)
    }
    if (value.productId is Optional.Present) {
      writer.name("productId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.productId)
    }
    if (value.externalFolderId is Optional.Present) {
      writer.name("externalFolderId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.externalFolderId)
    }
    if (value.appointmentReason is Optional.Present) {
      writer.name("appointmentReason")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.appointmentReason)
    }
  }
}
