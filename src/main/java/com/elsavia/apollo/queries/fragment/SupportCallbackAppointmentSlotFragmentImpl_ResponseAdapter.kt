/*
 * Converts the appointment-slot fragment between JSON and its Kotlin value. fromJson reads the
 * keys end, id, isAvailable and start in any order into local variables, then builds the fragment
 * once the loop ends; toJson writes the same four fields back out. BLGOffsetDateTimeAdapter
 * handles the two date-time fields, and the library's String and Boolean adapters handle the rest.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")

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

object SupportCallbackAppointmentSlotFragmentImpl_ResponseAdapter {
  object SupportCallbackAppointmentSlotFragment : Adapter<com.elsavia.apollo.queries.fragment.SupportCallbackAppointmentSlotFragment> {
    /**
     * Each name's position is the index selectName returns, so any reordering here must be matched
     * in the when branches of fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "end",
      "id",
      "isAvailable",
      "start"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SupportCallbackAppointmentSlotFragment {
      var end: BLGOffsetDateTime? = null
      var id: String? = null
      var isAvailable: Boolean? = null
      var start: BLGOffsetDateTime? = null
      // Runs until selectName gives an index outside 0 to 3; a key seen twice keeps its last
      // value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> end = BLGOffsetDateTimeAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> start = BLGOffsetDateTimeAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any field still null here goes to missingField, so all four keys are required.
      return com.elsavia.apollo.queries.fragment.SupportCallbackAppointmentSlotFragment(
        end = end ?: missingField(reader, "end"),
        id = id ?: missingField(reader, "id"),
        isAvailable = isAvailable ?: missingField(reader, "isAvailable"),
        start = start ?: missingField(reader, "start")
      )
    }

    /**
     * Writes only name and value pairs, with no beginObject, so the caller must already have an
     * object open.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.SupportCallbackAppointmentSlotFragment) {
      writer.name("end")
      BLGOffsetDateTimeAdapter.toJson(writer, customScalarAdapters, value.end)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("isAvailable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)

      writer.name("start")
      BLGOffsetDateTimeAdapter.toJson(writer, customScalarAdapters, value.start)
    }
  }
}
