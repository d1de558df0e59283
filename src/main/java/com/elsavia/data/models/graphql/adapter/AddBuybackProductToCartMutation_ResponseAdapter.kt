/*
 * Converts the JSON result of the buyback add-to-cart mutation into
 * AddBuybackProductToCartMutation.Data and back. Data reads the one top-level field and passes its
 * object to AddBuybackProductToCart. That adapter scans the object for __typename, rewinds, and
 * lets CartFragmentImpl_ResponseAdapter.CartFragment read the same object again for the cart
 * fields. The second pass works only because Data wraps the nested adapter with obj(true), which
 * buffers the object.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.AddBuybackProductToCartMutation
import com.elsavia.data.models.graphql.fragment.CartFragmentImpl_ResponseAdapter

object AddBuybackProductToCartMutation_ResponseAdapter {
  object Data : Adapter<AddBuybackProductToCartMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddBuybackProductToCartMutation.Data {
      var _addBuybackProductToCart: AddBuybackProductToCartMutation.AddBuybackProductToCart? = null
      while(true) {
        // selectName returns the position of the next matched name in RESPONSE_NAMES, so 0 means
        // addBuybackProductToCart; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _addBuybackProductToCart = AddBuybackProductToCart.obj(
              true
          ).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without this field reaches missingField, which throws instead of building Data
      // with a null.
      return AddBuybackProductToCartMutation.Data(
        addBuybackProductToCart = _addBuybackProductToCart ?: missingField(reader, "addBuybackProductToCart")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddBuybackProductToCartMutation.Data) {
      writer.name("addBuybackProductToCart")
      // obj(true) opens and closes the JSON object around the nested writer, so the fragment's
      // fields land inside it.
      AddBuybackProductToCart.obj(
          true
      ).toJson(writer, customScalarAdapters, value.addBuybackProductToCart)
    }

    val RESPONSE_NAMES: List<String> = listOf("addBuybackProductToCart")
  }

  object AddBuybackProductToCart : Adapter<AddBuybackProductToCartMutation.AddBuybackProductToCart> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddBuybackProductToCartMutation.AddBuybackProductToCart {
      var __typename: kotlin.String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The reader goes back to the start of the buffered object so the fragment sees every field,
      // including those the loop skipped.
      reader.rewind()
      return CartFragmentImpl_ResponseAdapter.CartFragment.fromJson(reader, customScalarAdapters).let {
        AddBuybackProductToCartMutation.AddBuybackProductToCart(__typename = __typename ?: missingField(reader, "__typename"), cartFragment = it)
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddBuybackProductToCartMutation.AddBuybackProductToCart) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CartFragmentImpl_ResponseAdapter.CartFragment.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.cartFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
