/*
 * Converts SearchSuggestProductDiscountedPriceFragment between JSON and its data classes. The
 * outer adapter reads discount and price by name and hands the price object to the Price adapter
 * wrapped with obj(true). That adapter reads __typename, rewinds the buffered object and lets the
 * AmountFragment adapter read the same fields again. Writing mirrors this path, with the amount
 * fields merged into the price object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

public object SearchSuggestProductDiscountedPriceFragmentImpl_ResponseAdapter {
  public object SearchSuggestProductDiscountedPriceFragment :
      Adapter<com.elsavia.apollo.queries.fragment.SearchSuggestProductDiscountedPriceFragment> {
    /**
     * selectName returns an index into this list, so the 0 and 1 branches in fromJson depend on
     * discount staying first and price second.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "discount",
      "price",
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.elsavia.apollo.queries.fragment.SearchSuggestProductDiscountedPriceFragment {
      var discount: Int? = null
      var price: com.elsavia.apollo.queries.fragment.SearchSuggestProductDiscountedPriceFragment.Price? = null
      // Fields may arrive in any order. The loop stores each one by its index and exits through
      // the else branch once selectName reports no further wanted name. A repeated key overwrites
      // the earlier value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> discount = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) opens the nested object and buffers it, which the Price adapter needs for
          // its rewind. For example, {"discount": 20, "price": {...}} yields discount 20 and a
          // Price built from the buffered object.
          1 -> price = Price.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A field absent from the JSON stays null, and missingField then fails the parse instead of
      // building a partial object.
      return com.elsavia.apollo.queries.fragment.SearchSuggestProductDiscountedPriceFragment(
        discount = discount ?: missingField(reader, "discount"),
        price = price ?: missingField(reader, "price"),
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SearchSuggestProductDiscountedPriceFragment,
    ) {
      writer.name("discount")
      IntAdapter.toJson(writer, customScalarAdapters, value.discount)
      writer.name("price")
      // The obj wrapper writes the braces around price. This method writes only name/value pairs
      // into the object its caller has opened.
      Price.obj(true).toJson(writer, customScalarAdapters, value.price)
    }
  }

  public object Price :
      Adapter<com.elsavia.apollo.queries.fragment.SearchSuggestProductDiscountedPriceFragment.Price> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.elsavia.apollo.queries.fragment.SearchSuggestProductDiscountedPriceFragment.Price {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the start of the buffered price object so the AmountFragment adapter
      // can read fields this loop did not pick up. This step depends on the caller's obj(true)
      // buffering.
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.SearchSuggestProductDiscountedPriceFragment.Price(
        __typename = __typename ?: missingField(reader, "__typename"),
        amountFragment = amountFragment,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SearchSuggestProductDiscountedPriceFragment.Price,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The amount fragment writes its fields straight into the same price object after __typename
      // rather than into a nested object.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }
  }
}
