/*
 * Converts the JSON result of the link-to-authenticated-cart mutation into its typed model and
 * back. Data reads one required cart object through a buffered obj(true) wrapper.
 * LinkToAuthenticatedCart reads __typename, rewinds the buffered object and passes it to
 * CartFragment for the cart's fields. The result keeps both values, and toJson writes them back as
 * one flat object.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.LinkToAuthenticatedCartMutation
import com.elsavia.data.models.graphql.fragment.CartFragmentImpl_ResponseAdapter

object LinkToAuthenticatedCartMutation_ResponseAdapter {
  object Data : Adapter<LinkToAuthenticatedCartMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LinkToAuthenticatedCartMutation.Data {
      var _linkToAuthenticatedCart: LinkToAuthenticatedCartMutation.LinkToAuthenticatedCart? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is needed here because LinkToAuthenticatedCart rewinds the reader after its
          // __typename pass.
          0 -> _linkToAuthenticatedCart = LinkToAuthenticatedCart.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The mutation result is required: a missing key fails, and a JSON null also fails because
      // there is no nullable() wrapper.
      if (_linkToAuthenticatedCart == null) {
        missingField(reader, "linkToAuthenticatedCart")
      }
      return LinkToAuthenticatedCartMutation.Data(
        linkToAuthenticatedCart = _linkToAuthenticatedCart
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LinkToAuthenticatedCartMutation.Data
    ) {
      writer.name("linkToAuthenticatedCart")
      LinkToAuthenticatedCart.obj(true).toJson(writer, customScalarAdapters,
          value.linkToAuthenticatedCart)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "linkToAuthenticatedCart"
    )
  }

  object LinkToAuthenticatedCart : Adapter<LinkToAuthenticatedCartMutation.LinkToAuthenticatedCart> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LinkToAuthenticatedCartMutation.LinkToAuthenticatedCart {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // The second pass starts at the cart object's first key, so the fragment sees every key no
      // matter where __typename appeared.
      val cartFragment = CartFragmentImpl_ResponseAdapter.CartFragment.fromJson(reader,
          customScalarAdapters)
      // This check follows the fragment parse, so cart parsing errors are reported first.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return LinkToAuthenticatedCartMutation.LinkToAuthenticatedCart(
        __typename = __typename,
        cartFragment = cartFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LinkToAuthenticatedCartMutation.LinkToAuthenticatedCart
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // CartFragment adds its keys to the object already opened by the obj() wrapper, after
      // __typename.
      CartFragmentImpl_ResponseAdapter.CartFragment.toJson(writer, customScalarAdapters,
          value.cartFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }
}
