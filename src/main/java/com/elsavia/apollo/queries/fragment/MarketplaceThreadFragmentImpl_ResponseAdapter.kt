/*
 * Turns the thread fragment into JSON and back. fromJson reads the known keys in any order into
 * nullable locals, then builds the data class. If a required key never appeared, missingField
 * fails the read. toJson writes the same three keys in a fixed order. StringAdapter and
 * BooleanAdapter handle the scalar values both ways.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MarketplaceThreadFragmentImpl_ResponseAdapter {
  object MarketplaceThreadFragment : Adapter<com.elsavia.apollo.queries.fragment.MarketplaceThreadFragment> {
    /**
     * selectName returns an index into this list, so 0 must stay threadId, 1 externalSaleId and 2
     * userHasAnswer to match the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("threadId", "externalSaleId", "userHasAnswer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.MarketplaceThreadFragment {
      var _threadId: String? = null
      var _externalSaleId: String? = null
      var _userHasAnswer: Boolean? = null
      // The loop stops on any selectName result other than 0 to 2. A key that shows up twice just
      // overwrites the earlier value.
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _threadId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _externalSaleId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _userHasAnswer = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // All three fields are required, so a missing one makes missingField throw rather than fall
      // back to a default.
      return com.elsavia.apollo.queries.fragment.MarketplaceThreadFragment(
        threadId = _threadId ?: missingField(reader, "threadId"),
        externalSaleId = _externalSaleId ?: missingField(reader, "externalSaleId"),
        userHasAnswer = _userHasAnswer ?: missingField(reader, "userHasAnswer")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.MarketplaceThreadFragment,
    ) {
      // Only names and values are written here; opening and closing the enclosing JSON object
      // happens outside this method.
      writer.name("threadId")
      StringAdapter.toJson(writer, customScalarAdapters, value.threadId)

      writer.name("externalSaleId")
      StringAdapter.toJson(writer, customScalarAdapters, value.externalSaleId)

      writer.name("userHasAnswer")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.userHasAnswer)
    }
  }
}
