/*
 * Converts PropertyComparisonFragment to and from Apollo JSON. fromJson collects the two fields in
 * whatever order the reader yields them, then builds the data class. toJson writes both fields
 * back by name into an object that the caller has already opened.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PropertyComparisonFragmentImpl_ResponseAdapter {
  object PropertyComparisonFragment :
      Adapter<com.elsavia.catalog.models.graphql.fragment.PropertyComparisonFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "displayValue",
      "label"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.PropertyComparisonFragment {
      var _displayValue: String? = null
      var _label: String? = null
      while (true) {
        // Index 0 or 1 follows the position in RESPONSE_NAMES, and any other result ends the loop.
        // An object holding only label therefore still parses, with displayValue left null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _displayValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If label never arrived, _label!! throws here instead of building a partial object.
      return com.elsavia.catalog.models.graphql.fragment.PropertyComparisonFragment(
        _displayValue,
        _label!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.PropertyComparisonFragment
    ) {
      writer.name("displayValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayValue)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }
}
