/*
 * Converts the FetchPendingOrdersQuery response between JSON and its Kotlin model. Data reads the
 * findPendingOrders array and buffers each element. FindPendingOrder can then read __typename,
 * rewind, and pass the same object to the shared PurchaseFragment adapter, which fills
 * purchaseFragment. Writing emits __typename followed by the fragment's fields, in one object for
 * each order.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.FetchPendingOrdersQuery
import com.elsavia.catalog.models.graphql.fragment.PurchaseFragmentImpl_ResponseAdapter

object FetchPendingOrdersQuery_ResponseAdapter {
  object Data : Adapter<FetchPendingOrdersQuery.Data> {
    val RESPONSE_NAMES = listOf("findPendingOrders")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchPendingOrdersQuery.Data {
      var _findPendingOrders: List<FetchPendingOrdersQuery.FindPendingOrder>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each order, which is what makes the rewind in FindPendingOrder
          // possible.
          0 -> _findPendingOrders = FindPendingOrder.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing findPendingOrders key leaves null here, so !! throws, while an empty array
      // yields an empty list.
      return FetchPendingOrdersQuery.Data(
        findPendingOrders = _findPendingOrders!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchPendingOrdersQuery.Data) {
      writer.name("findPendingOrders")
      FindPendingOrder.obj(true).list().toJson(writer, customScalarAdapters, value.findPendingOrders)
    }
  }

  object FindPendingOrder : Adapter<FetchPendingOrdersQuery.FindPendingOrder> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchPendingOrdersQuery.FindPendingOrder {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An order without __typename stops with an IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }
      // Returns to the first field so that PurchaseFragment reads the whole order; unlike an
      // inline fragment, it is read for every typename, with no type test.
      reader.rewind()
      val purchaseFragment = PurchaseFragmentImpl_ResponseAdapter.PurchaseFragment.fromJson(reader, customScalarAdapters)
      return FetchPendingOrdersQuery.FindPendingOrder(
        __typename = __typename,
        purchaseFragment = purchaseFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchPendingOrdersQuery.FindPendingOrder) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename, not under a
      // key of their own.
      PurchaseFragmentImpl_ResponseAdapter.PurchaseFragment.toJson(writer, customScalarAdapters, value.purchaseFragment)
    }
  }
}
