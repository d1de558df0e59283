/*
 * Turns the GetProductPromise query's JSON response into Kotlin objects and writes them back as
 * JSON. Data reads the single getProductPromise key and hands its object to GetProductPromise.
 * GetProductPromise reads __typename, rewinds, and lets the promise-response fragment adapter read
 * the same object into its own model. Writing runs the same path: __typename first, then the
 * fragment's fields into the same JSON object.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.GetProductPromiseQuery
import com.elsavia.data.models.graphql.fragment.PromiseResponseFragmentImpl_ResponseAdapter

object GetProductPromiseQuery_ResponseAdapter {
  /**
   * Reading depends on a reader that can rewind to the start of this object, which is why Data
   * wraps this adapter with obj(true).
   */
  object GetProductPromise : Adapter<GetProductPromiseQuery.GetProductPromise> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetProductPromiseQuery.GetProductPromise {
      // Stays null until the key is seen; the constructor call then fails through missingField, so
      // __typename is required.
      var __typename: String? = null
      while(true) {
        // Only index 0 is handled, and any other result ends the loop, so every field other than
        // __typename is left for the fragment pass after the rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      val promiseResponseFragment =
          PromiseResponseFragmentImpl_ResponseAdapter.PromiseResponseFragment.fromJson(reader, customScalarAdapters)
      return GetProductPromiseQuery.GetProductPromise(
        __typename = __typename ?: missingField(reader, "__typename"),
        promiseResponseFragment = promiseResponseFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProductPromiseQuery.GetProductPromise
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No object is opened here, so the fragment's fields land in the same JSON object right
      // after __typename.
      PromiseResponseFragmentImpl_ResponseAdapter.PromiseResponseFragment.toJson(writer,
          customScalarAdapters, value.promiseResponseFragment)
    }
  }

  object Data : Adapter<GetProductPromiseQuery.Data> {
    val RESPONSE_NAMES = listOf("getProductPromise")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetProductPromiseQuery.Data {
      var getProductPromise: GetProductPromiseQuery.GetProductPromise? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so the rewind inside GetProductPromise.fromJson works;
          // nullable maps a JSON null to a null field.
          0 -> getProductPromise = GetProductPromise.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // getProductPromise is optional: a missing key and a null value both give null here.
      return GetProductPromiseQuery.Data(
        getProductPromise = getProductPromise
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProductPromiseQuery.Data
    ) {
      writer.name("getProductPromise")
      GetProductPromise.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.getProductPromise)
    }
  }
}
