/*
 * Maps the JSON result of the multi-promise query to GetMultiPromisesQuery.Data and back. Data
 * reads the getPromises array, passing each element through a buffered object adapter. GetPromise
 * reads each element's __typename, rewinds, and hands the same object to the shared
 * promise-response fragment adapter. Writing emits __typename and then lets the fragment adapter
 * add its fields to the same object.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.GetMultiPromisesQuery
import com.elsavia.data.models.graphql.fragment.PromiseResponseFragmentImpl_ResponseAdapter

object GetMultiPromisesQuery_ResponseAdapter {

  object Data : Adapter<GetMultiPromisesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "getPromises",
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMultiPromisesQuery.Data {
      var getPromises: List<GetMultiPromisesQuery.GetPromise>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each array element because GetPromise rewinds it; without buffering,
          // the second pass over the element could not happen. An empty array yields an empty
          // list.
          0 -> getPromises = GetPromise.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent getPromises key leaves the list null, and missingField raises an error instead
      // of returning Data.
      if (getPromises == null) {
        missingField(reader, "getPromises")
      }
      return GetMultiPromisesQuery.Data(
        getPromises
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMultiPromisesQuery.Data,
    ) {
      writer.name("getPromises")
      GetPromise.obj(true).list().toJson(writer, customScalarAdapters, value.getPromises)
    }
  }

  object GetPromise : Adapter<GetMultiPromisesQuery.GetPromise> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMultiPromisesQuery.GetPromise {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the element's first field, so the fragment adapter reads every field
      // and not just what remains after __typename.
      reader.rewind()
      val promiseResponseFragment = PromiseResponseFragmentImpl_ResponseAdapter.PromiseResponseFragment.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the fragment read; if it is absent, missingField raises
      // an error.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return GetMultiPromisesQuery.GetPromise(
        __typename,
        promiseResponseFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMultiPromisesQuery.GetPromise,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PromiseResponseFragmentImpl_ResponseAdapter.PromiseResponseFragment.toJson(writer, customScalarAdapters, value.promiseResponseFragment)
    }
  }
}
