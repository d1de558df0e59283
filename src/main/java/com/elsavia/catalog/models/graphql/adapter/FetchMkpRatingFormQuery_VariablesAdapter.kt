/*
 * Turns a FetchMkpRatingFormQuery's variables into request JSON by writing its purchaseId as a
 * string; fromJson throws IllegalStateException, so this adapter only writes.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.FetchMkpRatingFormQuery

object FetchMkpRatingFormQuery_VariablesAdapter : Adapter<FetchMkpRatingFormQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchMkpRatingFormQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FetchMkpRatingFormQuery,
  ) {
    // There is no beginObject here, so the caller must already have opened the variables object
    // that this name/value pair goes into.
    writer.name("purchaseId")
    StringAdapter.toJson(writer, customScalarAdapters, value.purchaseId)
  }
}
