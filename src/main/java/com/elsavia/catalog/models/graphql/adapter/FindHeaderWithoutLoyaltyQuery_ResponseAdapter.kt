/*
 * Maps the JSON response of the header query variant that selects only the base header fragment,
 * in both directions. Data reads and writes the one findHeader field and delegates its object to
 * FindHeader. When reading, FindHeader first loops over names to capture __typename and requires
 * it to be present. It then rewinds the buffered object and parses all of it again through the
 * base header fragment adapter, and the model keeps both results. When writing, FindHeader emits
 * __typename and then the fragment's fields into the same object.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.FindHeaderWithoutLoyaltyQuery
import com.elsavia.catalog.models.graphql.fragment.BaseHeaderFragmentImpl_ResponseAdapter

public object FindHeaderWithoutLoyaltyQuery_ResponseAdapter {

  public object Data : Adapter<FindHeaderWithoutLoyaltyQuery.Data> {
    /**
     * Position matters: selectName returns 0 for findHeader, and 0 is the only index the when
     * below acts on.
     */
    public val RESPONSE_NAMES: List<String> = listOf("findHeader")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindHeaderWithoutLoyaltyQuery.Data {
      var _findHeader: FindHeaderWithoutLoyaltyQuery.FindHeader? = null

      // The loop ends on the first result other than 0, so it leaves when the reader reports no
      // further matching name.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The obj(true) wrapper buffers the nested object so that the rewind inside
          // FindHeader.fromJson can replay it.
          0 -> _findHeader = FindHeader.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response that never delivered findHeader makes !! throw a NullPointerException here, so
      // Data never holds a null header.
      return FindHeaderWithoutLoyaltyQuery.Data(
        findHeader = _findHeader!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindHeaderWithoutLoyaltyQuery.Data
    ) {
      writer.name("findHeader")
      FindHeader.obj(true).toJson(writer, customScalarAdapters, value.findHeader)
    }
  }

  public object FindHeader : Adapter<FindHeaderWithoutLoyaltyQuery.FindHeader> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindHeaderWithoutLoyaltyQuery.FindHeader {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails with the message below when the object had no __typename, before any fragment
      // parsing starts.
      check(__typename != null) {
        "__typename was not found"
      }

      // Read the same object again for the fragment fields
      reader.rewind()
      // The rewind above returns to the object's first field, so the base fragment adapter reads
      // the whole object rather than what follows __typename.
      val baseHeaderFragment =
          BaseHeaderFragmentImpl_ResponseAdapter.BaseHeaderFragment.fromJson(reader,
          customScalarAdapters)

      return FindHeaderWithoutLoyaltyQuery.FindHeader(
        __typename = __typename,
        baseHeaderFragment = baseHeaderFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindHeaderWithoutLoyaltyQuery.FindHeader
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's fields straight after __typename without a field name, so they share
      // the object that Data.toJson opened through obj(true).
      BaseHeaderFragmentImpl_ResponseAdapter.BaseHeaderFragment.toJson(writer, customScalarAdapters,
          value.baseHeaderFragment)
    }
  }
}
