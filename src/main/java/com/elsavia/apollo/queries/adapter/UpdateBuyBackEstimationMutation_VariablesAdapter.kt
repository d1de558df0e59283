/*
 * Writes the variables of UpdateBuyBackEstimationMutation as JSON; the mutation has one, the
 * inputUpdateEstimation input object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.UpdateBuyBackEstimationMutation
import com.elsavia.apollo.queries.type.adapter.InputUpdateEstimation_InputAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "LocalVariableType", "UNCHECKED_CAST")
object UpdateBuyBackEstimationMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: UpdateBuyBackEstimationMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Writing a bare name requires an open JSON object around this call; obj() then adds the
    // braces of the input object itself.
    writer.name("inputUpdateEstimation")
    InputUpdateEstimation_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.inputUpdateEstimation)
  }
}
