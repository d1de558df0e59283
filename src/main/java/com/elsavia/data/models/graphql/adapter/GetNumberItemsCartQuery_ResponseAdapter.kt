/*
 * Converts the JSON response of GetNumberItemsCartQuery into its Kotlin models and back, using the
 * Apollo Kotlin adapter API. Data reads the single getNumberItemsCart field and passes its object
 * to GetNumberItemsCart. GetNumberItemsCart reads __typename in one pass, then rewinds so the cart
 * fragment adapter can read the same object from the start. That rewind only works because Data
 * wraps the nested adapter with obj(true), which buffers the object first.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.GetNumberItemsCartQuery
import com.elsavia.data.models.graphql.fragment.CartFragmentImpl_ResponseAdapter

object GetNumberItemsCartQuery_ResponseAdapter {

  object GetNumberItemsCart : Adapter<GetNumberItemsCartQuery.GetNumberItemsCart> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNumberItemsCartQuery.GetNumberItemsCart {
      var __typename: String? = null
      // Loops until selectName returns something other than 0, meaning this object has no more
      // wanted names.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // The fragment adapter reads the whole object again, __typename included, so both values
      // come from the same JSON.
      val fragment = CartFragmentImpl_ResponseAdapter.CartFragment.fromJson(reader, customScalarAdapters)
      // missingField throws, so a response with no __typename fails instead of producing a model
      // with a null type name.
      return GetNumberItemsCartQuery.GetNumberItemsCart(
        __typename = __typename ?: missingField(reader, "__typename"),
        cartFragment = fragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNumberItemsCartQuery.GetNumberItemsCart) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No nested object is opened here, so the fragment's fields are written into the same object
      // as __typename.
      CartFragmentImpl_ResponseAdapter.CartFragment.toJson(writer, customScalarAdapters, value.cartFragment)
    }
  }

  object Data : Adapter<GetNumberItemsCartQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getNumberItemsCart")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNumberItemsCartQuery.Data {
      var _getNumberItemsCart: GetNumberItemsCartQuery.GetNumberItemsCart? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so the rewind inside GetNumberItemsCart.fromJson
          // can read it twice; an unbuffered obj() would leave nothing to rewind.
          0 -> _getNumberItemsCart = GetNumberItemsCart.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNumberItemsCartQuery.Data(
        getNumberItemsCart = _getNumberItemsCart ?: missingField(reader, "getNumberItemsCart")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNumberItemsCartQuery.Data) {
      writer.name("getNumberItemsCart")
      GetNumberItemsCart.obj(true).toJson(writer, customScalarAdapters, value.getNumberItemsCart)
    }
  }
}
