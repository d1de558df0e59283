/*
 * Writes the variables of FindInStoreRecommendationsQuery as JSON. The only entry is
 * recommendationInput, and its value is serialized by RecommendationInput_InputAdapter.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier",
    "RedundantVisibilityModifier", "UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY", "USELESS_CAST")

package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.FindInStoreRecommendationsQuery
import com.elsavia.data.models.graphql.type.adapter.RecommendationInput_InputAdapter

object FindInStoreRecommendationsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: FindInStoreRecommendationsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("recommendationInput")
    // obj() wraps the input adapter so its fields appear inside a nested JSON object under
    // recommendationInput. The entry is written on every call.
    RecommendationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.recommendationInput)
  }
}
