/*
 * Converts the JSON response of the purchase-threads query into FetchPurchaseThreadsQuery.Data and
 * back. Data reads the single "getThreadsById" array and passes each element to GetThreadsById.
 * The obj() wrapper handles each element's object and list() handles the array. Each fromJson
 * fills locals as keys arrive, in any order, builds the model at the end, and toJson writes fields
 * back in a fixed order.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.FetchPurchaseThreadsQuery

object FetchPurchaseThreadsQuery_ResponseAdapter {
  object Data: Adapter<FetchPurchaseThreadsQuery.Data> {
    /**
     * A name's position in this list is its branch number in fromJson, so adding or reordering a
     * name means renumbering the when branches.
     */
    val RESPONSE_NAMES = listOf("getThreadsById")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchPurchaseThreadsQuery.Data {
      var _getThreadsById: List<FetchPurchaseThreadsQuery.GetThreadsById>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If the key appears twice, the later array replaces the earlier one.
          0 -> _getThreadsById = GetThreadsById.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The field is required: if "getThreadsById" never appeared, the !! throws a
      // NullPointerException instead of returning partial data.
      return FetchPurchaseThreadsQuery.Data(
        getThreadsById = _getThreadsById!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FetchPurchaseThreadsQuery.Data
    ) {
      writer.name("getThreadsById")
      GetThreadsById.obj().list().toJson(writer, customScalarAdapters, value.getThreadsById)
    }
  }

  object GetThreadsById: Adapter<FetchPurchaseThreadsQuery.GetThreadsById> {
    val RESPONSE_NAMES = listOf("externalSaleId", "threadId", "userHasAnswer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchPurchaseThreadsQuery.GetThreadsById {
      var _externalSaleId: String? = null
      var _threadId: String? = null
      var _userHasAnswer: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _externalSaleId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _threadId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _userHasAnswer = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three fields are required; a missing key leaves its local null and the matching !!
      // throws.
      return FetchPurchaseThreadsQuery.GetThreadsById(
        externalSaleId = _externalSaleId!!,
        threadId = _threadId!!,
        userHasAnswer = _userHasAnswer!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FetchPurchaseThreadsQuery.GetThreadsById
    ) {
      // Fields are written in RESPONSE_NAMES order.
      writer.name("externalSaleId")
      StringAdapter.toJson(writer, customScalarAdapters, value.externalSaleId)
      writer.name("threadId")
      StringAdapter.toJson(writer, customScalarAdapters, value.threadId)
      writer.name("userHasAnswer")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.userHasAnswer)
    }
  }
}
