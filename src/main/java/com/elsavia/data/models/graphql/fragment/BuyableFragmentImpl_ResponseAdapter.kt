/*
 * Reads and writes BuyableFragment JSON for Apollo. fromJson places "store" (index 0) and "web"
 * (index 1) into local slots while scanning the object, then builds the fragment. toJson writes
 * both keys back in that order. Both flags are optional, so an absent key leaves its property
 * null.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object BuyableFragmentImpl_ResponseAdapter {
  public object BuyableFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.BuyableFragment> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "store",
      "web"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.BuyableFragment {
      var _store: Boolean? = null
      var _web: Boolean? = null

      // The loop stops at any selectName result other than 0 or 1. For example, {"web":true} sets
      // only _web and leaves store null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _store = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _web = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.data.models.graphql.fragment.BuyableFragment(
        store = _store,
        web = _web
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.BuyableFragment
    ) {
      // Writes pairs only, inside an object the caller has opened. A null flag is written as JSON
      // null.
      writer.name("store")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.store)
      writer.name("web")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.web)
    }
  }
}
