/*
 * Writes CompareProductsQuery's offerIds variable as a JSON array of non-null strings, in the
 * list's order.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.elsavia.catalog.models.graphql.CompareProductsQuery

object CompareProductsQuery_VariablesAdapter : Adapter<CompareProductsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompareProductsQuery {
    // Decoding is unsupported for variables and throws on any call.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CompareProductsQuery,
  ) {
    writer.name("offerIds")
    // list() opens and closes the array and runs StringAdapter on each id; an empty list writes
    // [].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.offerIds)
  }
}
