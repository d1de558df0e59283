/*
 * Converts a choice facet option fragment between JSON and its Kotlin model. The adapter reads the
 * type name first, then rewinds the reader so the nested option fragment adapter can parse the
 * same object again. When writing, it emits the type name and then lets the nested adapter add its
 * own fields to the object the caller has already opened.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object SearchChoiceFacetOptionSimpleFragmentImpl_ResponseAdapter {
  object SearchChoiceFacetOptionSimpleFragment : Adapter<com.elsavia.apollo.queries.fragment.SearchChoiceFacetOptionSimpleFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SearchChoiceFacetOptionSimpleFragment {
      var __typename: String? = null
      // The loop takes the type name each time selectName returns 0. Any other result ends it,
      // leaving the remaining fields to the nested adapter after the rewind.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // The embedded fragment reads the same object again from the start
      reader.rewind()
      val searchChoiceFacetOptionFragment = SearchChoiceFacetOptionFragmentImpl_ResponseAdapter.SearchChoiceFacetOptionFragment.fromJson(reader, customScalarAdapters)
      val searchChoiceFacetOptionSimpleFragment = com.elsavia.apollo.queries.fragment.SearchChoiceFacetOptionSimpleFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        searchChoiceFacetOptionFragment = searchChoiceFacetOptionFragment
      )
      return searchChoiceFacetOptionSimpleFragment
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.apollo.queries.fragment.SearchChoiceFacetOptionSimpleFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // This writes no separate key for the nested fragment: its fields are merged into the same
      // JSON object.
      SearchChoiceFacetOptionFragmentImpl_ResponseAdapter.SearchChoiceFacetOptionFragment.toJson(writer, customScalarAdapters, value.searchChoiceFacetOptionFragment)
    }
  }
}
