/*
 * Reads and writes MKPThreadFragment JSON with Apollo's JsonReader and JsonWriter. fromJson
 * collects threadId, externalSaleId and userHasAnswer in whatever order the keys arrive and then
 * builds the object. toJson emits the same three keys in a fixed order.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MKPThreadFragmentImpl_ResponseAdapter {
  object MKPThreadFragment : Adapter<com.elsavia.data.models.graphql.fragment.MKPThreadFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.MKPThreadFragment {
      var threadId: String? = null
      var externalSaleId: String? = null
      var userHasAnswer: Boolean? = null
      while(true) {
        // Each index from selectName picks the field at that position in RESPONSE_NAMES; any other
        // result ends the loop.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> threadId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> externalSaleId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> userHasAnswer = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required, and they are checked in this order. For example, JSON
      // holding only threadId fails on externalSaleId, because missingField reports the first
      // absent key instead of building a partial object.
      return com.elsavia.data.models.graphql.fragment.MKPThreadFragment(
        threadId = threadId ?: missingField(reader, "threadId"),
        externalSaleId = externalSaleId ?: missingField(reader, "externalSaleId"),
        userHasAnswer = userHasAnswer ?: missingField(reader, "userHasAnswer")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: com.elsavia.data.models.graphql.fragment.MKPThreadFragment) {
      writer.name("threadId")
      StringAdapter.toJson(writer, customScalarAdapters, value.threadId)
      writer.name("externalSaleId")
      StringAdapter.toJson(writer, customScalarAdapters, value.externalSaleId)
      writer.name("userHasAnswer")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.userHasAnswer)
    }

    /**
     * This order fixes the indices 0, 1 and 2 that fromJson matches against.
     */
    val RESPONSE_NAMES: List<String> = listOf("threadId", "externalSaleId", "userHasAnswer")
  }
}
