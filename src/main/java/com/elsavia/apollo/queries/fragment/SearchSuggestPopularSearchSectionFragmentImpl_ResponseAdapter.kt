/*
 * Converts popular-search section fragment data between JSON and the data classes. The section
 * adapter reads a required "searches" array and passes each element to the Search adapter. Search
 * reads __typename, rewinds the buffered element, and passes that same object to
 * SearchSuggestPopularSearchItemFragmentImpl_ResponseAdapter for query and text. toJson follows
 * the same path in reverse. It writes each search's type name and item fields flat into one
 * object, which obj(true) wraps in braces.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object SearchSuggestPopularSearchSectionFragmentImpl_ResponseAdapter {
  object SearchSuggestPopularSearchSectionFragment :
      Adapter<com.elsavia.apollo.queries.fragment.SearchSuggestPopularSearchSectionFragment> {
    /**
     * The index from selectName maps to this list, so only 0 means "searches".
     */
    val RESPONSE_NAMES: List<String> = listOf("searches")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.elsavia.apollo.queries.fragment.SearchSuggestPopularSearchSectionFragment {
      var searches: List<com.elsavia.apollo.queries.fragment.SearchSuggestPopularSearchSectionFragment.Search>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so Search can rewind over it; unlike choices in the
          // item adapter, there is no nullable(), so the value must be an array.
          0 -> searches = Search.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing key throws through missingField, while an empty array is accepted and gives an
      // empty list.
      return com.elsavia.apollo.queries.fragment.SearchSuggestPopularSearchSectionFragment(
        searches = searches ?: missingField(reader, "searches")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SearchSuggestPopularSearchSectionFragment
    ) {
      writer.name("searches")
      Search.obj(true).list().toJson(writer, customScalarAdapters, value.searches)
    }
  }

  object Search : Adapter<com.elsavia.apollo.queries.fragment.SearchSuggestPopularSearchSectionFragment.Search> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.elsavia.apollo.queries.fragment.SearchSuggestPopularSearchSectionFragment.Search {
      // Only the type name is read directly; the item fields are read from the same object after
      // the rewind.
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment fields.
      reader.rewind()
      // The rewound reader gives the item adapter the whole element, so query and text come from
      // the object that held __typename.
      val searchSuggestPopularSearchItemFragment =
          SearchSuggestPopularSearchItemFragmentImpl_ResponseAdapter.SearchSuggestPopularSearchItemFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.SearchSuggestPopularSearchSectionFragment.Search(
        __typename = __typename ?: missingField(reader, "__typename"),
        searchSuggestPopularSearchItemFragment = searchSuggestPopularSearchItemFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SearchSuggestPopularSearchSectionFragment.Search
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the item's query and text into the same object as __typename, matching the flat
      // shape fromJson expects.
      SearchSuggestPopularSearchItemFragmentImpl_ResponseAdapter.SearchSuggestPopularSearchItemFragment.toJson(writer, customScalarAdapters, value.searchSuggestPopularSearchItemFragment)
    }
  }
}
