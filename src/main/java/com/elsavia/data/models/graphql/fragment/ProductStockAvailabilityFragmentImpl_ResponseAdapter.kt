/*
 * Reads and writes the stock-availability fragment as a flat JSON object with two optional keys.
 * fromJson loops over keys matched against RESPONSE_NAMES, and toJson writes both keys in the same
 * fixed order.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ProductStockAvailabilityFragmentImpl_ResponseAdapter {

  object ProductStockAvailabilityFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.ProductStockAvailabilityFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ProductStockAvailabilityFragment {
      var onSite: String? = null
      var quantity: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> onSite = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> quantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is required: a missing key leaves its value null, so {"quantity":3} gives onSite
      // null and quantity 3.
      return com.elsavia.data.models.graphql.fragment.ProductStockAvailabilityFragment(
        onSite = onSite,
        quantity = quantity
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.ProductStockAvailabilityFragment
    ) {
      // Both keys are always written, with JSON null for absent values.
      writer.name("onSite")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.onSite)
      writer.name("quantity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)
    }

    /**
     * Index 0 is onSite and 1 is quantity, matching the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "onSite",
      "quantity"
    )
  }
}
