/*
 * Writes FetchThreadSubjectsQuery's orderStatusCode variable as a JSON number through IntAdapter;
 * fromJson throws IllegalStateException, so variables are never read.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.FetchThreadSubjectsQuery

object FetchThreadSubjectsQuery_VariablesAdapter : Adapter<FetchThreadSubjectsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchThreadSubjectsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FetchThreadSubjectsQuery,
  ) {
    // orderStatusCode is a non-null Int and is always written. For example, code 3 adds
    // "orderStatusCode":3 inside the object opened by the caller.
    writer.name("orderStatusCode")
    IntAdapter.toJson(writer, customScalarAdapters, value.orderStatusCode)
  }
}
