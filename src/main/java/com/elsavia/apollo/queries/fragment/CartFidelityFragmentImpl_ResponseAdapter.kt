/*
 * Converts CartFidelityFragment to and from streamed JSON. fromJson collects the two booleans by
 * matching names against RESPONSE_NAMES, and toJson writes them back in that same order. The
 * caller places the reader or writer inside the object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object CartFidelityFragmentImpl_ResponseAdapter {
  object CartFidelityFragment :
      Adapter<com.elsavia.apollo.queries.fragment.CartFidelityFragment> {
    val RESPONSE_NAMES: List<String> = listOf("hasLoyalty", "canEarn")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.CartFidelityFragment {
      var _hasLoyalty: Boolean? = null
      var _canEarn: Boolean? = null
      // Index 0 is hasLoyalty and 1 is canEarn; any other result ends the loop.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasLoyalty = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _canEarn = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing flag throws through missingField rather than defaulting to false.
      return com.elsavia.apollo.queries.fragment.CartFidelityFragment(
        _hasLoyalty ?: missingField(reader, "hasLoyalty"),
        _canEarn ?: missingField(reader, "canEarn")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.CartFidelityFragment
    ) {
      // Both keys are always written, in RESPONSE_NAMES order.
      writer.name("hasLoyalty")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasLoyalty)
      writer.name("canEarn")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canEarn)
    }
  }
}
