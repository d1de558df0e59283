/*
 * Converts the AppointmentTimeSlot fragment between JSON and its data class, field by field.
 * fromJson collects the six fields in whatever order the response gives them, each through its own
 * scalar, enum or custom-scalar adapter, and then fails on any that never appeared. toJson writes
 * them back in the fixed order of RESPONSE_NAMES. It is also reached from
 * AppointmentPeriodImpl_ResponseAdapter.Slot, which points it at a rewound slot object that also
 * holds __typename.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalTime
import elsavia.network.adapters.BLGLocalTimeAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.type.AppointmentMode
import com.elsavia.apollo.queries.type.AppointmentSlotType
import com.elsavia.apollo.queries.type.adapter.AppointmentMode_ResponseAdapter
import com.elsavia.apollo.queries.type.adapter.AppointmentSlotType_ResponseAdapter

object AppointmentTimeSlotImpl_ResponseAdapter {
  object AppointmentTimeSlot : Adapter<com.elsavia.apollo.queries.fragment.AppointmentTimeSlot> {
    /**
     * Each position is the number selectName yields for that key, matching the branches 0 to 5 in
     * fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "endTime",
      "id",
      "isAvailable",
      "modes",
      "startTime",
      "type"
    )
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.AppointmentTimeSlot {
      var endTime: BLGLocalTime? = null
      var id: String? = null
      var isAvailable: Boolean? = null
      var modes: List<AppointmentMode>? = null
      var startTime: BLGLocalTime? = null
      var type: AppointmentSlotType? = null
      // Keys may come in any order, and a key seen twice keeps its last value because each branch
      // just reassigns.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> endTime = BLGLocalTimeAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The list adapter maps each array element through the enum adapter. An empty array
          // gives an empty list, which still counts as present.
          3 -> modes =
              AppointmentMode_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          4 -> startTime = BLGLocalTimeAdapter.fromJson(reader, customScalarAdapters)
          5 -> type = AppointmentSlotType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only null triggers missingField, so an isAvailable of false or an empty modes list passes.
      // missingField does not return, which lets the constructor take these values as non-null.
      if (endTime == null) missingField(reader, "endTime")
      if (id == null) missingField(reader, "id")
      if (isAvailable == null) missingField(reader, "isAvailable")
      if (modes == null) missingField(reader, "modes")
      if (startTime == null) missingField(reader, "startTime")
      if (type == null) missingField(reader, "type")
      
      return com.elsavia.apollo.queries.fragment.AppointmentTimeSlot(
          endTime = endTime,
          id = id,
          isAvailable = isAvailable,
          modes = modes,
          startTime = startTime,
          type = type
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.apollo.queries.fragment.AppointmentTimeSlot) {
      writer.name("endTime")
      // endTime and startTime go through the same custom time adapter used for reading them, so
      // the written form matches what fromJson accepts.
      BLGLocalTimeAdapter.toJson(writer, customScalarAdapters, value.endTime)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isAvailable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
      writer.name("modes")
      AppointmentMode_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.modes)
      writer.name("startTime")
      BLGLocalTimeAdapter.toJson(writer, customScalarAdapters, value.startTime)
      writer.name("type")
      AppointmentSlotType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }
}
