/*
 * Writes the reviews query's only variable, reviewFilter, as a name followed by an object from the
 * filter's input adapter.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.GetReviewsQuery
import com.elsavia.data.models.graphql.type.adapter.ReviewFilter_InputAdapter

@Suppress("all")
public object GetReviewsQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: GetReviewsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Only a name-value pair is written, so the caller must already have opened the enclosing
    // variables object.
    writer.name("reviewFilter")
    ReviewFilter_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.reviewFilter)
  }
}
