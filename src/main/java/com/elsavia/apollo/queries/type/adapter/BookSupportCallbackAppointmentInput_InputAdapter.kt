/*
 * Writes the support-callback booking input, which consists of two required strings and a nested
 * case object. The nested object's fields come from
 * SupportCallbackAppointmentCaseInput_InputAdapter, and fromJson always throws.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.type.BookSupportCallbackAppointmentInput

object BookSupportCallbackAppointmentInput_InputAdapter : Adapter<BookSupportCallbackAppointmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookSupportCallbackAppointmentInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BookSupportCallbackAppointmentInput,
  ) {
    writer.name("slotId")
    StringAdapter.toJson(writer, customScalarAdapters, value.slotId)
    writer.name("phoneNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
    // obj() wraps the nested adapter so that it writes its fields inside a JSON object of its own
    // under caseInfo; without it, the case fields would spill into this object.
    writer.name("caseInfo")
    SupportCallbackAppointmentCaseInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.caseInfo)
  }
}
