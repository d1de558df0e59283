/*
 * Converts a brand section's JSON to and from SearchSuggestBrandSectionFragment data. The section
 * adapter reads the required brands array, and each element goes to the Brand adapter. Brand reads
 * __typename, rewinds the buffered element and passes the same object to the brand item fragment
 * adapter, so __typename and the item's query and brand fields all come from a single flat JSON
 * object.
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

object SearchSuggestBrandSectionFragmentImpl_ResponseAdapter {

  object SearchSuggestBrandSectionFragment : Adapter<com.elsavia.apollo.queries.fragment.SearchSuggestBrandSectionFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "brands"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SearchSuggestBrandSectionFragment {
      var brands: List<com.elsavia.apollo.queries.fragment.SearchSuggestBrandSectionFragment.Brand>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each brand element so Brand.fromJson can rewind it; the list and its
          // elements are non-null, so a null entry fails inside the element adapter rather than
          // becoming null.
          0 -> brands = Brand.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent brands field throws through missingField, while an empty array is accepted and
      // gives an empty list.
      if (brands == null) {
        missingField(reader, "brands")
      }
      return com.elsavia.apollo.queries.fragment.SearchSuggestBrandSectionFragment(
        brands = brands
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.SearchSuggestBrandSectionFragment) {
      writer.name("brands")
      // The elements are written as objects with the same flat layout that fromJson reads.
      Brand.obj(true).list().toJson(writer, customScalarAdapters, value.brands)
    }
  }

  object Brand : Adapter<com.elsavia.apollo.queries.fragment.SearchSuggestBrandSectionFragment.Brand> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SearchSuggestBrandSectionFragment.Brand {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the buffered brand object so the item fragment adapter reads the
      // query and brand fields from it.
      reader.rewind()
      val searchSuggestBrandItemFragment = SearchSuggestBrandItemFragmentImpl_ResponseAdapter.SearchSuggestBrandItemFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.SearchSuggestBrandSectionFragment.Brand(
        __typename = __typename,
        searchSuggestBrandItemFragment = searchSuggestBrandItemFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.SearchSuggestBrandSectionFragment.Brand) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The item's fields join __typename in the same object, for example {"__typename": "t",
      // "query": {...}, "brand": "b"}.
      SearchSuggestBrandItemFragmentImpl_ResponseAdapter.SearchSuggestBrandItemFragment.toJson(writer, customScalarAdapters, value.searchSuggestBrandItemFragment)
    }
  }
}
