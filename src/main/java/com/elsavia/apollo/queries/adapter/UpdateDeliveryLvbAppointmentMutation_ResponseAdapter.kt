/*
 * Reads and writes the updateDeliveryLvbAppointment mutation's data. Its only field is a Boolean
 * stored under updateDeliveryLvbAppointment, with no nested object and no fragment, so one adapter
 * covers the whole response.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.UpdateDeliveryLvbAppointmentMutation

object UpdateDeliveryLvbAppointmentMutation_ResponseAdapter {
  object Data : Adapter<UpdateDeliveryLvbAppointmentMutation.Data> {
    val RESPONSE_NAMES = listOf("updateDeliveryLvbAppointment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateDeliveryLvbAppointmentMutation.Data {
      // Stays null until the key is read, so a null after the loop means the key was absent.
      var _updateDeliveryLvbAppointment: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateDeliveryLvbAppointment = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws in that case, so a response without the flag fails instead of
      // defaulting to false.
      return UpdateDeliveryLvbAppointmentMutation.Data(
        updateDeliveryLvbAppointment = _updateDeliveryLvbAppointment ?: missingField(reader, "updateDeliveryLvbAppointment"))
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateDeliveryLvbAppointmentMutation.Data
    ) {
      // Writes only the key and its Boolean; the surrounding object is opened by the caller.
      writer.name("updateDeliveryLvbAppointment")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.updateDeliveryLvbAppointment)
    }
  }
}
