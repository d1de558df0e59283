/*
 * Reads and writes DeliveryLvbAppointmentSlotType as a JSON string and resolves read strings
 * through safeValueOf.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.DeliveryLvbAppointmentSlotType

object DeliveryLvbAppointmentSlotType_ResponseAdapter : Adapter<DeliveryLvbAppointmentSlotType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeliveryLvbAppointmentSlotType {
    // The !! causes a JSON null to fail with NullPointerException.
    val rawValue = reader.nextString()!!
    return DeliveryLvbAppointmentSlotType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeliveryLvbAppointmentSlotType,
  ) {
    writer.value(value.rawValue)
  }
}
