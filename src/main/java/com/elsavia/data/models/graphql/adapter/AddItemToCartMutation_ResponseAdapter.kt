/*
 * Parses and writes the JSON result of the add-item-to-cart mutation. Data expects a single
 * addItemToCart object and reads it with AddItemToCart wrapped in obj(true), which buffers the
 * object. AddItemToCart collects __typename, rewinds, and builds the result with a CartFragment
 * read from the same object by CartFragmentImpl_ResponseAdapter. Writing follows the same nesting
 * in reverse.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.AddItemToCartMutation
import com.elsavia.data.models.graphql.fragment.CartFragmentImpl_ResponseAdapter

object AddItemToCartMutation_ResponseAdapter {
  object Data : Adapter<AddItemToCartMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddItemToCartMutation.Data {
      var _addItemToCart: AddItemToCartMutation.AddItemToCart? = null
      while(true) {
        // Only a match on addItemToCart is handled; any other selectName result stops reading this
        // level.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _addItemToCart = AddItemToCart.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing addItemToCart makes missingField throw rather than return a partial Data.
      return AddItemToCartMutation.Data(
        addItemToCart = _addItemToCart ?: missingField(reader, "addItemToCart")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddItemToCartMutation.Data) {
      writer.name("addItemToCart")
      AddItemToCart.obj(true).toJson(writer, customScalarAdapters, value.addItemToCart)
    }

    val RESPONSE_NAMES: List<String> = listOf("addItemToCart")
  }

  object AddItemToCart : Adapter<AddItemToCartMutation.AddItemToCart> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddItemToCartMutation.AddItemToCart {
      var __typename: kotlin.String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This second pass over the buffered object lets the fragment adapter read fields the
      // __typename loop ignored.
      reader.rewind()
      return CartFragmentImpl_ResponseAdapter.CartFragment.fromJson(reader, customScalarAdapters).let {
        // __typename is resolved here, after the fragment is parsed, so a missing __typename still
        // throws through missingField.
        AddItemToCartMutation.AddItemToCart(__typename = __typename ?: missingField(reader, "__typename"), cartFragment = it)
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddItemToCartMutation.AddItemToCart) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the object that obj(true) opened in Data.toJson, next
      // to __typename.
      CartFragmentImpl_ResponseAdapter.CartFragment.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.cartFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
