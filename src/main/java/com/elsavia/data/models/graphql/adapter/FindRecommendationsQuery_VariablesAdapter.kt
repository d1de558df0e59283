/*
 * Writes the single recommendationInput variable of FindRecommendationsQuery into the variables
 * object that the caller has opened.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.FindRecommendationsQuery
import com.elsavia.data.models.graphql.type.adapter.RecommendationInput_InputAdapter

// @formatter:off
@Suppress(
    "NAME_SHADOWING",
    "UNUSED_ANONYMOUS_PARAMETER",
    "UNUSED_PARAMETER",
    "LocalVariableName",
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "RemoveRedundantQualifierName",
    "UnusedImport",
    "Unused"
)
internal object FindRecommendationsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: FindRecommendationsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("recommendationInput")
    // obj() opens and closes a nested JSON object around the members written by
    // RecommendationInput_InputAdapter. It is not buffered, because this path only writes and
    // never rewinds.
    RecommendationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.recommendationInput)
  }
}
