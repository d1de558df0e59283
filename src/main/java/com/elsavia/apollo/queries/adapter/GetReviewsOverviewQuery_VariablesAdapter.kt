/*
 * Serializes the one variable of GetReviewsOverviewQuery, productId, as a JSON string under that
 * key.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.GetReviewsOverviewQuery

object GetReviewsOverviewQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: GetReviewsOverviewQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Key before value, since JsonWriter binds each value to the last name written.
    writer.name("productId")
    StringAdapter.toJson(writer, customScalarAdapters, value.productId)
  }
}
