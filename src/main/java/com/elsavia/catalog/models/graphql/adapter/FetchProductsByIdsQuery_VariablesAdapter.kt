/*
 * Writes the optional productIds variable of FetchProductsByIdsQuery as a JSON array of strings,
 * or leaves it out of the variables object when it is Optional.Absent. fromJson throws
 * IllegalStateException because these variables are only written.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import com.elsavia.catalog.models.graphql.FetchProductsByIdsQuery

object FetchProductsByIdsQuery_VariablesAdapter : Adapter<FetchProductsByIdsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchProductsByIdsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FetchProductsByIdsQuery,
  ) {
    // When the value is Absent, both the name and the value are skipped, so the server sees the
    // variable as not provided rather than as an explicit null.
    if (value.productIds is Optional.Present) {
      writer.name("productIds")
      // The chain unwraps Optional.Present, writes null for a null list, and otherwise writes an
      // array; for example, Present(listOf("a", "b")) gives ["a","b"].
      StringAdapter.list().nullable().optional().toJson(writer, customScalarAdapters, value.productIds)
    }
  }
}
