/*
 * Converts the search response between JSON and SearchQuery models. Data holds one required search
 * object. Search reads __typename, rewinds, and hands the same object to the search result
 * fragment adapter. A response without search or without __typename ends in missingField rather
 * than a model holding null. Writing mirrors reading, with __typename first and the fragment's
 * fields following in the same object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.SearchQuery
import com.elsavia.apollo.queries.fragment.SearchResultFragmentImpl_ResponseAdapter

object SearchQuery_ResponseAdapter {
  /**
   * Adapts a value to or from a JSON { "search": ... } structure.
   */
  object Data : Adapter<SearchQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("search")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Data {
      var search: SearchQuery.Search? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The buffered obj(true) is required because Search.fromJson calls rewind on this
          // object.
          0 -> search = Search.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SearchQuery.Data(
          search = search ?: missingField(reader, "search")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Data) {
      writer.name("search")
      Search.obj(true).toJson(writer, customScalarAdapters, value.search)
    }
  }

  object Search : Adapter<SearchQuery.Search> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Search {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the object's start so the fragment adapter reads from its first field rather
      // than from where the loop stopped.
      reader.rewind()
      val searchResultFragment = SearchResultFragmentImpl_ResponseAdapter.SearchResultFragment.fromJson(reader, customScalarAdapters)
      // The fragment is parsed before the __typename check, so an error from the fragment adapter
      // surfaces ahead of a missing __typename.
      return SearchQuery.Search(
          __typename = __typename ?: missingField(reader, "__typename"),
          searchResultFragment = searchResultFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Search) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SearchResultFragmentImpl_ResponseAdapter.SearchResultFragment.toJson(writer, customScalarAdapters, value.searchResultFragment)
    }
  }
}
