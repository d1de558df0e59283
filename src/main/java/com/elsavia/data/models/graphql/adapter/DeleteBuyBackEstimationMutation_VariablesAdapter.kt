/*
 * Writes the variables of DeleteBuyBackEstimationMutation into the JSON request; there is one
 * variable, estimationId.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.DeleteBuyBackEstimationMutation

public object DeleteBuyBackEstimationMutation_VariablesAdapter {
  @Suppress("UNUSED_PARAMETER")
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: DeleteBuyBackEstimationMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The name must be written before its value.
    writer.name("estimationId")
    // The estimation id goes out as a JSON string; withDefaultValues is not read.
    StringAdapter.toJson(writer, customScalarAdapters, value.estimationId)
  }
}
