/*
 * Serializes the keyword variable of GetSuggestsQuery as a single JSON string entry.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.GetSuggestsQuery

public object GetSuggestsQuery_VariablesAdapter {
  @Suppress("UNUSED_PARAMETER")
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: GetSuggestsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The keyword is written as given, so an empty keyword still produces keyword: "" rather than
    // omitting the key.
    writer.name("keyword")
    StringAdapter.toJson(writer, customScalarAdapters, value.keyword)
  }
}
