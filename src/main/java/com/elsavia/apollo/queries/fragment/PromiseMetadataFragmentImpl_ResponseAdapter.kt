/*
 * Reads and writes the metadata fragment as a flat JSON object of three strings. fromJson walks
 * the object by name and keeps each known field, then builds the data class. It throws through
 * missingField if any of the three is absent or null. toJson writes the same three names in a
 * fixed order.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PromiseMetadataFragmentImpl_ResponseAdapter {
  object PromiseMetadataFragment :
      Adapter<com.elsavia.apollo.queries.fragment.PromiseMetadataFragment> {
    /**
     * Positions here are the values selectName returns and match branches 0, 1 and 2 below, so if
     * the list is reordered, the branches must be reordered too.
     */
    val RESPONSE_NAMES: List<String> = listOf("deliveryMethodCode", "modeCode", "shippingMethodCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PromiseMetadataFragment {
      var deliveryMethodCode: String? = null
      var modeCode: String? = null
      var shippingMethodCode: String? = null
      // Loops until selectName finds no further listed name, and a field that appears twice keeps
      // its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> deliveryMethodCode = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> modeCode = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> shippingMethodCode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.apollo.queries.fragment.PromiseMetadataFragment(
        deliveryMethodCode = deliveryMethodCode ?: missingField(reader, "deliveryMethodCode"),
        modeCode = modeCode ?: missingField(reader, "modeCode"),
        shippingMethodCode = shippingMethodCode ?: missingField(reader, "shippingMethodCode")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.PromiseMetadataFragment
    ) {
      // No object is begun or ended here, so the caller must already have opened the surrounding
      // object.
      writer.name("deliveryMethodCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.deliveryMethodCode)

      writer.name("modeCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.modeCode)

      writer.name("shippingMethodCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.shippingMethodCode)
    }
  }
}
