/*
 * Converts the JSON response of GetSuggestsQuery to GetSuggestsQuery.Data and back through three
 * nested levels. Data holds a getSuggests array whose elements GetSuggest parses. Each GetSuggest
 * holds a suggestions array whose elements Suggestion parses into a searchTerm string. None of
 * these adapters rewinds or uses a fragment, so the objects are wrapped with plain obj() and are
 * not buffered. Every field is required: a missing one becomes a NullPointerException from !!.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.GetSuggestsQuery

object GetSuggestsQuery_ResponseAdapter {

  object Data : Adapter<GetSuggestsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "getSuggests"
    )

    /**
     * For {"getSuggests":[{"suggestions":[{"searchTerm":"a"}]}]}, the result is one GetSuggest
     * holding one Suggestion with searchTerm "a".
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSuggestsQuery.Data {
      var getSuggests: List<GetSuggestsQuery.GetSuggest>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array element is parsed by GetSuggest inside an unbuffered object adapter.
          0 -> getSuggests = GetSuggest.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent getSuggests leaves the variable null, so !! throws. An empty array is accepted
      // and gives an empty list.
      return GetSuggestsQuery.Data(
        getSuggests = getSuggests!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSuggestsQuery.Data) {
      writer.name("getSuggests")
      // Writes the list with the same element adapter used for reading.
      GetSuggest.obj().list().toJson(writer, customScalarAdapters, value.getSuggests)
    }
  }

  object GetSuggest : Adapter<GetSuggestsQuery.GetSuggest> {

    val RESPONSE_NAMES: List<String> = listOf(
      "suggestions"
    )

    /**
     * Any selectName result other than 0 ends the scan of this element's names.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSuggestsQuery.GetSuggest {
      var suggestions: List<GetSuggestsQuery.Suggestion>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> suggestions = Suggestion.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An element without suggestions fails here with NullPointerException. [] gives an empty
      // list.
      return GetSuggestsQuery.GetSuggest(
        suggestions = suggestions!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSuggestsQuery.GetSuggest) {
      writer.name("suggestions")
      Suggestion.obj().list().toJson(writer, customScalarAdapters, value.suggestions)
    }
  }

  object Suggestion : Adapter<GetSuggestsQuery.Suggestion> {

    val RESPONSE_NAMES: List<String> = listOf(
      "searchTerm"
    )

    /**
     * searchTerm is read with StringAdapter when its name is found.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSuggestsQuery.Suggestion {
      var searchTerm: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> searchTerm = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A suggestion missing searchTerm throws NullPointerException. This fails the whole
      // response, not just this entry.
      return GetSuggestsQuery.Suggestion(
        searchTerm = searchTerm!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSuggestsQuery.Suggestion) {
      writer.name("searchTerm")
      // Writes the single searchTerm field as a string.
      StringAdapter.toJson(writer, customScalarAdapters, value.searchTerm)
    }
  }
}
