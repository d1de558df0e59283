/*
 * Converts ReviewFeedbackFragment to and from JSON as two integer fields, nbNegativeVotes and
 * nbPositiveVotes. fromJson gathers them into nullable locals in any key order and builds the data
 * class once the object ends. toJson writes both back in a fixed order and leaves opening and
 * closing the surrounding object to the caller.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Response adapters for the [ReviewFeedbackFragment] data class and its nested data classes
 */
object ReviewFeedbackFragmentImpl_ResponseAdapter {
  /**
   * Response adapter for the [ReviewFeedbackFragment] data class
   */
  object ReviewFeedbackFragment : Adapter<com.elsavia.apollo.queries.fragment.ReviewFeedbackFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "nbNegativeVotes",
      "nbPositiveVotes"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ReviewFeedbackFragment {
      var nbNegativeVotes: Int? = null
      var nbPositiveVotes: Int? = null
      // For {"nbPositiveVotes":3,"nbNegativeVotes":1}, selectName yields 1 and then 0, giving
      // nbPositiveVotes = 3 and nbNegativeVotes = 1.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> nbNegativeVotes = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> nbPositiveVotes = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A count that never appeared goes to missingField, which raises an error; a count of zero
      // is a normal value and passes through.
      return com.elsavia.apollo.queries.fragment.ReviewFeedbackFragment(
        nbNegativeVotes = nbNegativeVotes ?: missingField(reader, "nbNegativeVotes"),
        nbPositiveVotes = nbPositiveVotes ?: missingField(reader, "nbPositiveVotes")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.ReviewFeedbackFragment
    ) {
      writer.name("nbNegativeVotes")
      IntAdapter.toJson(writer, customScalarAdapters, value.nbNegativeVotes)
      writer.name("nbPositiveVotes")
      IntAdapter.toJson(writer, customScalarAdapters, value.nbPositiveVotes)
    }
  }
}
