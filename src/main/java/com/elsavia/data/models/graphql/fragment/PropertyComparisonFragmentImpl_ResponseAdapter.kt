/*
 * Reads and writes a property comparison fragment: label is required, while displayValue may be a
 * JSON null or absent.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PropertyComparisonFragmentImpl_ResponseAdapter {
  object PropertyComparisonFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.PropertyComparisonFragment> {
    val RESPONSE_NAMES: List<String> = listOf("displayValue", "label")

    override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.PropertyComparisonFragment {
      var displayValue: String? = null
      var label: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter turns a JSON null into a Kotlin null, so displayValue is null
          // both when the field is null and when it is missing.
          0 -> displayValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // label uses StringAdapter, which expects a string value rather than null.
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"label": "Size"} yields displayValue null and label "Size"; {"displayValue":
      // "M"} raises an error through missingField.
      return com.elsavia.data.models.graphql.fragment.PropertyComparisonFragment(
        displayValue = displayValue,
        label = label ?: missingField(reader, "label")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PropertyComparisonFragment
    ) {
      // displayValue is always written, as a JSON null when the model value is null.
      writer.name("displayValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayValue)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }
}
