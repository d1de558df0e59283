/*
 * Reads and writes the min and max of a bracket range as flat JSON fields; both are required
 * doubles, and the bracket facet adapters pass their rewound range objects here.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object SearchBracketFacetRangeFragmentImpl_ResponseAdapter {
  object SearchBracketFacetRangeFragment : Adapter<com.elsavia.apollo.queries.fragment.SearchBracketFacetRangeFragment> {
    /**
     * The order sets the selectName indexes: min is 0, max is 1.
     */
    val RESPONSE_NAMES: List<String> = listOf("min", "max")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SearchBracketFacetRangeFragment {
      var min: Double? = null
      var max: Double? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> min = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> max = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // {"min": 0.0, "max": 50.0} gives min 0.0 and max 50.0, while an object with only min fails
      // on max through missingField.
      return com.elsavia.apollo.queries.fragment.SearchBracketFacetRangeFragment(
        min = min ?: missingField(reader, "min"),
        max = max ?: missingField(reader, "max")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SearchBracketFacetRangeFragment,
    ) {
      writer.name("min")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.min)

      writer.name("max")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.max)
    }
  }
}
