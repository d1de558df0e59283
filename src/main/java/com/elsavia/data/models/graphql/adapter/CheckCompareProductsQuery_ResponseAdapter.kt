/*
 * Converts the checkCompareProducts query response between JSON and Kotlin objects through two
 * nested adapters. Data finds the top-level field and passes its object to CheckCompareProducts.
 * CheckCompareProducts takes __typename, then rewinds so the comparable products fragment adapter
 * can read that same object from its start. Serialization mirrors this: Data names the field, and
 * the inner adapter writes __typename followed by the fragment's fields into one object.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.CheckCompareProductsQuery
import com.elsavia.data.models.graphql.fragment.ComparableProductsImpl_ResponseAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object CheckCompareProductsQuery_ResponseAdapter {

  object Data : Adapter<CheckCompareProductsQuery.Data> {
    /**
     * The index of a name here is what selectName reports, so 0 means checkCompareProducts.
     */
    val RESPONSE_NAMES: List<String> = listOf("checkCompareProducts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckCompareProductsQuery.Data {
      var _checkCompareProducts: CheckCompareProductsQuery.CheckCompareProducts? = null
      while (true) {
        // The loop stops as soon as selectName gives anything but 0. A missing field leaves the
        // variable null, and missingField then throws rather than returning an incomplete Data.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true argument buffers the nested object so that reader.rewind() inside
          // CheckCompareProducts.fromJson can replay it for the fragment.
          0 -> _checkCompareProducts = CheckCompareProducts.obj(true).fromJson(reader,
              customScalarAdapters) as CheckCompareProductsQuery.CheckCompareProducts
          else -> break
        }
      }
      return CheckCompareProductsQuery.Data(
          checkCompareProducts = _checkCompareProducts ?: missingField(reader,
          "checkCompareProducts")
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CheckCompareProductsQuery.Data
    ) {
      writer.name("checkCompareProducts")
      CheckCompareProducts.obj(true).toJson(writer, customScalarAdapters,
          value.checkCompareProducts)
    }
  }

  object CheckCompareProducts : Adapter<CheckCompareProductsQuery.CheckCompareProducts> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckCompareProductsQuery.CheckCompareProducts {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from the start
      reader.rewind()
      // The fragment adapter receives the reader positioned at the object's start, so it sees
      // every key, including those this loop did not select.
      val _comparableProducts =
          ComparableProductsImpl_ResponseAdapter.ComparableProducts.fromJson(reader,
          customScalarAdapters)
      // The __typename check runs after the fragment has parsed, so a missing __typename only
      // surfaces here, as the exception thrown by missingField.
      return CheckCompareProductsQuery.CheckCompareProducts(
          __typename = __typename ?: missingField(reader, "__typename"),
          comparableProducts = _comparableProducts
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CheckCompareProductsQuery.CheckCompareProducts
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields without a name of its own, sharing the object that
      // obj(true) opened in Data.toJson.
      ComparableProductsImpl_ResponseAdapter.ComparableProducts.toJson(writer, customScalarAdapters,
          value.comparableProducts)
    }
  }
}
