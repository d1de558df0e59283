/*
 * Writes FindRecommendationsQuery's optional recommendationInput as a nested object, as null, or
 * not at all, depending on the Optional; fromJson throws IllegalStateException because variables
 * are only written.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.elsavia.catalog.models.graphql.FindRecommendationsQuery
import com.elsavia.catalog.models.graphql.type.adapter.RecommendationInput_InputAdapter

object FindRecommendationsQuery_VariablesAdapter : Adapter<FindRecommendationsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindRecommendationsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FindRecommendationsQuery,
  ) {
    // An Absent recommendationInput skips both the key and the value, leaving the variable unset
    // on the server rather than set to null.
    if (value.recommendationInput is Optional.Present) {
      writer.name("recommendationInput")
      // optional() unwraps Present, nullable() writes JSON null for Present(null), and obj() wraps
      // RecommendationInput_InputAdapter's fields in braces for a non-null value. The same input
      // adapter is used without these wrappers elsewhere.
      RecommendationInput_InputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.recommendationInput)
    }
  }
}
