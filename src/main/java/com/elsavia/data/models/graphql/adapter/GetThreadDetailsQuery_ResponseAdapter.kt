/*
 * Maps the getThreadDetails response to GetThreadDetailsQuery.Data and back. Data reads one
 * required object. GetThreadDetails reads that object's __typename, rewinds, and lets the MKP
 * thread details fragment adapter parse the same object, then combines both results. Writing emits
 * __typename followed by the fragment's fields in one JSON object.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.GetThreadDetailsQuery
import com.elsavia.data.models.graphql.fragment.MKPThreadDetailsFragmentImpl_ResponseAdapter

object GetThreadDetailsQuery_ResponseAdapter {

  object Data : Adapter<GetThreadDetailsQuery.Data> {
    val RESPONSE_NAMES: List<String> =  listOf(  "getThreadDetails"  )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetThreadDetailsQuery.Data {
      var _threadDetails: GetThreadDetailsQuery.GetThreadDetails? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole thread object in memory, which the rewind in
          // GetThreadDetails depends on; without buffering the reader could not return to the
          // object's start.
          0 -> _threadDetails = GetThreadDetails.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without getThreadDetails leaves the variable null, so missingField throws
      // instead of building Data.
      return GetThreadDetailsQuery.Data(
        getThreadDetails = _threadDetails ?: missingField(reader, "getThreadDetails")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetThreadDetailsQuery.Data) {
      writer.name("getThreadDetails")
      GetThreadDetails.obj(true).toJson(writer, customScalarAdapters, value.getThreadDetails)
    }
  }

  object GetThreadDetails : Adapter<GetThreadDetailsQuery.GetThreadDetails> {
    val RESPONSE_NAMES: List<String> =  listOf(  "__typename"  )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetThreadDetailsQuery.GetThreadDetails {
      var _typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The first pass only kept __typename. Rewinding lets the fragment adapter see every key of
      // the object again, including those the first pass did not keep.
      reader.rewind()
      val mKPThreadDetailsFragment = MKPThreadDetailsFragmentImpl_ResponseAdapter.MKPThreadDetailsFragment.fromJson(reader, customScalarAdapters)
      return GetThreadDetailsQuery.GetThreadDetails(
        __typename = _typename ?: missingField(reader, "__typename"),
        mKPThreadDetailsFragment = mKPThreadDetailsFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetThreadDetailsQuery.GetThreadDetails) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MKPThreadDetailsFragmentImpl_ResponseAdapter.MKPThreadDetailsFragment.toJson(writer, customScalarAdapters, value.mKPThreadDetailsFragment)
    }
  }
}
