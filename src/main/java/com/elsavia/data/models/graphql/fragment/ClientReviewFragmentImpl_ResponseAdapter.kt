/*
 * Reads one JSON object twice. The first pass collects __typename, and after a rewind the second
 * pass collects the fields that GenericReviewFragment's adapter parses; both results are wrapped
 * in a ClientReviewFragment. toJson writes __typename and then lets the generic adapter write its
 * own fields into the same object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ClientReviewFragmentImpl_ResponseAdapter {
  object ClientReviewFragment : Adapter<com.elsavia.data.models.graphql.fragment.ClientReviewFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ClientReviewFragment {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returning to the start of the object lets the generic adapter see every field, including
      // those the loop above skipped; the reader must support rewinding.
      reader.rewind()
      val genericReviewFragment =
          GenericReviewFragmentImpl_ResponseAdapter.GenericReviewFragment.fromJson(reader, customScalarAdapters)
      // The __typename check runs after the nested parse, so an error in the generic fields is
      // raised before a missing __typename.
      if (_typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.ClientReviewFragment(
        __typename = _typename,
        genericReviewFragment = genericReviewFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.ClientReviewFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No key is written here, because the generic fields go into the object that already holds
      // __typename.
      GenericReviewFragmentImpl_ResponseAdapter.GenericReviewFragment.toJson(writer, customScalarAdapters,
          value.genericReviewFragment)
    }
  }
}
