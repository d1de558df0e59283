/*
 * Converts the price fragment between JSON and SearchSuggestProductPriceFragment. The outer
 * adapter picks the discounted and original keys and hands each nested object to the Discounted or
 * Original adapter through obj(true), which buffers that object. Each nested adapter reads
 * __typename, rewinds the buffered object and lets a separate fragment adapter read the same
 * object again. toJson mirrors this, writing __typename and then the nested fragment's fields into
 * one object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SearchSuggestProductPriceFragmentImpl_ResponseAdapter {
  object SearchSuggestProductPriceFragment :
      Adapter<com.elsavia.apollo.queries.fragment.SearchSuggestProductPriceFragment> {
    /**
     * Order matters: selectName returns the index into this list, so 0 means discounted and 1
     * means original in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "discounted",
      "original"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchSuggestProductPriceFragment {
      var discounted: com.elsavia.apollo.queries.fragment.SearchSuggestProductPriceFragment.Discounted? = null
      var original: com.elsavia.apollo.queries.fragment.SearchSuggestProductPriceFragment.Original? = null

      // Loops until selectName reports no further name from RESPONSE_NAMES; keys may arrive in any
      // order, and a key seen twice overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null yield a null Discounted; if the key is absent the variable
          // also stays null and no error is raised.
          0 -> discounted =
              Discounted.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> original = Original.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only original is required; missingField must not return, since the constructor below takes
      // a non-null Original and accepts original only through this smart cast.
      if (original == null) {
        missingField(reader, "original")
      }
      return com.elsavia.apollo.queries.fragment.SearchSuggestProductPriceFragment(discounted, original)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        com.elsavia.apollo.queries.fragment.SearchSuggestProductPriceFragment) {
      // A null discounted is written as an explicit JSON null under the key rather than the key
      // being left out.
      writer.name("discounted")
      Discounted.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.discounted)

      writer.name("original")
      Original.obj(true).toJson(writer, customScalarAdapters, value.original)
    }
  }

  object Discounted :
      Adapter<com.elsavia.apollo.queries.fragment.SearchSuggestProductPriceFragment.Discounted> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchSuggestProductPriceFragment.Discounted {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Going back to the start of the object, made possible by the parent's obj(true) buffering,
      // lets the discounted-price fragment adapter read every field from the beginning, __typename
      // included.
      reader.rewind()
      val searchSuggestProductDiscountedPriceFragment = SearchSuggestProductDiscountedPriceFragmentImpl_ResponseAdapter.SearchSuggestProductDiscountedPriceFragment.fromJson(reader, customScalarAdapters)
      // This check runs after the nested fragment has parsed, so a failure inside that fragment is
      // reported before a missing __typename.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.SearchSuggestProductPriceFragment.Discounted(
          __typename = __typename!!,
          searchSuggestProductDiscountedPriceFragment = searchSuggestProductDiscountedPriceFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        com.elsavia.apollo.queries.fragment.SearchSuggestProductPriceFragment.Discounted) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No new object is opened here: the nested fragment's fields go into the same JSON object as
      // __typename, the one the parent's obj adapter opened.
      SearchSuggestProductDiscountedPriceFragmentImpl_ResponseAdapter.SearchSuggestProductDiscountedPriceFragment.toJson(writer, customScalarAdapters, value.searchSuggestProductDiscountedPriceFragment)
    }
  }

  object Original :
      Adapter<com.elsavia.apollo.queries.fragment.SearchSuggestProductPriceFragment.Original> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchSuggestProductPriceFragment.Original {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rewind as in Discounted: the buffered object is read a second time, now by the amount
      // fragment adapter.
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.SearchSuggestProductPriceFragment.Original(
          __typename = __typename!!,
          amountFragment = amountFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        com.elsavia.apollo.queries.fragment.SearchSuggestProductPriceFragment.Original) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }
  }
}
