/*
 * Maps the thread-by-id query response between JSON and its Kotlin model. Data expects a required
 * getThreadsById array and decodes each entry with GetThreadsById, buffered through obj(true).
 * Each entry is read twice: once for __typename, then again from the start by the shared thread
 * fragment adapter. The fragment result is stored next to the type name in one model object.
 * Serialization mirrors this, putting __typename first and then the fragment's own fields.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.GetThreadsByIdQuery
import com.elsavia.data.models.graphql.fragment.MKPThreadFragmentImpl_ResponseAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object GetThreadsByIdQuery_ResponseAdapter {
  object Data : Adapter<GetThreadsByIdQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetThreadsByIdQuery.Data {
        var _getThreadsById: List<GetThreadsByIdQuery.GetThreadsById>? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // Buffering each element with obj(true) is required because GetThreadsById.fromJson
            // calls rewind on the element reader.
            0 -> _getThreadsById = GetThreadsById.obj(true).list().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // If getThreadsById never appeared, missingField raises an error, so Data always carries a
        // non-null list.
        return GetThreadsByIdQuery.Data(
          getThreadsById = _getThreadsById ?: missingField(reader, "getThreadsById")
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetThreadsByIdQuery.Data
    ) {
        writer.name("getThreadsById")
        GetThreadsById.obj(true).list().toJson(writer, customScalarAdapters, value.getThreadsById)
    }

    val RESPONSE_NAMES: List<String> = listOf("getThreadsById")
  }

  object GetThreadsById : Adapter<GetThreadsByIdQuery.GetThreadsById> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetThreadsByIdQuery.GetThreadsById {
        var _typename: String? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // The fragment adapter needs the whole element, so the reader goes back to its start
        // before that adapter is handed the same reader.
        reader.rewind()
        val _mkpThreadFragment = MKPThreadFragmentImpl_ResponseAdapter.MKPThreadFragment.fromJson(reader, customScalarAdapters)
        // __typename is mandatory, and its absence fails here even after the fragment has parsed.
        return GetThreadsByIdQuery.GetThreadsById(
          __typename = _typename ?: missingField(reader, "__typename"),
          mKPThreadFragment = _mkpThreadFragment
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetThreadsByIdQuery.GetThreadsById
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // This call adds the fragment's fields to the open element object, so no separate JSON
        // object is started.
        MKPThreadFragmentImpl_ResponseAdapter.MKPThreadFragment.toJson(writer, customScalarAdapters, value.mKPThreadFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
