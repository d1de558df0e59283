/*
 * Converts the searchSuggestions response between JSON and SearchSuggestionsQuery models. Data
 * reads the single required searchSuggestions object through a buffered wrapper. SearchSuggestions
 * reads __typename, rewinds, and passes the same object to the suggestion fragment adapter,
 * keeping both results. toJson writes __typename and then lets the fragment adapter add its fields
 * to the same object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.SearchSuggestionsQuery
import com.elsavia.apollo.queries.fragment.SearchSuggestResultFragmentImpl_ResponseAdapter

object SearchSuggestionsQuery_ResponseAdapter {
  /**
   * Adapts a value to or from a JSON { "searchSuggestions": ... } structure.
   */
  object Data : Adapter<SearchSuggestionsQuery.Data> {
    /**
     * selectName reports a match as its index in this list, so 0 is searchSuggestions.
     */
    val RESPONSE_NAMES: List<String> = listOf("searchSuggestions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestionsQuery.Data {
      var searchSuggestions: SearchSuggestionsQuery.SearchSuggestions? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object, which SearchSuggestions.fromJson needs in order to call
          // rewind.
          0 -> searchSuggestions = SearchSuggestions.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SearchSuggestionsQuery.Data(
          searchSuggestions = searchSuggestions ?: missingField(reader, "searchSuggestions")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchSuggestionsQuery.Data) {
      writer.name("searchSuggestions")
      SearchSuggestions.obj(true).toJson(writer, customScalarAdapters, value.searchSuggestions)
    }
  }

  object SearchSuggestions : Adapter<SearchSuggestionsQuery.SearchSuggestions> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestionsQuery.SearchSuggestions {
      var __typename: String? = null
      while (true) {
        // Only __typename is read here; the other fields are read after the rewind by the fragment
        // adapter.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the fragment adapter would start where the __typename loop stopped
      // instead of at the object's first field.
      reader.rewind()
      val searchSuggestResultFragment = SearchSuggestResultFragmentImpl_ResponseAdapter.SearchSuggestResultFragment.fromJson(reader, customScalarAdapters)
      // For {"__typename":"X", ...} the model holds "X" plus the fragment parsed from the whole
      // object; without __typename, missingField is called instead of building the model.
      return SearchSuggestionsQuery.SearchSuggestions(
          __typename = __typename ?: missingField(reader, "__typename"),
          searchSuggestResultFragment = searchSuggestResultFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchSuggestionsQuery.SearchSuggestions) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SearchSuggestResultFragmentImpl_ResponseAdapter.SearchSuggestResultFragment.toJson(writer, customScalarAdapters, value.searchSuggestResultFragment)
    }
  }
}
