/*
 * Converts between the JSON of a product condition fragment and ProductConditionFragment. fromJson
 * reads the fields in whatever order they arrive and keeps each in a nullable local. It then
 * requires id, label and state before building the object. toJson writes the four fields back in a
 * fixed order. Both methods work inside a JSON object that the caller has already opened and will
 * close, since neither begins nor ends one.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.type.ProductConditionState
import com.elsavia.apollo.queries.type.adapter.ProductConditionState_ResponseAdapter

object ProductConditionFragmentImpl_ResponseAdapter {
  object ProductConditionFragment :
      Adapter<com.elsavia.apollo.queries.fragment.ProductConditionFragment> {
    /**
     * The index of each name here is the number selectName returns, so this order must match the
     * when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf<String>("description", "id", "label", "state")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ProductConditionFragment {
      var _description: String? = null
      var _id: String? = null
      var _label: String? = null
      var _state: ProductConditionState? = null

      // Loops until selectName returns a value outside 0 to 3. A key seen twice keeps its last
      // value.
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _state = ProductConditionState_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField never returns, so past these checks _id, _label and _state are non-null and
      // the constructor accepts them. description has no check: absent or JSON null both leave it
      // null.
      if (_id == null) {
         missingField(reader, "id")
      }

      if (_label == null) {
         missingField(reader, "label")
      }

      if (_state == null) {
         missingField(reader, "state")
      }

      return com.elsavia.apollo.queries.fragment.ProductConditionFragment(
        description = _description,
        id = _id,
        label = _label,
        state = _state
      )
    }

    /**
     * Writes names and values only. description is written even when null, so the output always
     * carries all four keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ProductConditionFragment
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("state")
      ProductConditionState_ResponseAdapter.toJson(writer, customScalarAdapters, value.state)
    }
  }
}
