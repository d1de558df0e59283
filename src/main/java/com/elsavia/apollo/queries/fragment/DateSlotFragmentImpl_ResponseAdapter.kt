/*
 * Converts DateSlotFragment to and from the fields of a JSON object. fromJson matches each key by
 * its index in RESPONSE_NAMES, stores it in a local, checks that date was seen and then builds the
 * value. toJson writes the three keys back in the same order. Neither method opens or closes the
 * object, so the caller must already be positioned inside it.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.nullable
import elsavia.network.adapters.BLGLocalDate
import elsavia.network.adapters.BLGLocalDateAdapter
import elsavia.network.adapters.BLGLocalTime
import elsavia.network.adapters.BLGLocalTimeAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Serializes and deserializes [com.elsavia.apollo.queries.fragment.DateSlotFragment] from json.
 */
object DateSlotFragmentImpl_ResponseAdapter {
  object DateSlotFragment : Adapter<com.elsavia.apollo.queries.fragment.DateSlotFragment> {
    /**
     * The position of each name is the index the when in fromJson maps to a field, so reordering
     * this list without the branches mixes up fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "date",
      "startTime",
      "endTime"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.DateSlotFragment {
      var date: BLGLocalDate? = null
      var startTime: BLGLocalTime? = null
      var endTime: BLGLocalTime? = null
      while (true) {
        // Any result other than 0, 1 or 2 ends the loop; a key seen twice keeps its last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> date = BLGLocalDateAdapter.fromJson(reader, customScalarAdapters)
          1 -> startTime = BLGLocalTimeAdapter.nullable().fromJson(reader, customScalarAdapters) as BLGLocalTime?
          2 -> endTime = BLGLocalTimeAdapter.nullable().fromJson(reader, customScalarAdapters) as BLGLocalTime?
          else -> break
        }
      }
      if (date == null) {
        // missingField cannot return normally, because date is passed below as non-null, so input
        // lacking date never produces a fragment.
        missingField(reader, "date")
      }
      return com.elsavia.apollo.queries.fragment.DateSlotFragment(
        date = date,
        startTime = startTime,
        endTime = endTime
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.DateSlotFragment
    ) {
      writer.name("date")
      BLGLocalDateAdapter.toJson(writer, customScalarAdapters, value.date)

      writer.name("startTime")
      // A null startTime is written as an explicit JSON null, not left out.
      BLGLocalTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.startTime)

      writer.name("endTime")
      BLGLocalTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.endTime)
    }
  }
}
