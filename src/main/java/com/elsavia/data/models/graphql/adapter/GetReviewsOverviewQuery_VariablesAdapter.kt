/*
 * Writes the variables of GetReviewsOverviewQuery into the JSON request; there is one variable,
 * productId.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.GetReviewsOverviewQuery

public object GetReviewsOverviewQuery_VariablesAdapter {
  @Suppress("UNUSED_PARAMETER")
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: GetReviewsOverviewQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The name must be written before its value.
    writer.name("productId")
    // The product id goes out as a JSON string; withDefaultValues is not read.
    StringAdapter.toJson(writer, customScalarAdapters, value.productId)
  }
}
