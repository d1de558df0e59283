/*
 * Writes the only variable of DeleteBuyBackEstimationMutation as the JSON entry estimationId
 * holding a string.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.DeleteBuyBackEstimationMutation

object DeleteBuyBackEstimationMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: DeleteBuyBackEstimationMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The key is emitted first, since JsonWriter binds each value to the name written just before
    // it.
    writer.name("estimationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.estimationId)
  }
}
