/*
 * Converts the two-number coordinate fragment between JSON and its Kotlin value. fromJson scans
 * the current object's keys, keeps latitude and longitude in whatever order they arrive, and fails
 * through missingField when either never appears. toJson writes both pairs back in a fixed order.
 * Neither method opens or closes the JSON object, so the caller must already be positioned inside
 * it.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object StoreCoordinatesFragmentImpl_ResponseAdapter {
  object StoreCoordinatesFragment : Adapter<com.elsavia.apollo.queries.fragment.StoreCoordinatesFragment> {
    /**
     * selectName returns a position in this list, so the when branches below depend on this exact
     * order: "latitude" gives 0 and "longitude" gives 1.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "latitude",
      "longitude"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.StoreCoordinatesFragment {
      var latitude: Double? = null
      var longitude: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> latitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> longitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.apollo.queries.fragment.StoreCoordinatesFragment(
        latitude = latitude ?: missingField(reader, "latitude"),
        longitude = longitude ?: missingField(reader, "longitude")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.StoreCoordinatesFragment,
    ) {
      writer.name("latitude")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
      writer.name("longitude")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    }
  }
}
