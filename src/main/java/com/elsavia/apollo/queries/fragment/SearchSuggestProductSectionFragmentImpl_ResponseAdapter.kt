/*
 * Converts the product section fragment between JSON and SearchSuggestProductSectionFragment. The
 * outer adapter reads the required suggestedProducts array and passes each element through a
 * buffered SuggestedProduct adapter. That adapter takes __typename, rewinds the element and lets
 * the product fragment adapter parse the same element in full. toJson writes the array back, each
 * element holding its __typename and product fragment fields in one object.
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

object SearchSuggestProductSectionFragmentImpl_ResponseAdapter {
  object SearchSuggestProductSectionFragment :
      Adapter<com.elsavia.apollo.queries.fragment.SearchSuggestProductSectionFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "suggestedProducts"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchSuggestProductSectionFragment {
      var suggestedProducts: List<com.elsavia.apollo.queries.fragment.SearchSuggestProductSectionFragment.SuggestedProduct>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() turns the JSON array into a list in element order, so an empty array gives an
          // empty list; obj(true) buffers each element on its own so the element adapter can
          // rewind.
          0 -> suggestedProducts =
              SuggestedProduct.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The only field is required; missingField must not return, since the constructor below
      // needs a non-null list.
      if (suggestedProducts == null) {
        missingField(reader, "suggestedProducts")
      }
      return com.elsavia.apollo.queries.fragment.SearchSuggestProductSectionFragment(suggestedProducts)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        com.elsavia.apollo.queries.fragment.SearchSuggestProductSectionFragment) {
      writer.name("suggestedProducts")
      SuggestedProduct.obj(true).list().toJson(writer,
          customScalarAdapters, value.suggestedProducts)
    }
  }

  object SuggestedProduct :
      Adapter<com.elsavia.apollo.queries.fragment.SearchSuggestProductSectionFragment.SuggestedProduct> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchSuggestProductSectionFragment.SuggestedProduct {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds the buffered element to its start so the product fragment adapter reads all of its
      // fields, __typename included.
      reader.rewind()
      val searchSuggestProductFragment = SearchSuggestProductFragmentImpl_ResponseAdapter.SearchSuggestProductFragment.fromJson(reader, customScalarAdapters)
      // Checked only after the product fragment has parsed, so an error from that fragment comes
      // first.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.SearchSuggestProductSectionFragment.SuggestedProduct(
          __typename = __typename!!,
          searchSuggestProductFragment = searchSuggestProductFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        com.elsavia.apollo.queries.fragment.SearchSuggestProductSectionFragment.SuggestedProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the product fragment's fields after __typename into the element object that obj
      // opened, so each element stays one flat object.
      SearchSuggestProductFragmentImpl_ResponseAdapter.SearchSuggestProductFragment.toJson(writer, customScalarAdapters, value.searchSuggestProductFragment)
    }
  }
}
