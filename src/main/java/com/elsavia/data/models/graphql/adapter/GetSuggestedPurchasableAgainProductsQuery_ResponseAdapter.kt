/*
 * Turns the JSON result of the suggested purchasable-again products query into
 * GetSuggestedPurchasableAgainProductsQuery objects and writes it back. Data reads an array of
 * products and passes each element to GetSuggestedPurchasableAgainProduct. That adapter records
 * __typename, rewinds the element and hands it to ProductFragment for the remaining fields. On
 * write each element becomes one object holding __typename followed by the fragment's fields.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.GetSuggestedPurchasableAgainProductsQuery
import com.elsavia.data.models.graphql.fragment.ProductFragmentImpl_ResponseAdapter

object GetSuggestedPurchasableAgainProductsQuery_ResponseAdapter {
  object Data : Adapter<GetSuggestedPurchasableAgainProductsQuery.Data> {
    val RESPONSE_NAMES = listOf(
        "getSuggestedPurchasableAgainProducts"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSuggestedPurchasableAgainProductsQuery.Data {
      // Stays null until the matching key is read; that null is what missingField checks for
      // below.
      var _getSuggestedPurchasableAgainProducts:
          List<GetSuggestedPurchasableAgainProductsQuery.GetSuggestedPurchasableAgainProduct>? =
          null
      while(true) {
        // Only index 0, the one listed name, stores a value; any other selectName result breaks
        // out of the loop.
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each array entry before parsing, so an array of two products gives a
          // two-item list whose entries can each be rewound.
          0 ->
              _getSuggestedPurchasableAgainProducts =
                  GetSuggestedPurchasableAgainProduct.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent key throws via missingField, but an empty array is still a present value and
      // gives an empty list.
      return GetSuggestedPurchasableAgainProductsQuery.Data(
        getSuggestedPurchasableAgainProducts = _getSuggestedPurchasableAgainProducts
            ?: missingField(reader, "getSuggestedPurchasableAgainProducts")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSuggestedPurchasableAgainProductsQuery.Data
    ) {
      writer.name("getSuggestedPurchasableAgainProducts")
      GetSuggestedPurchasableAgainProduct.obj(true).list().toJson(writer,
          customScalarAdapters, value.getSuggestedPurchasableAgainProducts)
    }
  }

  object GetSuggestedPurchasableAgainProduct :
      Adapter<GetSuggestedPurchasableAgainProductsQuery.GetSuggestedPurchasableAgainProduct> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSuggestedPurchasableAgainProductsQuery.GetSuggestedPurchasableAgainProduct {
      var _typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needed because ProductFragment must parse the element from its first field, not from where
      // the __typename loop left the reader.
      reader.rewind()
      val productFragment =
          ProductFragmentImpl_ResponseAdapter.ProductFragment.fromJson(reader, customScalarAdapters)
      return GetSuggestedPurchasableAgainProductsQuery.GetSuggestedPurchasableAgainProduct(
        __typename = _typename ?: missingField(reader, "__typename"),
        productFragment = productFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSuggestedPurchasableAgainProductsQuery.GetSuggestedPurchasableAgainProduct
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the product fields straight after __typename inside the same object, matching how
      // fromJson reads both from one element.
      ProductFragmentImpl_ResponseAdapter.ProductFragment.toJson(writer, customScalarAdapters,
          value.productFragment)
    }
  }
}
