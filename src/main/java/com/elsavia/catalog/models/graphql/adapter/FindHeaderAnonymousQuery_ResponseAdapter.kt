/*
 * Converts the anonymous header query's JSON into FindHeaderAnonymousQuery.Data and back. Unlike
 * the list-based queries, findHeader is a single object, which Data passes to FindHeader.
 * FindHeader reads __typename, rewinds and hands the same object to
 * AnonymousHeaderFragmentImpl_ResponseAdapter for the fragment fields. The obj(true) wrapper
 * around FindHeader buffers that object so the rewind can replay it.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.FindHeaderAnonymousQuery
import com.elsavia.catalog.models.graphql.fragment.AnonymousHeaderFragmentImpl_ResponseAdapter

object FindHeaderAnonymousQuery_ResponseAdapter {
  object Data : Adapter<FindHeaderAnonymousQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
          "findHeader"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindHeaderAnonymousQuery.Data {

      var findHeader: FindHeaderAnonymousQuery.FindHeader? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the findHeader object in memory, which the rewind in
          // FindHeader.fromJson needs.
          0 -> findHeader = FindHeader.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException when findHeader is absent, and smart-casts it to non-null for
      // the constructor.
      findHeader!!

      return FindHeaderAnonymousQuery.Data(
        findHeader = findHeader
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindHeaderAnonymousQuery.Data) {
      writer.name("findHeader")
      // Uses the same buffered wrapper as fromJson, which also opens and closes the JSON object
      // around FindHeader's output.
      FindHeader.obj(true).toJson(writer, customScalarAdapters, value.findHeader)
    }
  }

  object FindHeader : Adapter<FindHeaderAnonymousQuery.FindHeader> {
    val RESPONSE_NAMES: List<String> = listOf(
          "__typename"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindHeaderAnonymousQuery.FindHeader {

      var __typename: String? = null
      // Only "__typename" gives index 0, so any other result ends the loop, and a duplicate key
      // keeps the last value.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Checked before the rewind, so a missing __typename fails with IllegalStateException rather
      // than inside the fragment adapter.
      check(__typename != null) { "__typename was not found" }
      // Read the same object again to fill the fragment fields
      reader.rewind()
      val anonymousHeaderFragment = AnonymousHeaderFragmentImpl_ResponseAdapter.AnonymousHeaderFragment.fromJson(reader, customScalarAdapters)

      return FindHeaderAnonymousQuery.FindHeader(
        __typename = __typename,
        anonymousHeaderFragment = anonymousHeaderFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindHeaderAnonymousQuery.FindHeader) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same object right after __typename, matching the single
      // object that fromJson reads both from.
      AnonymousHeaderFragmentImpl_ResponseAdapter.AnonymousHeaderFragment.toJson(writer, customScalarAdapters, value.anonymousHeaderFragment)
    }
  }
}
