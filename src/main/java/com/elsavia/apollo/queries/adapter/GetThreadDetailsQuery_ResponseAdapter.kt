/*
 * Converts the thread-details response into GetThreadDetailsQuery.Data and back. Data requires a
 * getThreadDetails object and passes it, buffered by obj(true), to GetThreadDetails.
 * GetThreadDetails reads __typename, rewinds, and hands the same object to the
 * MarketPlaceThreadDetailsFragment adapter. Both levels fail through missingField when their
 * required key is absent.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetThreadDetailsQuery
import com.elsavia.apollo.queries.fragment.MarketPlaceThreadDetailsFragmentImpl_ResponseAdapter

object GetThreadDetailsQuery_ResponseAdapter {
  object Data : Adapter<GetThreadDetailsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "getThreadDetails"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetThreadDetailsQuery.Data {
      var _getThreadDetails: GetThreadDetailsQuery.GetThreadDetails? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no nullable() wrapper, so the value is expected to be an object, and
          // buffering it is what allows the rewind in GetThreadDetails.
          0 -> _getThreadDetails = GetThreadDetails.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField does not return, so the constructor only receives a value that was actually
      // read. For example, an empty {} fails here.
      if (_getThreadDetails == null) {
        missingField(reader, "getThreadDetails")
      }
      return GetThreadDetailsQuery.Data(
        getThreadDetails = _getThreadDetails
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetThreadDetailsQuery.Data) {
      writer.name("getThreadDetails")
      // Always writes the key, using the same buffered object adapter as the read path.
      GetThreadDetails.obj(true).toJson(writer, customScalarAdapters, value.getThreadDetails)
    }
  }

  object GetThreadDetails : Adapter<GetThreadDetailsQuery.GetThreadDetails> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetThreadDetailsQuery.GetThreadDetails {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      // The fragment adapter starts again at the object's first key, with __typename included, and
      // its result is stored beside the typename rather than merged into it.
      val _marketPlaceThreadDetailsFragment = MarketPlaceThreadDetailsFragmentImpl_ResponseAdapter.MarketPlaceThreadDetailsFragment.fromJson(reader, customScalarAdapters)
      // This check runs only after the fragment read, so the fragment adapter runs even for an
      // object that lacks __typename.
      if (_typename == null) {
        missingField(reader, "__typename")
      }
      return GetThreadDetailsQuery.GetThreadDetails(
        __typename = _typename, marketPlaceThreadDetailsFragment = _marketPlaceThreadDetailsFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetThreadDetailsQuery.GetThreadDetails) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields come after __typename, inside the object opened by the obj(true)
      // wrapper in Data.toJson.
      MarketPlaceThreadDetailsFragmentImpl_ResponseAdapter.MarketPlaceThreadDetailsFragment.toJson(writer, customScalarAdapters, value.marketPlaceThreadDetailsFragment)
    }
  }
}
