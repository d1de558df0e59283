/*
 * Converts SupportHomeInterventionAppointmentFragment to and from JSON. fromJson matches each key
 * against RESPONSE_NAMES, stores end, id and start in nullable locals, then requires all three
 * before constructing the object. toJson writes the three pairs in a fixed order. Both methods
 * work inside a JSON object that the caller opens and closes.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGOffsetDateTime
import elsavia.network.adapters.BLGOffsetDateTimeAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object SupportHomeInterventionAppointmentFragmentImpl_ResponseAdapter {
  object SupportHomeInterventionAppointmentFragment :
      Adapter<com.elsavia.apollo.queries.fragment.SupportHomeInterventionAppointmentFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportHomeInterventionAppointmentFragment {
      var end: BLGOffsetDateTime? = null
      var id: String? = null
      var start: BLGOffsetDateTime? = null
      while (true) {
        // end and start both go through BLGOffsetDateTimeAdapter, and only index 0 versus 2 tells
        // them apart, so the list order matters.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            end = BLGOffsetDateTimeAdapter.fromJson(reader, customScalarAdapters)

          1 ->
            id = StringAdapter.fromJson(reader, customScalarAdapters)

          2 ->
            start = BLGOffsetDateTimeAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // missingField names the first absent field in end, id, start order before any !! unwrap
      // runs.
      if (end == null) {
        missingField(reader, "end")
      }
      if (id == null) {
        missingField(reader, "id")
      }
      if (start == null) {
        missingField(reader, "start")
      }
      return com.elsavia.apollo.queries.fragment.SupportHomeInterventionAppointmentFragment(
          end!!,
          id!!,
          start!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SupportHomeInterventionAppointmentFragment,
    ) {
      writer.name("end")
      BLGOffsetDateTimeAdapter.toJson(writer, customScalarAdapters, value.end)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("start")
      BLGOffsetDateTimeAdapter.toJson(writer, customScalarAdapters, value.start)
    }

    /**
     * Positions here are the when indices in fromJson; keep the two in step.
     */
    val RESPONSE_NAMES: List<String> = listOf("end", "id", "start")
  }
}
