/*
 * Writes the query's one variable as the JSON name inputEstimation, followed by the object that
 * InputEstimation_InputAdapter builds from value.inputEstimation, with obj() adding the begin and
 * end of that object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetBuyBackEstimationQuery
import com.elsavia.apollo.queries.type.adapter.InputEstimation_InputAdapter

public object GetBuyBackEstimationQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: GetBuyBackEstimationQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
      writer.name("inputEstimation")
      InputEstimation_InputAdapter.obj().toJson(writer, customScalarAdapters, value.inputEstimation)
  }
}
