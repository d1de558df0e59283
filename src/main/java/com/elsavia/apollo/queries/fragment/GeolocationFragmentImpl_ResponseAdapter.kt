/*
 * Converts GeolocationFragment to and from JSON. fromJson collects lat and lon by their index in
 * RESPONSE_NAMES until selectName gives any other index. toJson writes both back as name/value
 * pairs. Both fields are nullable, so no field is required.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "UNUSED_VARIABLE",
  "RedundantExplicitType",
  "CanBeVal",
  "RemoveEmptyBlocks"
)
object GeolocationFragmentImpl_ResponseAdapter {
  object GeolocationFragment : Adapter<com.elsavia.apollo.queries.fragment.GeolocationFragment> {
    val RESPONSE_NAMES: List<String> = listOf("lat", "lon")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.GeolocationFragment {
      var lat: Double? = null
      var lon: Double? = null

      // No missingField check follows this loop, so an absent key leaves its value null: {"lat":
      // 48.85} gives lat 48.85 and lon null.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> lat = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> lon = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.elsavia.apollo.queries.fragment.GeolocationFragment(
        lat = lat,
        lon = lon
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.GeolocationFragment
    ) {
      // lat and lon are both written even when null, which emits a JSON null, inside an object the
      // caller has already begun.
      writer.name("lat")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
      writer.name("lon")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lon)
    }
  }
}
