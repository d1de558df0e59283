/*
 * Serializes the search query's variables into JSON and only works in that direction, because
 * reading throws at once. Each variable is optional and is written only when it is present.
 */
@file:Suppress(
  "UNUSED_PARAMETER",
  "UNUSED_VARIABLE",
  "CAST_NEVER_SUCCEEDS",
  "REDUNDANT_PROJECTION",
  "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  "RedundantVisibilityModifier"
)

package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.elsavia.catalog.models.graphql.SearchProductsQuery
import com.elsavia.catalog.models.graphql.type.adapter.SearchProductsFilter_InputAdapter
import com.elsavia.catalog.models.graphql.type.adapter.SearchRangeFilter_InputAdapter

object SearchProductsQuery_VariablesAdapter: Adapter<SearchProductsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchProductsQuery {
    // This always throws, so this adapter can never be used to parse a response.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchProductsQuery
  ) {
    // An Absent range leaves the "range" key out entirely, while Present(null) still enters this
    // branch and writes an explicit JSON null through the nullable() layer.
    if (value.range is Optional.Present) {
      writer.name("range")
      SearchRangeFilter_InputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.range)
    }
    // This follows the same rule as range; when both are absent nothing is written, and the object
    // the caller opened stays empty.
    if (value.searchProductsFilter is Optional.Present) {
      writer.name("searchProductsFilter")
      SearchProductsFilter_InputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.searchProductsFilter)
    }
  }
}
