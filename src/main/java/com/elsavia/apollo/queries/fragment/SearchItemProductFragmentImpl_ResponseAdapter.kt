/*
 * Converts the search item fragment between JSON and its data classes, with one adapter per class.
 * The outer adapter reads fields by name until selectName gives no known index, then requires both
 * fields. It hands the product object to the Product adapter, which reads __typename, rewinds the
 * reader to the start of that same object and lets the light fragment adapter read its own fields
 * from it. Writing follows the same order: product then size, and inside product the type name
 * followed by the light fragment's fields in one object.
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

object SearchItemProductFragmentImpl_ResponseAdapter {
  object SearchItemProductFragment :
      Adapter<com.elsavia.apollo.queries.fragment.SearchItemProductFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "product",
      "size"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchItemProductFragment {
      var _product: com.elsavia.apollo.queries.fragment.SearchItemProductFragment.Product? = null
      var _size: Int? = null
      // Ends only when selectName returns an index outside 0..1. A field seen twice overwrites the
      // earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) reads the nested object in buffered form, which the rewind inside
          // Product.fromJson depends on.
          0 -> _product = Product.obj(true).fromJson(reader, customScalarAdapters)
          1 -> _size = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __product = _product
      // missingField throws, so a response lacking product fails here instead of giving a partial
      // fragment. Past this check __product is treated as non-null.
      if (__product == null) {
         missingField(reader, "product")
      }
      val __size = _size
      if (__size == null) {
         missingField(reader, "size")
      }
      return com.elsavia.apollo.queries.fragment.SearchItemProductFragment(
        product = __product,
        size = __size
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SearchItemProductFragment
    ) {
      writer.name("product")
      // Uses the same obj wrapper as reading, so the product is written as a nested JSON object.
      Product.obj(true).toJson(writer, customScalarAdapters, value.product)
      writer.name("size")
      IntAdapter.toJson(writer, customScalarAdapters, value.size)
    }
  }

  object Product :
      Adapter<com.elsavia.apollo.queries.fragment.SearchItemProductFragment.Product> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchItemProductFragment.Product {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // After rewind the reader is back at the first field of the product object, so the light
      // fragment reads from the same JSON that supplied __typename.
      val productLightFragment =
          ProductLightFragmentImpl_ResponseAdapter.ProductLightFragment.fromJson(reader,
          customScalarAdapters)

      // This check runs after the fragment read, so a missing __typename surfaces only once the
      // light fragment has been parsed.
      val __typename__safe = __typename
      if (__typename__safe == null) {
         missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.SearchItemProductFragment.Product(
        __typename = __typename__safe,
        productLightFragment = productLightFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SearchItemProductFragment.Product
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, so the light fragment's fields go into the same
      // object as __typename rather than a nested one.
      ProductLightFragmentImpl_ResponseAdapter.ProductLightFragment.toJson(writer,
          customScalarAdapters, value.productLightFragment)
    }
  }
}
