/*
 * Writes the two string variables of FetchThreadDetailsQuery, merchantSaleId and threadId, into
 * the request's variables object; fromJson throws IllegalStateException because the adapter only
 * writes.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.FetchThreadDetailsQuery

object FetchThreadDetailsQuery_VariablesAdapter : Adapter<FetchThreadDetailsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchThreadDetailsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FetchThreadDetailsQuery,
  ) {
    // The pairs are written in this order, merchantSaleId then threadId, for example
    // "merchantSaleId":"m1","threadId":"t1"; both are required strings and neither is ever
    // skipped.
    writer.name("merchantSaleId")
    StringAdapter.toJson(writer, customScalarAdapters, value.merchantSaleId)

    writer.name("threadId")
    StringAdapter.toJson(writer, customScalarAdapters, value.threadId)
  }
}
