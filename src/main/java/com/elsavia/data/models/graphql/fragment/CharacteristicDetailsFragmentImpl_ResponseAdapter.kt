/*
 * Decodes and encodes the characteristic details fragment, whose four string keys are all
 * required. fromJson scans the object and stores each recognised key's string by its
 * RESPONSE_NAMES index. Once the loop stops, it builds the data class and fails on any key that
 * never arrived. toJson writes the four keys back in the same fixed order.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

object CharacteristicDetailsFragmentImpl_ResponseAdapter {
  object CharacteristicDetailsFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.CharacteristicDetailsFragment> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "label",
      "code",
      "value",
      "displayValue"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.CharacteristicDetailsFragment {
      var _label: String? = null
      var _code: String? = null
      var _value: String? = null
      var _displayValue: String? = null
      while (true) {
        // The order of keys in the JSON does not matter. For {"code":"C","label":"L",...},
        // selectName yields 1 and then 0, so _code is filled before _label; a repeated key keeps
        // its last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A key that never appeared goes to missingField instead of falling back to a
      // default.
      return com.elsavia.data.models.graphql.fragment.CharacteristicDetailsFragment(
          _label ?: missingField(reader, "label"), _code ?: missingField(reader, "code"),
          _value ?: missingField(reader, "value"),
          _displayValue ?: missingField(reader, "displayValue"))
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.CharacteristicDetailsFragment,
    ) {
      // No beginObject or endObject is written here, so the caller must have the object open. That
      // lets another adapter write more keys into the same object.
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("displayValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayValue)
    }
  }
}
