/*
 * Writes the review mutation's variables as one "review" entry built by the review input adapter.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.SubmitReviewMutation
import com.elsavia.apollo.queries.type.adapter.InputReview_InputAdapter

object SubmitReviewMutation_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: SubmitReviewMutation,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // obj() makes the review's fields a nested object under this name.
    writer.name("review")
    InputReview_InputAdapter.obj().toJson(writer, customScalarAdapters, value.review)
  }
}
