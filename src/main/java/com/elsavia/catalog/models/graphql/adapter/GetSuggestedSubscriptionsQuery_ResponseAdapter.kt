/*
 * Converts the JSON response of GetSuggestedSubscriptionsQuery to
 * GetSuggestedSubscriptionsQuery.Data and back. Data reads the getSuggestedSubscriptions field,
 * which may be missing or null. When present, the field is parsed by GetSuggestedSubscriptions as
 * a buffered object. That adapter reads __typename in a first pass, checks that it exists, then
 * rewinds.
 * SuggestedSubscriptionsInfoFragmentImpl_ResponseAdapter.SuggestedSubscriptionsInfoFragment then
 * parses the object a second time. Writing runs the same path in reverse, putting __typename and
 * the fragment's fields into one object.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.GetSuggestedSubscriptionsQuery
import com.elsavia.catalog.models.graphql.fragment.SuggestedSubscriptionsInfoFragmentImpl_ResponseAdapter

object GetSuggestedSubscriptionsQuery_ResponseAdapter {

  object Data : Adapter<GetSuggestedSubscriptionsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "getSuggestedSubscriptions"
    )

    /**
     * Only index 0 parses a value, and any other selectName result stops the scan. JSON null or an
     * absent field both leave getSuggestedSubscriptions null without raising an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSuggestedSubscriptionsQuery.Data {
      var getSuggestedSubscriptions: GetSuggestedSubscriptionsQuery.GetSuggestedSubscriptions? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object, which the rewind inside
          // GetSuggestedSubscriptions.fromJson needs.
          0 -> getSuggestedSubscriptions = GetSuggestedSubscriptions.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSuggestedSubscriptionsQuery.Data(
        getSuggestedSubscriptions = getSuggestedSubscriptions
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSuggestedSubscriptionsQuery.Data) {
      writer.name("getSuggestedSubscriptions")
      // The nullable wrapper means a null getSuggestedSubscriptions can be written as well as
      // read.
      GetSuggestedSubscriptions.obj(true).nullable().toJson(writer, customScalarAdapters, value.getSuggestedSubscriptions)
    }
  }

  object GetSuggestedSubscriptions : Adapter<GetSuggestedSubscriptionsQuery.GetSuggestedSubscriptions> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Reading takes two passes over the same object: one for __typename, one for the fragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSuggestedSubscriptionsQuery.GetSuggestedSubscriptions {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This check runs before the rewind. A missing __typename therefore stops parsing with
      // IllegalStateException before the fragment is tried.
      check(__typename != null) {
        "__typename was not found"
      }
      // Re-read the same object to parse the fragment fields
      reader.rewind()
      // Starts at the object's first field again because of the rewind above.
      val suggestedSubscriptionsInfoFragment = SuggestedSubscriptionsInfoFragmentImpl_ResponseAdapter.SuggestedSubscriptionsInfoFragment.fromJson(reader, customScalarAdapters)
      return GetSuggestedSubscriptionsQuery.GetSuggestedSubscriptions(
        __typename = __typename,
        suggestedSubscriptionsInfoFragment = suggestedSubscriptionsInfoFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSuggestedSubscriptionsQuery.GetSuggestedSubscriptions) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields follow __typename directly, with no field name of their own.
      SuggestedSubscriptionsInfoFragmentImpl_ResponseAdapter.SuggestedSubscriptionsInfoFragment.toJson(writer, customScalarAdapters, value.suggestedSubscriptionsInfoFragment)

    }
  }
}
