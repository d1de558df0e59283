/*
 * Writes FetchPromiseQuery's input variable by delegating its fields to InputPromise_InputAdapter
 * inside a nested JSON object; fromJson throws IllegalStateException because variables only flow
 * outward.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.FetchPromiseQuery
import com.elsavia.catalog.models.graphql.type.adapter.InputPromise_InputAdapter

object FetchPromiseQuery_VariablesAdapter : Adapter<FetchPromiseQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchPromiseQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FetchPromiseQuery,
  ) {
    writer.name("input")
    // obj() wraps the input adapter so that its fields are enclosed in their own braces under
    // "input", nested inside the variables object the caller opened.
    InputPromise_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
