/*
 * Writes SearchCategoryBySlugQuery's slug variable as one JSON string entry.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.SearchCategoryBySlugQuery

public object SearchCategoryBySlugQuery_VariablesAdapter {
  @Suppress("UNUSED_PARAMETER")
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: SearchCategoryBySlugQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The key must precede the value, and it is the name the server uses to bind the slug.
    writer.name("slug")
    StringAdapter.toJson(writer, customScalarAdapters, value.slug)
  }
}
