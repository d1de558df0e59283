/*
 * Converts the two BLGLocalTime fields of OpeningPeriodFragment between JSON and the data class,
 * handing each value to BLGLocalTimeAdapter. fromJson reads the names in any order and then builds
 * the object. toJson writes both fields in a fixed order into an object that the caller has
 * already begun.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalTime
import elsavia.network.adapters.BLGLocalTimeAdapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object OpeningPeriodFragmentImpl_ResponseAdapter {
  object OpeningPeriodFragment : Adapter<com.elsavia.apollo.queries.fragment.OpeningPeriodFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
    "closeTime",
    "openTime"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.OpeningPeriodFragment {
      var _closeTime: BLGLocalTime? = null
      var _openTime: BLGLocalTime? = null
      while (true) {
        // selectName gives 0 for closeTime and 1 for openTime, following the order of
        // RESPONSE_NAMES. Any other result ends the loop, and a repeated key overwrites the
        // earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _closeTime = BLGLocalTimeAdapter.fromJson(reader, customScalarAdapters)
          1 ->           _openTime = BLGLocalTimeAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A field that was never seen stays null and goes to missingField, so no partial object is
      // built.
      return com.elsavia.apollo.queries.fragment.OpeningPeriodFragment(
        closeTime = _closeTime ?: missingField(reader, "closeTime"),
        openTime = _openTime ?: missingField(reader, "openTime")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.OpeningPeriodFragment,
    ) {
      writer.name("closeTime")
      BLGLocalTimeAdapter.toJson(writer, customScalarAdapters, value.closeTime)
      writer.name("openTime")
      BLGLocalTimeAdapter.toJson(writer, customScalarAdapters, value.openTime)
    }
  }
}
