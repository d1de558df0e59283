/*
 * Writes CheckMkpRatingsQuery's purchaseIds variable into the request JSON as an array of strings,
 * keeping the list's order.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.elsavia.catalog.models.graphql.CheckMkpRatingsQuery

object CheckMkpRatingsQuery_VariablesAdapter : Adapter<CheckMkpRatingsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckMkpRatingsQuery {
    // Only serialization is supported; reading variables throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CheckMkpRatingsQuery,
  ) {
    writer.name("purchaseIds")
    // An empty list still writes the key with [], so the field is always sent.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.purchaseIds)
  }
}
