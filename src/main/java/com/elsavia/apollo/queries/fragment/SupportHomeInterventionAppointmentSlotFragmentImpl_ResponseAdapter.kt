/*
 * Converts SupportHomeInterventionAppointmentSlotFragment to and from JSON. fromJson reads end,
 * id, isAvailable and start in whatever order the keys arrive, requires all four, then builds the
 * slot. toJson writes them back in a fixed order. The reader and writer must already be inside the
 * object, since neither method opens or closes it.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGOffsetDateTime
import elsavia.network.adapters.BLGOffsetDateTimeAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object SupportHomeInterventionAppointmentSlotFragmentImpl_ResponseAdapter {
  object SupportHomeInterventionAppointmentSlotFragment :
      Adapter<com.elsavia.apollo.queries.fragment.SupportHomeInterventionAppointmentSlotFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportHomeInterventionAppointmentSlotFragment {
      var end: BLGOffsetDateTime? = null
      var id: String? = null
      // Boolean? rather than Boolean, so that an absent isAvailable can be told apart from false.
      var isAvailable: Boolean? = null
      var start: BLGOffsetDateTime? = null
      while (true) {
        // For {"start":…, "isAvailable":true} this returns 3 then 2; the loop ends as soon as
        // selectName gives anything other than 0 to 3.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            end = BLGOffsetDateTimeAdapter.fromJson(reader, customScalarAdapters)

          1 ->
            id = StringAdapter.fromJson(reader, customScalarAdapters)

          2 ->
            isAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)

          3 ->
            start = BLGOffsetDateTimeAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      if (end == null) {
        missingField(reader, "end")
      }
      if (id == null) {
        missingField(reader, "id")
      }
      // A missing isAvailable is reported here rather than treated as false.
      if (isAvailable == null) {
        missingField(reader, "isAvailable")
      }
      if (start == null) {
        missingField(reader, "start")
      }
      return com.elsavia.apollo.queries.fragment.SupportHomeInterventionAppointmentSlotFragment(
          end!!,
          id!!,
          isAvailable!!,
          start!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SupportHomeInterventionAppointmentSlotFragment,
    ) {
      // Keys go out in the same order as RESPONSE_NAMES, but fromJson matches by name, so reading
      // back does not depend on this order.
      writer.name("end")
      BLGOffsetDateTimeAdapter.toJson(writer, customScalarAdapters, value.end)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isAvailable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
      writer.name("start")
      BLGOffsetDateTimeAdapter.toJson(writer, customScalarAdapters, value.start)
    }

    /**
     * Indices 0 to 3 in fromJson refer to these positions.
     */
    val RESPONSE_NAMES: List<String> = listOf("end", "id", "isAvailable", "start")
  }
}
