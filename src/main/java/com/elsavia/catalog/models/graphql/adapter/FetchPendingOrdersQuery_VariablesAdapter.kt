/*
 * Writes the page and pageSize variables of FetchPendingOrdersQuery as JSON numbers through
 * IntAdapter; fromJson throws IllegalStateException, so variables are never read back.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.FetchPendingOrdersQuery

object FetchPendingOrdersQuery_VariablesAdapter : Adapter<FetchPendingOrdersQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchPendingOrdersQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FetchPendingOrdersQuery,
  ) {
    // Each key must match the operation's variable name exactly. For example, page 2 with pageSize
    // 20 adds "page":2,"pageSize":20 to the object the caller opened.
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, value.page)

    writer.name("pageSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
  }
}
