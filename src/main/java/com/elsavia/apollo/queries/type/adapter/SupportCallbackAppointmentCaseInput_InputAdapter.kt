/*
 * Writes a SupportCallbackAppointmentCaseInput as the fields of a GraphQL input object: four
 * required strings every time, and problemSummary only when it is Optional.Present. Reading one
 * always throws.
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
import com.elsavia.apollo.queries.type.SupportCallbackAppointmentCaseInput

object SupportCallbackAppointmentCaseInput_InputAdapter : Adapter<SupportCallbackAppointmentCaseInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportCallbackAppointmentCaseInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SupportCallbackAppointmentCaseInput,
  ) {
    // Fields go out in a fixed order: id, then externalId, then problemSummary if it is present,
    // then itemSaleId and itemProductId.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("externalId")
    StringAdapter.toJson(writer, customScalarAdapters, value.externalId)
    // Absent leaves problemSummary out of the JSON and Present(null) sends problemSummary: null;
    // present() unwraps the Optional so that NullableStringAdapter writes either the string or
    // null.
    if (value.problemSummary is Optional.Present) {
      writer.name("problemSummary")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.problemSummary)
    }
    writer.name("itemSaleId")
    StringAdapter.toJson(writer, customScalarAdapters, value.itemSaleId)
    writer.name("itemProductId")
    StringAdapter.toJson(writer, customScalarAdapters, value.itemProductId)
  }
}
