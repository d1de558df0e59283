/*
 * Reads a review object by first picking out __typename, then rewinding and handing the whole
 * object to the GenericReviewFragment adapter. The reader must support rewind, so callers pass a
 * buffered object. Writing emits __typename and then the generic fragment's fields into that same
 * object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TesterReviewFragmentImpl_ResponseAdapter {
  object TesterReviewFragment : Adapter<com.elsavia.apollo.queries.fragment.TesterReviewFragment> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.TesterReviewFragment {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind, the nested adapter would start where the __typename scan stopped and
      // find no fields.
      reader.rewind()
      val genericReviewFragment = GenericReviewFragmentImpl_ResponseAdapter.GenericReviewFragment.fromJson(reader, customScalarAdapters)
      // missingField throws, so __typename is non-null in the constructor call below.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.TesterReviewFragment(
        __typename = __typename,
        genericReviewFragment = genericReviewFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.TesterReviewFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The nested fragment writes its keys directly after __typename, with no wrapping name.
      GenericReviewFragmentImpl_ResponseAdapter.GenericReviewFragment.toJson(writer,
          customScalarAdapters, value.genericReviewFragment)
    }
  }
}
