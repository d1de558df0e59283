/*
 * Converts the JSON response of the compare-products check query into
 * CheckCompareProductsQuery.Data and back. Data reads the one top-level field and passes its
 * object to CheckCompareProducts. CheckCompareProducts first scans that object for __typename,
 * then rewinds and lets ComparableProductsImpl_ResponseAdapter read the same object as a fragment.
 * The object is wrapped with obj(true) so that it is buffered, which the rewind step needs.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.CheckCompareProductsQuery
import com.elsavia.catalog.models.graphql.fragment.ComparableProductsImpl_ResponseAdapter

object CheckCompareProductsQuery_ResponseAdapter {
  object Data : Adapter<CheckCompareProductsQuery.Data> {
    val RESPONSE_NAMES = listOf("checkCompareProducts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckCompareProductsQuery.Data {
      var __checkCompareProducts: CheckCompareProductsQuery.CheckCompareProducts? = null
      // selectName gives the index of the next matching name in RESPONSE_NAMES, and any other
      // result ends the loop, so key order in the JSON does not matter.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __checkCompareProducts = CheckCompareProducts.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If checkCompareProducts never appeared, the !! throws a NullPointerException instead of
      // building Data with a missing value.
      return CheckCompareProductsQuery.Data(
        checkCompareProducts = __checkCompareProducts!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckCompareProductsQuery.Data) {
      writer.name("checkCompareProducts")
      CheckCompareProducts.obj(true).toJson(writer, customScalarAdapters, value.checkCompareProducts)
    }
  }

  object CheckCompareProducts : Adapter<CheckCompareProductsQuery.CheckCompareProducts> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckCompareProductsQuery.CheckCompareProducts {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing __typename fails here with an IllegalStateException carrying the message below.
      check(__typename != null) {
        "__typename was not found"
      }
      // Rewinding goes back to the start of the buffered object, so the fragment adapter sees
      // every field, including those this loop skipped.
      reader.rewind()
      val comparableProducts = ComparableProductsImpl_ResponseAdapter.ComparableProducts.fromJson(reader, customScalarAdapters)
      return CheckCompareProductsQuery.CheckCompareProducts(
        __typename = __typename!!,
        comparableProducts = comparableProducts
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckCompareProductsQuery.CheckCompareProducts) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same open object right after __typename, with no
      // nested name.
      ComparableProductsImpl_ResponseAdapter.ComparableProducts.toJson(writer, customScalarAdapters, value.comparableProducts)
    }
  }
}
