/*
 * Converts the JSON of a brand suggestion item to and from its SearchSuggestBrandItemFragment
 * data, walking three nested levels: the item, its query object, and each choice in that query.
 * Each object's adapter reads its own listed fields, and nested levels are handled by calling the
 * next adapter. A Choice reads its __typename, then rewinds and hands the same JSON object to the
 * choice facet fragment adapter. In toJson each adapter writes only field names and values, so
 * every nested object is wrapped by obj() to supply its braces.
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

object SearchSuggestBrandItemFragmentImpl_ResponseAdapter {

  object SearchSuggestBrandItemFragment : Adapter<com.elsavia.apollo.queries.fragment.SearchSuggestBrandItemFragment> {
    /**
     * The position of each name is the index that selectName returns, so the when branches below
     * depend on this order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "query",
      "brand"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SearchSuggestBrandItemFragment {
      var query: com.elsavia.apollo.queries.fragment.SearchSuggestBrandItemFragment.Query? = null
      var brand: String? = null
      while (true) {
        // Any result other than a listed index ends the loop; a field that is absent simply leaves
        // its variable null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> query = Query.obj().fromJson(reader, customScalarAdapters)
          1 -> brand = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField never returns normally, which is what lets query and brand pass as non-null
      // constructor arguments below.
      if (query == null) {
        missingField(reader, "query")
      }
      if (brand == null) {
        missingField(reader, "brand")
      }
      return com.elsavia.apollo.queries.fragment.SearchSuggestBrandItemFragment(
        query = query,
        brand = brand
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.SearchSuggestBrandItemFragment) {
      writer.name("query")
      // Query.toJson writes bare fields, so obj() supplies the surrounding object for the nested
      // query value.
      Query.obj().toJson(writer, customScalarAdapters, value.query)
      writer.name("brand")
      StringAdapter.toJson(writer, customScalarAdapters, value.brand)
    }
  }

  object Query : Adapter<com.elsavia.apollo.queries.fragment.SearchSuggestBrandItemFragment.Query> {
    val RESPONSE_NAMES: List<String> = listOf(
      "keyword",
      "choices"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SearchSuggestBrandItemFragment.Query {
      var keyword: String? = null
      var choices: List<com.elsavia.apollo.queries.fragment.SearchSuggestBrandItemFragment.Choice>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> keyword = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each choice object so that Choice.fromJson can rewind it; nullable()
          // lets a JSON null or an absent field give a null list, while list elements themselves
          // must be non-null.
          1 -> choices = Choice.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are optional here, so nothing is checked and missing values stay null.
      return com.elsavia.apollo.queries.fragment.SearchSuggestBrandItemFragment.Query(
        keyword = keyword,
        choices = choices
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.SearchSuggestBrandItemFragment.Query) {
      writer.name("keyword")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.keyword)
      writer.name("choices")
      Choice.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.choices)
    }
  }

  object Choice : Adapter<com.elsavia.apollo.queries.fragment.SearchSuggestBrandItemFragment.Choice> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SearchSuggestBrandItemFragment.Choice {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the start of the buffered object so the facet fragment adapter can
      // read code and options from the same fields already passed over; it only works because the
      // Query adapter wraps choices with obj(true).
      reader.rewind()
      val searchSuggestChoiceFacetFragment = SearchSuggestChoiceFacetFragmentImpl_ResponseAdapter.SearchSuggestChoiceFacetFragment.fromJson(reader, customScalarAdapters)
      // This check runs after the fragment is parsed, so a fragment error is raised before a
      // missing __typename.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.SearchSuggestBrandItemFragment.Choice(
        __typename = __typename,
        searchSuggestChoiceFacetFragment = searchSuggestChoiceFacetFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.SearchSuggestBrandItemFragment.Choice) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same object, so a choice comes out as one flat
      // object such as {"__typename": "t", "code": "c", "options": ["a"]}.
      SearchSuggestChoiceFacetFragmentImpl_ResponseAdapter.SearchSuggestChoiceFacetFragment.toJson(writer, customScalarAdapters, value.searchSuggestChoiceFacetFragment)
    }
  }
}
