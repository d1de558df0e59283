/*
 * Parses the getSuggests response into GetSuggestsQuery.Data and writes it back, through three
 * nested adapters. Data reads a list of GetSuggest objects, each GetSuggest reads a list of
 * Suggestion objects, and each Suggestion reads one searchTerm string. Every field here is
 * non-null, so any missing key fails the whole parse through missingField. For example,
 * {"getSuggests":[{"suggestions":[{"searchTerm":"shoes"}]}]} becomes
 * Data(listOf(GetSuggest(listOf(Suggestion("shoes"))))).
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.GetSuggestsQuery

object GetSuggestsQuery_ResponseAdapter {

  object Data : Adapter<GetSuggestsQuery.Data> {
    val RESPONSE_NAMES: List<String> =  listOf(  "getSuggests"  )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSuggestsQuery.Data {
      var _getSuggests: List<GetSuggestsQuery.GetSuggest>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() without true reads each list item straight from the stream with no buffering,
          // since no fragment here rewinds over it. No nullable() wrapper is applied, so neither
          // the list nor its items may be JSON null.
          0 -> _getSuggests = GetSuggest.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An empty array is valid and gives an empty list; only an absent getSuggests key reaches
      // missingField, which throws.
      return GetSuggestsQuery.Data(
        getSuggests = _getSuggests ?: missingField(reader, "getSuggests")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSuggestsQuery.Data) {
      writer.name("getSuggests")
      GetSuggest.obj().list().toJson(writer, customScalarAdapters, value.getSuggests)
    }
  }

  object GetSuggest : Adapter<GetSuggestsQuery.GetSuggest> {
    val RESPONSE_NAMES: List<String> =  listOf(  "suggestions"  )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSuggestsQuery.GetSuggest {
      var _suggestions: List<GetSuggestsQuery.Suggestion>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _suggestions = Suggestion.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSuggestsQuery.GetSuggest(
        suggestions = _suggestions ?: missingField(reader, "suggestions")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSuggestsQuery.GetSuggest) {
      writer.name("suggestions")
      Suggestion.obj().list().toJson(writer, customScalarAdapters, value.suggestions)
    }
  }

  object Suggestion : Adapter<GetSuggestsQuery.Suggestion> {
    val RESPONSE_NAMES: List<String> =  listOf(  "searchTerm"  )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSuggestsQuery.Suggestion {
      var _searchTerm: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _searchTerm = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent searchTerm key leaves the variable null, so missingField throws instead of
      // producing a Suggestion without a term.
      return GetSuggestsQuery.Suggestion(
        searchTerm = _searchTerm ?: missingField(reader, "searchTerm")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSuggestsQuery.Suggestion) {
      writer.name("searchTerm")
      StringAdapter.toJson(writer, customScalarAdapters, value.searchTerm)
    }
  }
}
