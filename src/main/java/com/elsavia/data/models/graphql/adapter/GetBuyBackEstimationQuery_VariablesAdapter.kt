/*
 * Writes the variables of GetBuyBackEstimationQuery: one inputEstimation entry whose value
 * InputEstimation_InputAdapter builds from value.inputEstimation.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.GetBuyBackEstimationQuery
import com.elsavia.data.models.graphql.type.adapter.InputEstimation_InputAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "PrivatePropertyName", "ClassName", "RedundantSuspendModifier", "FunctionName", "DEPRECATION")
object GetBuyBackEstimationQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetBuyBackEstimationQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // As in FindSiteByGeoQuery_VariablesAdapter, only a name and a value are written, so the
    // caller must already have opened the surrounding JSON object; obj() adds the braces for the
    // estimation's fields.
    writer.name("inputEstimation")
    InputEstimation_InputAdapter.obj().toJson(writer, customScalarAdapters, value.inputEstimation)
  }
}
