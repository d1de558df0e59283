/*
 * Converts the two nullable flags of BuyableFragment between JSON and the data class. fromJson
 * reads field names until one is not matched, and toJson writes both fields in a fixed order.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter

object BuyableFragmentImpl_ResponseAdapter {

  object BuyableFragment :
      Adapter<com.elsavia.catalog.models.graphql.fragment.BuyableFragment> {
    /**
     * Order matters here, because selectName returns an index into this list, so 0 means store and
     * 1 means web in the when below.
     */
    val RESPONSE_NAMES = listOf("store", "web")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.BuyableFragment {
      // Both values start as null, so a field the reader never reaches leaves null in the result
      // instead of causing an error.
      var store_: Boolean? = null
      var web_: Boolean? = null
      loop@ while (true) {
        // Any result other than 0 or 1 ends the loop. A name that appears twice overwrites the
        // earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> store_ = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> web_ = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.elsavia.catalog.models.graphql.fragment.BuyableFragment(
        store = store_,
        web = web_
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.BuyableFragment
    ) {
      // Only names and values are written here, with no beginObject or endObject, so the caller
      // must already have an object open. Null flags are still written, so both keys always
      // appear.
      writer.name("store")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.store)
      writer.name("web")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.web)
    }
  }
}
