/*
 * Reads and writes the ComparableProducts model from and to JSON, using the same string list
 * adapter for both of its lists in each direction.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField

public object ComparableProductsImpl_ResponseAdapter {
  public object ComparableProducts : Adapter<com.elsavia.data.models.graphql.fragment.ComparableProducts> {
    /**
     * Index 0 is comparable and index 1 is noComparable, and the branches in fromJson depend on
     * this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("comparable", "noComparable")

    /**
     * Both lists are required, so a response missing either key fails in missingField. An empty
     * JSON array is still a valid value and yields an empty list, and each element is read with
     * StringAdapter to match the non-null element type.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ComparableProducts {
      var _comparable: List<String>? = null
      var _noComparable: List<String>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _comparable = StringAdapter.list().fromJson(reader, customScalarAdapters)
          1 -> _noComparable = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.data.models.graphql.fragment.ComparableProducts(
        comparable = _comparable ?: missingField(reader, "comparable"),
        noComparable = _noComparable ?: missingField(reader, "noComparable")
      )
    }

    /**
     * Writes both arrays in RESPONSE_NAMES order; an empty list is written as an empty array, not
     * omitted.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.ComparableProducts,
    ) {
      writer.name("comparable")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.comparable)
      writer.name("noComparable")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.noComparable)
    }
  }
}
