/*
 * Reads and writes the product condition fragment as a flat JSON object of four keys. fromJson
 * collects the keys in any order, then requires id, label and state, while description may be
 * absent or null. toJson writes all four keys in a fixed order, including description when it is
 * null.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.data.models.graphql.type.ProductConditionState
import com.elsavia.data.models.graphql.type.adapter.ProductConditionState_ResponseAdapter

object ProductConditionFragmentImpl_ResponseAdapter {
  object ProductConditionFragment : Adapter<com.elsavia.data.models.graphql.fragment.ProductConditionFragment> {
    /**
     * Positions here match the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "label",
      "state",
      "description"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductConditionFragment {
      var id: String? = null
      var label: String? = null
      var state: ProductConditionState? = null
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> state = ProductConditionState_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null, and no check follows, so an absent key also
          // leaves description null. For example, an object with only id, label and state yields
          // description = null.
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The checks run in this order, so an object missing both label and state reports label.
      if (id == null) {
        throw missingField(reader, "id")
      }
      if (label == null) {
        throw missingField(reader, "label")
      }
      if (state == null) {
        throw missingField(reader, "state")
      }
      return com.elsavia.data.models.graphql.fragment.ProductConditionFragment(
        id = id,
        label = label,
        state = state,
        description = description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.data.models.graphql.fragment.ProductConditionFragment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("state")
      ProductConditionState_ResponseAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("description")
      // A null description is written as an explicit JSON null rather than the key being left out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
