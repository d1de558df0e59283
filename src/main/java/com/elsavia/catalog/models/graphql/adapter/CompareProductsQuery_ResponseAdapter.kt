/*
 * Converts the compare-products query response into CompareProductsQuery.Data and back. Data reads
 * compareProducts as a list, and obj(true) buffers each element. CompareProduct scans each element
 * for __typename, rewinds, and reads it again through
 * ProductComparisonFragmentImpl_ResponseAdapter. Writing follows the same path: the list, then for
 * each element __typename followed by the fragment's own fields.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.CompareProductsQuery
import com.elsavia.catalog.models.graphql.fragment.ProductComparisonFragmentImpl_ResponseAdapter

object CompareProductsQuery_ResponseAdapter {
  object Data : Adapter<CompareProductsQuery.Data> {
    val RESPONSE_NAMES = listOf("compareProducts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompareProductsQuery.Data {
      var __compareProducts: List<CompareProductsQuery.CompareProduct>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each list element is buffered separately, and an empty array produces an empty list
          // with no call to the element adapter.
          0 -> __compareProducts = CompareProduct.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return CompareProductsQuery.Data(
        compareProducts = __compareProducts!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompareProductsQuery.Data) {
      writer.name("compareProducts")
      CompareProduct.obj(true).list().toJson(writer, customScalarAdapters, value.compareProducts)
    }
  }

  object CompareProduct : Adapter<CompareProductsQuery.CompareProduct> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompareProductsQuery.CompareProduct {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Every element must carry __typename, and without it the check throws an
      // IllegalStateException with the message below.
      check(__typename != null) {
        "__typename was not found"
      }
      // Without the rewind, the fragment adapter would start at the end of the object and find no
      // fields.
      reader.rewind()
      val productComparisonFragment = ProductComparisonFragmentImpl_ResponseAdapter.ProductComparisonFragment.fromJson(reader, customScalarAdapters)
      return CompareProductsQuery.CompareProduct(
        __typename = __typename!!,
        productComparisonFragment = productComparisonFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompareProductsQuery.CompareProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the element object that obj(true) opened, so no field name
      // is written before them.
      ProductComparisonFragmentImpl_ResponseAdapter.ProductComparisonFragment.toJson(writer, customScalarAdapters, value.productComparisonFragment)
    }
  }
}
