/*
 * Writes FetchReviewsQuery's input variable as a nested object whose fields come from
 * ReviewsInput_InputAdapter; fromJson throws IllegalStateException, so only serialization works.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.FetchReviewsQuery
import com.elsavia.catalog.models.graphql.type.adapter.ReviewsInput_InputAdapter

object FetchReviewsQuery_VariablesAdapter : Adapter<FetchReviewsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchReviewsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FetchReviewsQuery,
  ) {
    writer.name("input")
    // obj() supplies the opening and closing braces around the fields written by
    // ReviewsInput_InputAdapter, giving "input":{...} within the variables object.
    ReviewsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
