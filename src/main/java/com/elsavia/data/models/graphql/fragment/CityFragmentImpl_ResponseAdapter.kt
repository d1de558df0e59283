/*
 * Converts a JSON object with four string fields to and from a CityFragment. fromJson reads keys
 * in whatever order the reader gives them, keeps the last value seen for each key, and then fails
 * if any of the four was never set. toJson writes the same four keys in a fixed order. Both
 * directions go through StringAdapter, so every field is handled as a non-null String.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object CityFragmentImpl_ResponseAdapter {
  object CityFragment : Adapter<com.elsavia.data.models.graphql.fragment.CityFragment> {
    /**
     * The index of a name in this list is what selectName returns, so this order must match
     * branches 0 to 3 in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "zipCode",
      "inseeCode",
      "cityName",
      "countryCode"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.CityFragment {
      var _zipCode: String? = null
      var _inseeCode: String? = null
      var _cityName: String? = null
      var _countryCode: String? = null
      // The loop runs until selectName returns something outside 0..3, which ends the object; a
      // repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _zipCode = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _inseeCode = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _cityName = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _countryCode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField does not return, which is what lets the nullable locals be passed as non-null
      // String to the constructor below.
      if (_zipCode == null) {
        missingField(reader, "zipCode")
      }
      if (_inseeCode == null) {
        missingField(reader, "inseeCode")
      }
      if (_cityName == null) {
        missingField(reader, "cityName")
      }
      if (_countryCode == null) {
        missingField(reader, "countryCode")
      }
      return com.elsavia.data.models.graphql.fragment.CityFragment(
        zipCode = _zipCode,
        inseeCode = _inseeCode,
        cityName = _cityName,
        countryCode = _countryCode
      )
    }

    /**
     * Only names and values are written, with no beginObject or endObject, so the caller must
     * already have the object open.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.CityFragment
    ) {
      writer.name("zipCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.zipCode)

      writer.name("inseeCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.inseeCode)

      writer.name("cityName")
      StringAdapter.toJson(writer, customScalarAdapters, value.cityName)

      writer.name("countryCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
    }
  }
}
