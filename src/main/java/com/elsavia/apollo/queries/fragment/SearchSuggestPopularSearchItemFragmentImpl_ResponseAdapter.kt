/*
 * Converts popular-search-item fragment data between JSON and the data classes, with one adapter
 * object per nested class. The outer adapter reads "text" as a string and passes "query" to the
 * Query adapter. Query reads an optional keyword and an optional list of choices, and each choice
 * goes through the Choice adapter. Choice reads the type name, rewinds, and hands the same JSON
 * object to the facet fragment adapter. Each toJson writes only names and values; the caller or
 * the obj() wrapper opens and closes the surrounding object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SearchSuggestPopularSearchItemFragmentImpl_ResponseAdapter {
  object SearchSuggestPopularSearchItemFragment :
      Adapter<com.elsavia.apollo.queries.fragment.SearchSuggestPopularSearchItemFragment> {
    /**
     * selectName returns a position in this list, so 0 is "query" and 1 is "text"; reordering it
     * means reordering the when branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("query", "text")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.elsavia.apollo.queries.fragment.SearchSuggestPopularSearchItemFragment {
      var query: com.elsavia.apollo.queries.fragment.SearchSuggestPopularSearchItemFragment.Query? = null
      var text: String? = null
      loop@ while (true) {
        // Keys may come in any order, and any result other than 0 or 1 is the only way out of the
        // loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> query = Query.obj().fromJson(reader, customScalarAdapters)
          1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both fields are required: a missing one goes to missingField, which returns Nothing and so
      // throws instead of building a partial object.
      return com.elsavia.apollo.queries.fragment.SearchSuggestPopularSearchItemFragment(
        query = query ?: missingField(reader, "query"),
        text = text ?: missingField(reader, "text")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SearchSuggestPopularSearchItemFragment
    ) {
      // Writes query before text whatever order they were read in; obj() gives Query its own
      // braces, while these names go into the object the caller opened.
      writer.name("query")
      Query.obj().toJson(writer, customScalarAdapters, value.query)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  object Query : Adapter<com.elsavia.apollo.queries.fragment.SearchSuggestPopularSearchItemFragment.Query> {
    val RESPONSE_NAMES: List<String> = listOf("keyword", "choices")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.elsavia.apollo.queries.fragment.SearchSuggestPopularSearchItemFragment.Query {
      // Unlike the outer adapter, nothing here is required: JSON without either key yields
      // Query(keyword = null, choices = null) with no error.
      var keyword: String? = null
      var choices: List<com.elsavia.apollo.queries.fragment.SearchSuggestPopularSearchItemFragment.Choice>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> keyword = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element so Choice.fromJson can rewind over it, and nullable()
          // lets a JSON null list come through as null.
          1 -> choices =
              Choice.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.elsavia.apollo.queries.fragment.SearchSuggestPopularSearchItemFragment.Query(
        keyword = keyword,
        choices = choices
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SearchSuggestPopularSearchItemFragment.Query
    ) {
      writer.name("keyword")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.keyword)
      writer.name("choices")
      Choice.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.choices)
    }
  }

  object Choice : Adapter<com.elsavia.apollo.queries.fragment.SearchSuggestPopularSearchItemFragment.Choice> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.elsavia.apollo.queries.fragment.SearchSuggestPopularSearchItemFragment.Choice {
      // Only the type name is read here; the object's other fields are for the facet fragment.
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment fields.
      reader.rewind()
      // Reading from the rewound start, the facet adapter sees the whole object, which works only
      // because Query buffered the element with obj(true).
      val searchSuggestChoiceFacetFragment =
          SearchSuggestChoiceFacetFragmentImpl_ResponseAdapter.SearchSuggestChoiceFacetFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.SearchSuggestPopularSearchItemFragment.Choice(
        __typename = __typename ?: missingField(reader, "__typename"),
        searchSuggestChoiceFacetFragment = searchSuggestChoiceFacetFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SearchSuggestPopularSearchItemFragment.Choice
    ) {
      // The type name and the fragment fields go flat into one object, the same shape fromJson
      // reads.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SearchSuggestChoiceFacetFragmentImpl_ResponseAdapter.SearchSuggestChoiceFacetFragment.toJson(writer, customScalarAdapters, value.searchSuggestChoiceFacetFragment)
    }
  }
}
