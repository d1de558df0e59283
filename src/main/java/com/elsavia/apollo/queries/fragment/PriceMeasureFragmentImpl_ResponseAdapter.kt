/*
 * Converts the JSON of a priced measure to and from PriceMeasureFragment. The outer adapter reads
 * price and unit by name. The price value goes through the Price adapter, which reads __typename,
 * rewinds and passes the same object to the AmountFragment adapter. The obj(true) wrapper buffers
 * that object, which is what makes the rewind possible. Both fields are required.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

public object PriceMeasureFragmentImpl_ResponseAdapter {
  public object Price : Adapter<com.elsavia.apollo.queries.fragment.PriceMeasureFragment.Price> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Two passes over one object: first only __typename is read, then after the rewind
     * AmountFragment reads every key from the start.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PriceMeasureFragment.Price {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->break
        }
      }
      // Without this rewind AmountFragment would start after __typename, and the keys it needs
      // could already be consumed.
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.PriceMeasureFragment.Price(
        __typename = __typename ?: missingField(reader, "__typename"),
        amountFragment = amountFragment
      )
    }

    /**
     * Writes into an object opened by the obj wrapper in PriceMeasureFragment.toJson; the
     * fragment's fields follow __typename.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.PriceMeasureFragment.Price,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }

  public object PriceMeasureFragment : Adapter<com.elsavia.apollo.queries.fragment.PriceMeasureFragment> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "price",
      "unit"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PriceMeasureFragment {
      var price: com.elsavia.apollo.queries.fragment.PriceMeasureFragment.Price? = null
      var unit: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> price = Price.obj(true).fromJson(reader,
              customScalarAdapters)

          1 -> unit = StringAdapter.fromJson(reader, customScalarAdapters)

          else ->break
        }
      }
      // Neither field is nullable, so an absent price or unit makes missingField raise an error
      // instead of returning a partial model.
      return com.elsavia.apollo.queries.fragment.PriceMeasureFragment(
        price = price ?: missingField(reader, "price"),
        unit = unit ?: missingField(reader, "unit")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.PriceMeasureFragment,
    ) {
      writer.name("price")
      Price.obj(true).toJson(writer, customScalarAdapters, value.price)
      writer.name("unit")
      StringAdapter.toJson(writer, customScalarAdapters, value.unit)
    }
  }
}
