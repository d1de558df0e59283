/*
 * Serializes the appointment chatbot-thread input into GraphQL variables JSON and cannot read it
 * back, because fromJson always throws. toJson writes name/value pairs in a fixed order and never
 * opens or closes an object, so the caller must already have begun the JSON object.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.AddAppointmentChatbotThreadInput

object AddAppointmentChatbotThreadInput_InputAdapter : Adapter<AddAppointmentChatbotThreadInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddAppointmentChatbotThreadInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddAppointmentChatbotThreadInput,
  ) {
    // An absent externalFolderId is skipped together with its name, so the server sees the field
    // as not provided rather than null.
    if (value.externalFolderId is Optional.Present) {
      writer.name("externalFolderId")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.externalFolderId)
    }
    // The three remaining fields use the non-null StringAdapter and are written unconditionally on
    // every call.
    writer.name("phoneNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
    writer.name("productName")
    StringAdapter.toJson(writer, customScalarAdapters, value.productName)
    writer.name("appointmentDescription")
    StringAdapter.toJson(writer, customScalarAdapters, value.appointmentDescription)
  }
}
