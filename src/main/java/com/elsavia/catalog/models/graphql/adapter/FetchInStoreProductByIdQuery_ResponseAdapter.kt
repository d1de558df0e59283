/*
 * Parses and writes the response of the query that fetches an in-store product by id, which may be
 * absent. Data reads findProductById through FindProductById wrapped in obj(true) and nullable(),
 * so a JSON null becomes a null product. For a non-null object, the buffer lets FindProductById
 * read __typename first, rewind, and then pass the same object to the in-store product fragment
 * adapter. toJson writes __typename followed by the fragment's fields, or null when there is no
 * product.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.FetchInStoreProductByIdQuery
import com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object FetchInStoreProductByIdQuery_ResponseAdapter {

  object Data: Adapter<FetchInStoreProductByIdQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("findProductById")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchInStoreProductByIdQuery.Data {

      var findProductById: FetchInStoreProductByIdQuery.FindProductById? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null result instead of calling FindProductById.
          // obj(true) buffers the object so the later rewind works.
          0 -> findProductById = FindProductById.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the other fields, this one has no `!!`, so a missing or null findProductById leaves
      // Data holding null.
      return FetchInStoreProductByIdQuery.Data(
        findProductById = findProductById
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchInStoreProductByIdQuery.Data) {
      writer.name("findProductById")
      // A null product is written as JSON null; otherwise the object is opened, filled and closed.
      FindProductById.obj(true).nullable().toJson(writer, customScalarAdapters, value.findProductById)
    }
  }

  object FindProductById: Adapter<FetchInStoreProductByIdQuery.FindProductById> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchInStoreProductByIdQuery.FindProductById {

      var __typename: String? = null

      // Only __typename is taken in this pass; every other name is skipped and read later from the
      // buffer.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename this throws IllegalStateException, so a product object lacking it never
      // reaches the fragment adapter.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinding to the start of the buffered object lets the fragment adapter read fields the
      // first pass skipped.
      reader.rewind()
      val productInStoreFragment = ProductInStoreFragmentImpl_ResponseAdapter.ProductInStoreFragment.fromJson(reader, customScalarAdapters)

      return FetchInStoreProductByIdQuery.FindProductById(
        __typename = __typename!!,
        productInStoreFragment = productInStoreFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchInStoreProductByIdQuery.FindProductById) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapter writes its fields into the object that already holds __typename, with
      // no name of its own.
      ProductInStoreFragmentImpl_ResponseAdapter.ProductInStoreFragment.toJson(writer, customScalarAdapters, value.productInStoreFragment)
    }
  }
}
