/*
 * Converts the appointment-data fragment between JSON and `ChatbotAppointmentAdditionalData`,
 * field by field. `fromJson` reads each field of the current object into a local, then builds the
 * result, throwing for required fields that never appeared. `toJson` writes the same five names in
 * a fixed order without opening or closing an object, so a caller supplies the surrounding object.
 * Enum fields go through their own type adapters; text fields use Apollo's string adapters.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.type.AppointmentMode
import com.elsavia.apollo.queries.type.ChatbotAppointmentType
import com.elsavia.apollo.queries.type.adapter.AppointmentMode_ResponseAdapter
import com.elsavia.apollo.queries.type.adapter.ChatbotAppointmentType_ResponseAdapter

public object ChatbotAppointmentAdditionalDataImpl_ResponseAdapter {
  public object ChatbotAppointmentAdditionalData :
      Adapter<com.elsavia.apollo.queries.fragment.ChatbotAppointmentAdditionalData> {
    /**
     * Each position here is the number `selectName` returns and the branch `fromJson` takes, so
     * reordering or inserting a name means renumbering the `when` branches to match.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "appointmentType",
      "mode",
      "phoneNumber",
      "externalFolderId",
      "productId"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ChatbotAppointmentAdditionalData {
      var appointmentType: ChatbotAppointmentType? = null
      var mode: AppointmentMode? = null
      var phoneNumber: String? = null
      var externalFolderId: String? = null
      var productId: String? = null
      // Names may arrive in any order; any result other than 0 to 4 ends the loop, so a field seen
      // twice keeps its last value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> appointmentType = ChatbotAppointmentType_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> mode = AppointmentMode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // `phoneNumber` and `externalFolderId` accept JSON null and may be absent; both cases
          // leave the local null without an error.
          2 -> phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> externalFolderId = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          4 -> productId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // `appointmentType`, `mode` and `productId` are required: for input holding only
      // `appointmentType`, `mode` and `productId:"p1"`, the two optional fields come back null,
      // but dropping `productId` makes `missingField` throw.
      return com.elsavia.apollo.queries.fragment.ChatbotAppointmentAdditionalData(
        appointmentType = appointmentType ?: missingField(reader, "appointmentType"),
        mode = mode ?: missingField(reader, "mode"),
        phoneNumber = phoneNumber,
        externalFolderId = externalFolderId,
        productId = productId ?: missingField(reader, "productId")
      )
    }

    /**
     * Writes name/value pairs into an object the caller has already opened, so this must run
     * between that caller's begin and end of object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.ChatbotAppointmentAdditionalData
    ) {
      writer.name("appointmentType")
      ChatbotAppointmentType_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.appointmentType)

      writer.name("mode")
      AppointmentMode_ResponseAdapter.toJson(writer, customScalarAdapters, value.mode)

      writer.name("phoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)

      writer.name("externalFolderId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.externalFolderId)

      writer.name("productId")
      StringAdapter.toJson(writer, customScalarAdapters, value.productId)
    }
  }
}
