/*
 * Writes the page, pageSize and year variables of FetchUserPurchasesQuery as JSON numbers through
 * IntAdapter; fromJson throws IllegalStateException, so the adapter only writes.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.FetchUserPurchasesQuery

object FetchUserPurchasesQuery_VariablesAdapter : Adapter<FetchUserPurchasesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchUserPurchasesQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FetchUserPurchasesQuery,
  ) {
    // All three pairs are unconditional and go into the object the caller opened.
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, value.page)

    writer.name("pageSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)

    // For example, page 1, pageSize 10 and year 2023 produce "page":1,"pageSize":10,"year":2023.
    writer.name("year")
    IntAdapter.toJson(writer, customScalarAdapters, value.year)
  }
}
