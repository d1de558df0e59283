/*
 * Converts the JSON response of FetchProductsByIdsQuery into its Kotlin data classes and back.
 * Data reads the findProductsByIds array and hands each element to FindProductsById.
 * FindProductsById pulls out __typename, rewinds the buffered element and lets the product
 * fragment adapter read the same fields again. Writing follows the same path in reverse, with the
 * fragment adding its fields to the element object.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.FetchProductsByIdsQuery

object FetchProductsByIdsQuery_ResponseAdapter {

  // Type adapter for Data
  object Data : com.apollographql.apollo3.api.Adapter<FetchProductsByIdsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("findProductsByIds")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): FetchProductsByIdsQuery.Data {
      // Stays null when the response has no findProductsByIds key, so the list itself is optional
      // as well as each element.
      var findProductsByIds: List<FetchProductsByIdsQuery.FindProductsById?>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers every element so FindProductsById can rewind it; nullable() inside
          // list() allows null entries, and the outer nullable() allows a null array.
          0 -> findProductsByIds = FindProductsById.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return FetchProductsByIdsQuery.Data(
        findProductsByIds = findProductsByIds
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: FetchProductsByIdsQuery.Data) {
      writer.name("findProductsByIds")
      FindProductsById.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.findProductsByIds)
    }
  }

  // Type adapter for FindProductsById
  object FindProductsById : com.apollographql.apollo3.api.Adapter<FetchProductsByIdsQuery.FindProductsById> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): FetchProductsByIdsQuery.FindProductsById {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing __typename stops parsing with IllegalStateException instead of building a
      // partial element.
      check(__typename != null) {
        "__typename was not found"
      }

      // Returns to the start of the buffered element, because the loop above has already consumed
      // it; without this the fragment adapter would see no fields.
      reader.rewind()
      val productFragment = com.elsavia.catalog.models.graphql.fragment.ProductFragmentImpl_ResponseAdapter.ProductFragment.fromJson(reader, customScalarAdapters)

      return FetchProductsByIdsQuery.FindProductsById(
        __typename = __typename,
        productFragment = productFragment
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: FetchProductsByIdsQuery.FindProductsById) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its own fields into the same open object, right after __typename.
      com.elsavia.catalog.models.graphql.fragment.ProductFragmentImpl_ResponseAdapter.ProductFragment.toJson(writer, customScalarAdapters, value.productFragment)
    }
  }
}
