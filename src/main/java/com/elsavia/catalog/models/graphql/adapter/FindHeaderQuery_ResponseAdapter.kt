/*
 * Converts the JSON response of the header query to and from its Kotlin model. Data handles the
 * top-level object and passes the single findHeader field to FindHeader. FindHeader first scans
 * that object for __typename, then rewinds the reader and hands the same object to the header
 * fragment adapter, so both read one set of fields. Writing follows the same path: Data names the
 * field, and FindHeader emits __typename followed by the fragment's fields into one object.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.FindHeaderQuery
import com.elsavia.catalog.models.graphql.fragment.HeaderFragmentImpl_ResponseAdapter

public object FindHeaderQuery_ResponseAdapter {

  public object Data : Adapter<FindHeaderQuery.Data> {
    /**
     * selectName matches against this list, and index 0 here is findHeader, so the when branches
     * below must stay in the same order as these entries.
     */
    public val RESPONSE_NAMES: List<String> = listOf("findHeader")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindHeaderQuery.Data {
      var _findHeader: FindHeaderQuery.FindHeader? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object before FindHeader reads it, which is what lets
          // FindHeader.fromJson rewind later; if the key appears twice, the later value replaces
          // the earlier one.
          0 -> _findHeader = FindHeader.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If no findHeader field was read, _findHeader is still null and !! throws a
      // NullPointerException instead of building a Data.
      return FindHeaderQuery.Data(
        findHeader = _findHeader!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindHeaderQuery.Data
    ) {
      writer.name("findHeader")
      FindHeader.obj(true).toJson(writer, customScalarAdapters, value.findHeader)
    }
  }

  public object FindHeader : Adapter<FindHeaderQuery.FindHeader> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindHeaderQuery.FindHeader {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An object without __typename stops here with an IllegalStateException before the fragment
      // adapter runs.
      check(__typename != null) {
        "__typename was not found"
      }

      // Read the same object again for the fragment fields
      reader.rewind()
      // Because of the rewind, the fragment adapter starts again at the first field of the
      // buffered object, so it sees the fields the loop above did not take.
      val headerFragment = HeaderFragmentImpl_ResponseAdapter.HeaderFragment.fromJson(reader,
          customScalarAdapters)

      return FindHeaderQuery.FindHeader(
        __typename = __typename,
        headerFragment = headerFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindHeaderQuery.FindHeader
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name() call comes first, so the fragment's fields land in the same object as
      // __typename, inside the object that obj(true) opened in Data.toJson.
      HeaderFragmentImpl_ResponseAdapter.HeaderFragment.toJson(writer, customScalarAdapters,
          value.headerFragment)
    }
  }
}
