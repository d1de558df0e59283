/*
 * Writes the merchantSaleId variable of FetchPurchaseThreadsQuery as a JSON string; fromJson
 * always throws IllegalStateException, so the adapter cannot parse variables.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.FetchPurchaseThreadsQuery

object FetchPurchaseThreadsQuery_VariablesAdapter : Adapter<FetchPurchaseThreadsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchPurchaseThreadsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FetchPurchaseThreadsQuery,
  ) {
    // The value is non-null String, so the key is always present; it lands inside the object the
    // caller has already opened.
    writer.name("merchantSaleId")
    StringAdapter.toJson(writer, customScalarAdapters, value.merchantSaleId)
  }
}
