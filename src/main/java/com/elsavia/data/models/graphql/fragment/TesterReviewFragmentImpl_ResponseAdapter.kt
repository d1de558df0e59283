/*
 * Decodes and encodes a tester review fragment that pairs its own __typename with an embedded
 * generic review fragment. fromJson reads the current object twice: first for __typename alone,
 * then, after rewinding, through the generic review adapter. toJson writes both parts into one
 * object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TesterReviewFragmentImpl_ResponseAdapter {
  object TesterReviewFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.TesterReviewFragment> {
    /**
     * Holds only __typename, so every other field is left for the generic review adapter on the
     * second pass.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.TesterReviewFragment {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The generic fragment reads the same object again from its start
      reader.rewind()
      val genericReviewFragment =
          GenericReviewFragmentImpl_ResponseAdapter.GenericReviewFragment.fromJson(reader,
          customScalarAdapters)
      // If the first pass saw no __typename, missingField fails here, after the generic fragment
      // has already been read.
      return com.elsavia.data.models.graphql.fragment.TesterReviewFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        genericReviewFragment = genericReviewFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.TesterReviewFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Appends the generic fragment's fields into the same object after __typename, without
      // opening a nested object.
      GenericReviewFragmentImpl_ResponseAdapter.GenericReviewFragment.toJson(writer,
          customScalarAdapters, value.genericReviewFragment)
    }
  }
}
