/*
 * Maps the JSON result of the fidelity add-to-cart mutation to AddFidelityToCartMutation.Data and
 * back. The outer adapter reads addFidelityToCart through the nested AddFidelityToCart adapter,
 * buffered by obj(true). The nested adapter reads the same object twice: once for __typename, then
 * again, after a rewind, for the cart fields that CartFragmentImpl_ResponseAdapter.CartFragment
 * parses.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.AddFidelityToCartMutation
import com.elsavia.data.models.graphql.fragment.CartFragmentImpl_ResponseAdapter

object AddFidelityToCartMutation_ResponseAdapter {
  object Data : Adapter<AddFidelityToCartMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddFidelityToCartMutation.Data {
      var _addFidelityToCart: AddFidelityToCartMutation.AddFidelityToCart? = null
      while(true) {
        // Index 0 is the only entry in RESPONSE_NAMES; unlisted keys are skipped, and the end of
        // the object breaks out of the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _addFidelityToCart = AddFidelityToCart.obj(true)
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If addFidelityToCart never appeared, missingField throws, so Data never holds a null cart.
      return AddFidelityToCartMutation.Data(
        addFidelityToCart = _addFidelityToCart ?: missingField(reader, "addFidelityToCart")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddFidelityToCartMutation.Data) {
      writer.name("addFidelityToCart")
      // The same buffered obj(true) wrapper as in fromJson supplies the object's braces, because
      // the nested toJson writes bare fields.
      AddFidelityToCart.obj(true).toJson(writer, customScalarAdapters,
          value.addFidelityToCart)
    }

    val RESPONSE_NAMES: List<String> = listOf("addFidelityToCart")
  }

  object AddFidelityToCart : Adapter<AddFidelityToCartMutation.AddFidelityToCart> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddFidelityToCartMutation.AddFidelityToCart {
      var __typename: kotlin.String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the fragment adapter would start at the end of the object and find
      // none of the cart fields.
      reader.rewind()
      return CartFragmentImpl_ResponseAdapter.CartFragment.fromJson(reader, customScalarAdapters).let {
        AddFidelityToCartMutation.AddFidelityToCart(__typename = __typename ?: missingField(reader, "__typename"), cartFragment = it)
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddFidelityToCartMutation.AddFidelityToCart) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // __typename is written first, and the fragment then adds its fields to the same open
      // object.
      CartFragmentImpl_ResponseAdapter.CartFragment.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.cartFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
