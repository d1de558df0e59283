/*
 * Converts between JSON and the search-suggest query item classes, with one adapter object per
 * class. The item adapter reads its nested query object through the Query adapter, and that
 * adapter reads each element of the choices array through the Choice adapter. Writing follows the
 * same path. Listed fields may arrive in any order. Nullable fields stay null when absent, and an
 * absent required field ends the read with a missingField error. Each choice object is read twice:
 * first for its type name, then again from its start for the facet fragment's fields.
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

object SearchSuggestQueryItemFragmentImpl_ResponseAdapter {
  object SearchSuggestQueryItemFragment : Adapter<com.elsavia.apollo.queries.fragment.SearchSuggestQueryItemFragment> {
    /**
     * selectName returns an index into this list, so its order must match the when branches below:
     * 0 is query, 1 is stickerText and 2 is text.
     */
    val RESPONSE_NAMES: List<String> = listOf("query", "stickerText", "text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SearchSuggestQueryItemFragment {
      var query: com.elsavia.apollo.queries.fragment.SearchSuggestQueryItemFragment.Query? = null
      var stickerText: String? = null
      var text: String? = null

      // Runs until selectName reports no further listed name. For example, {"text":"a"} sets only
      // text and leaves query null, so building the result below fails on query.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the Query adapter so that it opens and closes the nested JSON object
          // around its own field loop.
          0 -> query = Query.obj().fromJson(reader, customScalarAdapters)
          1 -> stickerText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.elsavia.apollo.queries.fragment.SearchSuggestQueryItemFragment(
        query = query ?: missingField(reader, "query"),
        stickerText = stickerText,
        text = text ?: missingField(reader, "text")
      )
    }

    /**
     * Writes the three fields in a fixed order into an object opened by the enclosing obj()
     * wrapper. A null stickerText is written as a null value, not left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.apollo.queries.fragment.SearchSuggestQueryItemFragment) {
      writer.name("query")
      Query.obj().toJson(writer, customScalarAdapters, value.query)
      writer.name("stickerText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.stickerText)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  object Query : Adapter<com.elsavia.apollo.queries.fragment.SearchSuggestQueryItemFragment.Query> {
    val RESPONSE_NAMES: List<String> = listOf("keyword", "choices")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SearchSuggestQueryItemFragment.Query {
      var keyword: String? = null
      var choices: List<com.elsavia.apollo.queries.fragment.SearchSuggestQueryItemFragment.Choice>? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> keyword = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each choice object so that Choice.fromJson can rewind it. list()
          // reads a JSON array, and nullable() lets the whole choices value be null, but single
          // elements may not be null.
          1 -> choices = Choice.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.elsavia.apollo.queries.fragment.SearchSuggestQueryItemFragment.Query(
        keyword = keyword,
        choices = choices
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.apollo.queries.fragment.SearchSuggestQueryItemFragment.Query) {
      writer.name("keyword")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.keyword)
      writer.name("choices")
      Choice.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.choices)
    }
  }

  object Choice : Adapter<com.elsavia.apollo.queries.fragment.SearchSuggestQueryItemFragment.Choice> {
    /**
     * Only __typename is read in this pass. The choice's other keys are left to the facet fragment
     * adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SearchSuggestQueryItemFragment.Choice {
      var __typename: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Read the same object again for the fragment fields
      reader.rewind()
      // The fragment adapter starts again at the beginning of the buffered object, so it sees the
      // same keys the first pass saw.
      val searchSuggestChoiceFacetFragment =
          SearchSuggestChoiceFacetFragmentImpl_ResponseAdapter.SearchSuggestChoiceFacetFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.SearchSuggestQueryItemFragment.Choice(
        __typename = __typename ?: missingField(reader, "__typename"),
        searchSuggestChoiceFacetFragment = searchSuggestChoiceFacetFragment
      )
    }

    /**
     * Writes __typename and then lets the fragment adapter add its fields to the same object,
     * matching the two-pass read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.apollo.queries.fragment.SearchSuggestQueryItemFragment.Choice) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SearchSuggestChoiceFacetFragmentImpl_ResponseAdapter.SearchSuggestChoiceFacetFragment.toJson(writer, customScalarAdapters,
          value.searchSuggestChoiceFacetFragment)
    }
  }
}
