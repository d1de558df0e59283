/*
 * Writes the reviews query's one variable, reviewFilter, as a named value whose content comes from
 * ReviewFilter_InputAdapter. The obj() wrapper supplies that value's braces, and no outer braces
 * are written here.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetReviewsQuery
import com.elsavia.apollo.queries.type.adapter.ReviewFilter_InputAdapter

object GetReviewsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetReviewsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("reviewFilter")
    ReviewFilter_InputAdapter.obj().toJson(writer, customScalarAdapters, value.reviewFilter)
  }
}
