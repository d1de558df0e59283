/*
 * Converts simple product ad content between JSON and its data class. The outer adapter reads or
 * writes the product field and delegates to the Product adapter through obj(true), which buffers
 * the product object. Product reads __typename, rewinds, and hands the same object to the light
 * product fragment adapter, so the fragment sees every field too. Writing mirrors this by placing
 * the fragment's fields in the product object after __typename.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object SimpleProductAdContentFragmentImpl_ResponseAdapter {
  object Product : Adapter<com.elsavia.apollo.queries.fragment.SimpleProductAdContentFragment.Product> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SimpleProductAdContentFragment.Product {
      var __typename: String? = null
      // Only __typename is matched here, and the loop stops on the first result that is not 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // This read relies on the rewind just before it, which needs the buffered reader that
      // obj(true) supplies.
      val productLightFragment = ProductLightFragmentImpl_ResponseAdapter.ProductLightFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.SimpleProductAdContentFragment.Product(
        __typename = __typename ?: missingField(reader, "__typename"),
        productLightFragment = productLightFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.SimpleProductAdContentFragment.Product) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductLightFragmentImpl_ResponseAdapter.ProductLightFragment.toJson(writer, customScalarAdapters, value.productLightFragment)
    }
  }

  object SimpleProductAdContentFragment : Adapter<com.elsavia.apollo.queries.fragment.SimpleProductAdContentFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "product"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SimpleProductAdContentFragment {
      var _product: com.elsavia.apollo.queries.fragment.SimpleProductAdContentFragment.Product? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the product object so that Product's fromJson can rewind it.
          0 -> _product = Product.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response that lacks product fails through missingField.
      return com.elsavia.apollo.queries.fragment.SimpleProductAdContentFragment(
        product = _product ?: missingField(reader, "product")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.SimpleProductAdContentFragment) {
      writer.name("product")
      // obj wraps Product's name and value writes inside the product object's braces.
      Product.obj(true).toJson(writer, customScalarAdapters, value.product)
    }
  }
}
