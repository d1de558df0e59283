/*
 * Converts the top-product section between JSON and its data class in both directions. The outer
 * adapter reads or writes the topProducts array and hands each element to the TopProduct adapter
 * through obj(true).list(), which buffers each element object. TopProduct reads __typename,
 * rewinds the buffered element, and passes the same object to the product fragment adapter, so
 * both views come from one JSON object. Writing follows the same nesting, with the fragment's
 * fields written into the element object right after __typename.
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

object SearchSuggestTopProductSectionFragmentImpl_ResponseAdapter {
  object SearchSuggestTopProductSectionFragment : Adapter<com.elsavia.apollo.queries.fragment.SearchSuggestTopProductSectionFragment> {
    /**
     * A name's position in this list is the value selectName returns when it matches, so 0 means
     * topProducts.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "topProducts"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SearchSuggestTopProductSectionFragment {
      var _topProducts: List<com.elsavia.apollo.queries.fragment.SearchSuggestTopProductSectionFragment.TopProduct>? = null
      // Names are read until selectName yields something other than 0, and a repeated topProducts
      // key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _topProducts = TopProduct.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without topProducts fails through missingField rather than producing an empty
      // list.
      return com.elsavia.apollo.queries.fragment.SearchSuggestTopProductSectionFragment(
        topProducts = _topProducts ?: missingField(reader, "topProducts")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.SearchSuggestTopProductSectionFragment) {
      writer.name("topProducts")
      TopProduct.obj(true).list().toJson(writer, customScalarAdapters, value.topProducts)
    }
  }

  object TopProduct : Adapter<com.elsavia.apollo.queries.fragment.SearchSuggestTopProductSectionFragment.TopProduct> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SearchSuggestTopProductSectionFragment.TopProduct {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // This read depends on the rewind just above, which is possible only because obj(true)
      // buffered the element. The fragment adapter therefore sees every field, including
      // __typename again.
      val searchSuggestProductFragment = SearchSuggestProductFragmentImpl_ResponseAdapter.SearchSuggestProductFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.SearchSuggestTopProductSectionFragment.TopProduct(
        __typename = __typename ?: missingField(reader, "__typename"),
        searchSuggestProductFragment = searchSuggestProductFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.SearchSuggestTopProductSectionFragment.TopProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SearchSuggestProductFragmentImpl_ResponseAdapter.SearchSuggestProductFragment.toJson(writer, customScalarAdapters, value.searchSuggestProductFragment)
    }
  }
}
