/*
 * Writes FindInStoreRecommendationsQuery's required recommendationInput as a nested JSON object,
 * with its fields written by RecommendationInput_InputAdapter. fromJson throws
 * IllegalStateException, so variables are only serialized.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.FindInStoreRecommendationsQuery
import com.elsavia.catalog.models.graphql.type.adapter.RecommendationInput_InputAdapter

object FindInStoreRecommendationsQuery_VariablesAdapter : Adapter<FindInStoreRecommendationsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindInStoreRecommendationsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FindInStoreRecommendationsQuery,
  ) {
    writer.name("recommendationInput")
    // obj() opens and closes the nested object around RecommendationInput_InputAdapter's fields.
    // The key is always written, because this variable is not wrapped in an Optional.
    RecommendationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.recommendationInput)
  }
}
