/*
 * Converts the FetchProductByIdQuery response between JSON and its Kotlin model. Data reads
 * findProductById through a nullable adapter, so a JSON null gives a null field instead of an
 * error. Otherwise FindProductById reads __typename from the buffered object, rewinds, and lets
 * the shared ProductFragment adapter read the same fields into productFragment. Writing puts
 * __typename and the fragment's fields together in one object.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.FetchProductByIdQuery
import com.elsavia.catalog.models.graphql.fragment.ProductFragmentImpl_ResponseAdapter

object FetchProductByIdQuery_ResponseAdapter {
  object Data : Adapter<FetchProductByIdQuery.Data> {
    val RESPONSE_NAMES = listOf("findProductById")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchProductByIdQuery.Data {
      var _findProductById: FetchProductByIdQuery.FindProductById? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into null before the object adapter runs, and obj(true)
          // buffers a present object so FindProductById can rewind within it.
          0 -> _findProductById = FindProductById.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no !! here, so both a missing key and a JSON null give findProductById = null.
      return FetchProductByIdQuery.Data(
        findProductById = _findProductById
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchProductByIdQuery.Data) {
      writer.name("findProductById")
      // A null product is written back as JSON null by the nullable wrapper.
      FindProductById.obj(true).nullable().toJson(writer, customScalarAdapters, value.findProductById)
    }
  }

  object FindProductById : Adapter<FetchProductByIdQuery.FindProductById> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchProductByIdQuery.FindProductById {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type name must be present, or reading stops with an IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }
      // After this rewind, ProductFragment reads the product object from its first field, whatever
      // the typename is.
      reader.rewind()
      val productFragment = ProductFragmentImpl_ResponseAdapter.ProductFragment.fromJson(reader, customScalarAdapters)
      return FetchProductByIdQuery.FindProductById(
        __typename = __typename,
        productFragment = productFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchProductByIdQuery.FindProductById) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename directly in the same JSON object.
      ProductFragmentImpl_ResponseAdapter.ProductFragment.toJson(writer, customScalarAdapters, value.productFragment)
    }
  }
}
