/*
 * Writes FetchProductByIdQuery's one variable, productId, as a JSON string; fromJson always throws
 * IllegalStateException, so the adapter serves only the outgoing request.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.FetchProductByIdQuery

object FetchProductByIdQuery_VariablesAdapter : Adapter<FetchProductByIdQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchProductByIdQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FetchProductByIdQuery,
  ) {
    // StringAdapter accepts only a non-null String, so productId is always written as a string
    // value and never as null.
    writer.name("productId")
    StringAdapter.toJson(writer, customScalarAdapters, value.productId)
  }
}
