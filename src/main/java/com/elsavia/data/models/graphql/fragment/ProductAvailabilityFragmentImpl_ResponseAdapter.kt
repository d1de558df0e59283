/*
 * Converts a ProductAvailabilityFragment between JSON and its Kotlin model. The outer adapter
 * requires canSubscribeRestockAlert and allows stock to be null or absent. A non-null stock object
 * is buffered and passed to the Stock adapter, which reads __typename, rewinds to the start of the
 * object and lets the ProductStockAvailabilityFragment adapter parse the same fields. Writing uses
 * the same order and places the stock fragment's fields beside __typename.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ProductAvailabilityFragmentImpl_ResponseAdapter {
  object ProductAvailabilityFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.ProductAvailabilityFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ProductAvailabilityFragment {
      var _canSubscribeRestockAlert: Boolean? = null
      var _stock: com.elsavia.data.models.graphql.fragment.ProductAvailabilityFragment.Stock? = null
      loop@ while (true) {
        // The returned index maps into RESPONSE_NAMES: 0 is the alert flag and 1 is stock; any
        // other result stops reading.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _canSubscribeRestockAlert =
              BooleanAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into a null stock, and obj(true) buffers a present object
          // so that the Stock adapter can rewind it.
          1 -> _stock = Stock.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only the flag is required. A response containing just canSubscribeRestockAlert: true
      // yields stock = null.
      if (_canSubscribeRestockAlert == null) throw missingField(reader,
          "canSubscribeRestockAlert")
      return com.elsavia.data.models.graphql.fragment.ProductAvailabilityFragment(
        canSubscribeRestockAlert = _canSubscribeRestockAlert,
        stock = _stock
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.ProductAvailabilityFragment
    ) {
      writer.name("canSubscribeRestockAlert")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canSubscribeRestockAlert)
      writer.name("stock")
      // A null stock is written as JSON null rather than being omitted.
      Stock.obj(true).nullable().toJson(writer, customScalarAdapters, value.stock)
    }

    /**
     * selectName's result indexes into this list, so its order must match the branches above.
     */
    val RESPONSE_NAMES: List<String> = listOf("canSubscribeRestockAlert", "stock")
  }

  object Stock :
      Adapter<com.elsavia.data.models.graphql.fragment.ProductAvailabilityFragment.Stock> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ProductAvailabilityFragment.Stock {
      var _typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Rewinding returns to the start of the stock object so the nested adapter reads all of its
      // fields, including ones skipped while looking for __typename.
      reader.rewind()
      val productStockAvailabilityFragment =
          ProductStockAvailabilityFragmentImpl_ResponseAdapter.ProductStockAvailabilityFragment.fromJson(reader,
          customScalarAdapters)

      // This check runs after the nested read, so a missing __typename surfaces only after the
      // stock fragment has parsed.
      _typename ?: throw missingField(reader, "__typename")

      return com.elsavia.data.models.graphql.fragment.ProductAvailabilityFragment.Stock(
        __typename = _typename,
        productStockAvailabilityFragment = productStockAvailabilityFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.ProductAvailabilityFragment.Stock
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object as __typename, with no name of their own,
      // mirroring fromJson.
      ProductStockAvailabilityFragmentImpl_ResponseAdapter.ProductStockAvailabilityFragment.toJson(writer,
          customScalarAdapters, value.productStockAvailabilityFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
