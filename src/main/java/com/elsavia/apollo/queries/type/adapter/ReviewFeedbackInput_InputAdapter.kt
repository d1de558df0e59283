/*
 * Writes a ReviewFeedbackInput: reviewId as a string, then reviewType and feedbackType through
 * their enum adapters. Reading throws IllegalStateException.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.ReviewFeedbackInput

object ReviewFeedbackInput_InputAdapter : Adapter<ReviewFeedbackInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReviewFeedbackInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReviewFeedbackInput,
  ) {
    writer.name("reviewId")
    StringAdapter.toJson(writer, customScalarAdapters, value.reviewId)
    writer.name("reviewType")
    // The enum adapters write only each constant's rawValue, so each name must be written first,
    // as done here. All three keys are required and written on every call.
    ReviewType_ResponseAdapter.toJson(writer, customScalarAdapters, value.reviewType)
    writer.name("feedbackType")
    ReviewFeedbackType_ResponseAdapter.toJson(writer, customScalarAdapters, value.feedbackType)
  }
}
