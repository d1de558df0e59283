/*
 * Reads and writes the location fragment as JSON for the Apollo client. fromJson collects lat, lon
 * and distance by key index and then builds the data class, which requires both coordinates.
 * toJson emits the three keys in the same order.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import kotlin.collections.listOf

object LocationFragmentImpl_ResponseAdapter {
  object LocationFragment : Adapter<com.elsavia.data.models.graphql.fragment.LocationFragment> {
    /**
     * Each position here matches a when branch below; for example, "lon" yields 1.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "lat",
      "lon",
      "distance"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.LocationFragment {
      var lat: Double? = null
      var lon: Double? = null
      var distance: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> lat = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> lon = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // NullableDoubleAdapter accepts a JSON null, unlike the DoubleAdapter used for the two
          // coordinates.
          2 -> distance = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing lat or lon fails through missingField, while a missing distance simply stays
      // null.
      return com.elsavia.data.models.graphql.fragment.LocationFragment(
        lat = lat ?: missingField(reader, "lat"),
        lon = lon ?: missingField(reader, "lon"),
        distance = distance
      )
    }

    /**
     * Expects a JSON object that is already open, and a null distance is written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.LocationFragment
    ) {
      writer.name("lat")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
      writer.name("lon")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.lon)
      writer.name("distance")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.distance)
    }
  }
}
