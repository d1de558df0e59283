/*
 * Parses and writes the response of FetchProductsSumariesByIdsQuery, where each product under
 * findProductsByIds carries only the summary fragment. Data decodes the array through
 * FindProductsById. That adapter must find __typename first, then rewinds the buffered element so
 * ProductSummaryFragment can read it from the start. Serialising goes the same way: the field
 * name, then each element as __typename followed by the summary fragment's fields.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.FetchProductsSumariesByIdsQuery

object FetchProductsSumariesByIdsQuery_ResponseAdapter {

  // Type adapter for Data
  object Data : com.apollographql.apollo3.api.Adapter<FetchProductsSumariesByIdsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("findProductsByIds")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): FetchProductsSumariesByIdsQuery.Data {
      // Left null if the key never appears; the loop ends as soon as selectName stops returning
      // index 0.
      var findProductsByIds: List<FetchProductsSumariesByIdsQuery.FindProductsById?>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering through obj(true) is what makes the later rewind() possible; both null
          // elements and a null array are accepted.
          0 -> findProductsByIds = FindProductsById.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return FetchProductsSumariesByIdsQuery.Data(
        findProductsByIds = findProductsByIds
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: FetchProductsSumariesByIdsQuery.Data) {
      writer.name("findProductsByIds")
      FindProductsById.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.findProductsByIds)
    }
  }

  // Type adapter for FindProductsById
  object FindProductsById : com.apollographql.apollo3.api.Adapter<FetchProductsSumariesByIdsQuery.FindProductsById> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): FetchProductsSumariesByIdsQuery.FindProductsById {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Throws IllegalStateException when the element lacks __typename, because the constructor
      // below needs a non-null value.
      check(__typename != null) {
        "__typename was not found"
      }

      // The summary fragment parses from the element's first field, so the position consumed while
      // scanning for __typename is undone here.
      reader.rewind()
      val productSummaryFragment = com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragmentImpl_ResponseAdapter.ProductSummaryFragment.fromJson(reader, customScalarAdapters)

      return FetchProductsSumariesByIdsQuery.FindProductsById(
        __typename = __typename,
        productSummaryFragment = productSummaryFragment
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: FetchProductsSumariesByIdsQuery.FindProductsById) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Appends the summary fragment's fields to the element object the caller has opened.
      com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragmentImpl_ResponseAdapter.ProductSummaryFragment.toJson(writer, customScalarAdapters, value.productSummaryFragment)
    }
  }
}
