/*
 * Maps a geolocation JSON object to GeolocationFragment and back. fromJson fills lat and lon by
 * the index selectName returns for each key, and toJson writes both names in the order lat, lon.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object GeolocationFragmentImpl_ResponseAdapter {
  public object GeolocationFragment: Adapter<com.elsavia.data.models.graphql.fragment.GeolocationFragment> {
    public val RESPONSE_NAMES: List<String> = listOf("lat", "lon")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.GeolocationFragment {
      var lat: Double? = null
      var lon: Double? = null
      // Stops at any index outside 0..1; a missing or null coordinate stays null, since neither
      // field is required.
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> lat = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> lon = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.elsavia.data.models.graphql.fragment.GeolocationFragment(
        lat = lat,
        lon = lon
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.GeolocationFragment
    ) {
      // Both keys are always written, with JSON null for an absent coordinate; the enclosing
      // object is opened and closed by the caller.
      writer.name("lat")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
      writer.name("lon")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lon)
    }
  }
}
