/*
 * Converts the JSON of a product condition fragment to and from a ProductConditionFragment object.
 * fromJson reads the fields by name in whatever order they arrive, hands each value to the adapter
 * for its type, and then builds the object. toJson writes the same four fields in a fixed order
 * with the same adapters. Both methods pass the given CustomScalarAdapters through to every field
 * adapter.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.type.ProductConditionState
import com.elsavia.catalog.models.graphql.type.adapter.ProductConditionState_ResponseAdapter

object ProductConditionFragmentImpl_ResponseAdapter {
  object ProductConditionFragment :
      Adapter<com.elsavia.catalog.models.graphql.fragment.ProductConditionFragment> {
    /**
     * selectName returns an index into this list, so the order here must match the 0 to 3 branches
     * in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "label",
      "state",
      "description",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductConditionFragment {
      var id: String? = null
      var label: String? = null
      var state: ProductConditionState? = null
      var description: String? = null
      // Any selectName result outside 0 to 3 ends the loop, and each field read overwrites the
      // earlier value for that name.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> state = ProductConditionState_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, label and state must have been read, or their !! throws a NullPointerException;
      // description may stay null.
      return com.elsavia.catalog.models.graphql.fragment.ProductConditionFragment(
        id = id!!,
        label = label!!,
        state = state!!,
        description = description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.ProductConditionFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("state")
      ProductConditionState_ResponseAdapter.toJson(writer, customScalarAdapters, value.state)
      // The description key is always written, with a JSON null value when description is null.
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
