/*
 * Converts a PriceMeasureFragment between JSON and its Kotlin model. The outer adapter reads price
 * and unit in whatever order they arrive and passes the nested price object to the Price adapter.
 * That adapter collects __typename, then rewinds to the start of the same object so that the
 * AmountFragment adapter can read the amount fields from it. Writing follows the same path: price
 * first, then unit, with the price's __typename and amount fields written into a single object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object PriceMeasureFragmentImpl_ResponseAdapter {
  object PriceMeasureFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.PriceMeasureFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PriceMeasureFragment {
      var _price: com.elsavia.data.models.graphql.fragment.PriceMeasureFragment.Price? = null
      var _unit: String? = null
      // Each pass returns the field's index in RESPONSE_NAMES, so 0 means price and 1 means unit;
      // any other result ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which lets the Price adapter rewind over it.
          0 -> _price = Price.obj(true).fromJson(reader, customScalarAdapters)
          1 -> _unit = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both fields are required, so parsing fails here instead of building a model with null
      // values when either field never arrived.
      if (_price == null) throw missingField(reader, "price")
      if (_unit == null) throw missingField(reader, "unit")
      return com.elsavia.data.models.graphql.fragment.PriceMeasureFragment(
        price = _price,
        unit = _unit
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.PriceMeasureFragment
    ) {
      writer.name("price")
      Price.obj(true).toJson(writer, customScalarAdapters, value.price)
      writer.name("unit")
      StringAdapter.toJson(writer, customScalarAdapters, value.unit)
    }

    /**
     * selectName's result indexes into this list, so reordering the list would swap the branches
     * of the when above.
     */
    val RESPONSE_NAMES: List<String> = listOf("price", "unit")
  }

  object Price : Adapter<com.elsavia.data.models.graphql.fragment.PriceMeasureFragment.Price> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PriceMeasureFragment.Price {
      var _typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Rewinding returns to the start of this object so the AmountFragment adapter sees every
      // field, including any that were passed while looking for __typename.
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader,
          customScalarAdapters)

      // This check runs after the nested fragment read, so a missing __typename is reported only
      // once AmountFragment has parsed.
      _typename ?: throw missingField(reader, "__typename")

      return com.elsavia.data.models.graphql.fragment.PriceMeasureFragment.Price(
        __typename = _typename,
        amountFragment = amountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.PriceMeasureFragment.Price
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The amount fields are written into the same object as __typename, with no extra name,
      // matching how fromJson reads both from one object.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
