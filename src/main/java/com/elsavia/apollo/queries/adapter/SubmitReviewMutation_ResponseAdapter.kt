/*
 * Maps the review mutation's JSON response to its Data object and back. The only field is the
 * Boolean "submitReview", which must be present when reading and is the sole entry when writing.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.SubmitReviewMutation

object SubmitReviewMutation_ResponseAdapter {

  object Data : Adapter<SubmitReviewMutation.Data> {
    val RESPONSE_NAMES = listOf("submitReview")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitReviewMutation.Data {
      var _submitReview: Boolean? = null
      while (true) {
        // Matching is by position in RESPONSE_NAMES, and a result of anything but 0 exits the loop
        // with whatever value was read so far.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _submitReview = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Null here means "submitReview" was absent, and missingField aborts instead of returning
      // Data.
      return SubmitReviewMutation.Data(
        submitReview = _submitReview ?: missingField(reader, "submitReview")
      )
    }

    /**
     * Writes a bare name and value into an object the caller has already begun.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitReviewMutation.Data) {
      writer.name("submitReview")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.submitReview)
    }
  }
}
