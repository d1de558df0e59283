/*
 * Maps the JSON of GetPendingPurchasesOverviewQuery to its Kotlin models and back across three
 * levels. Data reads getPendingOrdersOverview, GetPendingOrdersOverview reads its purchases array,
 * and Purchase turns each array element into a model. Purchase reads __typename, rewinds, and
 * passes the same element to the pending purchase fragment adapter. Only the elements of purchases
 * need buffering; the overview object itself is read in a single pass.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.GetPendingPurchasesOverviewQuery
import com.elsavia.data.models.graphql.fragment.PendingPurchaseFragmentImpl_ResponseAdapter

object GetPendingPurchasesOverviewQuery_ResponseAdapter {

  object Purchase : Adapter<GetPendingPurchasesOverviewQuery.Purchase> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPendingPurchasesOverviewQuery.Purchase {
      var __typename: String? = null
      // Stops once selectName returns anything but 0, meaning this purchase has no more wanted
      // names.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // The rewind before this call lets the fragment adapter start at the top of the element. It
      // depends on the buffering that GetPendingOrdersOverview requests with obj(true).
      val fragment = PendingPurchaseFragmentImpl_ResponseAdapter.PendingPurchaseFragment.fromJson(reader, customScalarAdapters)
      // If __typename never appeared, missingField throws and the whole response fails to parse.
      return GetPendingPurchasesOverviewQuery.Purchase(
        __typename = __typename ?: missingField(reader, "__typename"),
        pendingPurchaseFragment = fragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPendingPurchasesOverviewQuery.Purchase) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields go into the same object as __typename, since nothing here opens a new
      // one.
      PendingPurchaseFragmentImpl_ResponseAdapter.PendingPurchaseFragment.toJson(writer, customScalarAdapters, value.pendingPurchaseFragment)
    }
  }

  object GetPendingOrdersOverview : Adapter<GetPendingPurchasesOverviewQuery.GetPendingOrdersOverview> {
    val RESPONSE_NAMES: List<String> = listOf("purchases")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPendingPurchasesOverviewQuery.GetPendingOrdersOverview {
      var _purchases: List<GetPendingPurchasesOverviewQuery.Purchase>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each purchase so its rewind works; an empty array gives an empty
          // list.
          0 -> _purchases = Purchase.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPendingPurchasesOverviewQuery.GetPendingOrdersOverview(
        purchases = _purchases ?: missingField(reader, "purchases")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPendingPurchasesOverviewQuery.GetPendingOrdersOverview) {
      writer.name("purchases")
      Purchase.obj(true).list().toJson(writer, customScalarAdapters, value.purchases)
    }
  }

  object Data : Adapter<GetPendingPurchasesOverviewQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getPendingOrdersOverview")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPendingPurchasesOverviewQuery.Data {
      var _getPendingOrdersOverview: GetPendingPurchasesOverviewQuery.GetPendingOrdersOverview? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() without buffering is enough here, because GetPendingOrdersOverview never
          // rewinds.
          0 -> _getPendingOrdersOverview = GetPendingOrdersOverview.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPendingPurchasesOverviewQuery.Data(
        getPendingOrdersOverview = _getPendingOrdersOverview ?: missingField(reader, "getPendingOrdersOverview")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPendingPurchasesOverviewQuery.Data) {
      writer.name("getPendingOrdersOverview")
      // Writes the overview as a nested object under its key; GetPendingOrdersOverview.toJson
      // writes the purchases array inside it.
      GetPendingOrdersOverview.obj().toJson(writer, customScalarAdapters, value.getPendingOrdersOverview)
    }
  }
}
