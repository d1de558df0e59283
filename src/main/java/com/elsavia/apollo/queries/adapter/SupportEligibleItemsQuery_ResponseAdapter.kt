/*
 * Converts the JSON response of SupportEligibleItemsQuery into its model and back. Data requires
 * the supportEligibleItems root field and reads it as a buffered object. SupportEligibleItems
 * reads only __typename, rewinds, and leaves the rest of the object to the shared items-result
 * fragment adapter. Writing mirrors this and puts the fragment's fields in the same object as
 * __typename.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.SupportEligibleItemsQuery
import com.elsavia.apollo.queries.fragment.SupportItemsResultFragmentImpl_ResponseAdapter

object SupportEligibleItemsQuery_ResponseAdapter {
  object Data : Adapter<SupportEligibleItemsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("supportEligibleItems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportEligibleItemsQuery.Data {
      var _supportEligibleItems: SupportEligibleItemsQuery.SupportEligibleItems? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so that SupportEligibleItems can call reader.rewind().
          // There is no nullable() here, so the field is read as a non-null object.
          0 -> _supportEligibleItems = SupportEligibleItems.obj(true).fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Unlike the by-invoice query's nullable root, a missing supportEligibleItems throws through
      // missingField.
      if (_supportEligibleItems == null) missingField(reader, "supportEligibleItems")
      return SupportEligibleItemsQuery.Data(
        supportEligibleItems = _supportEligibleItems
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SupportEligibleItemsQuery.Data) {
      writer.name("supportEligibleItems")
      SupportEligibleItems.obj(true).toJson(writer, customScalarAdapters, value.supportEligibleItems)
    }
  }

  object SupportEligibleItems : Adapter<SupportEligibleItemsQuery.SupportEligibleItems> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportEligibleItemsQuery.SupportEligibleItems {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // The loop consumed the object's fields, so rewinding lets the fragment adapter read the
      // same object from its start.
      reader.rewind()
      val _supportItemsResultFragment = SupportItemsResultFragmentImpl_ResponseAdapter.SupportItemsResultFragment.fromJson(reader, customScalarAdapters)
      // Checked after the fragment parse, so a missing __typename is reported only once the
      // fragment adapter has returned.
      if (__typename == null) missingField(reader, "__typename")
      return SupportEligibleItemsQuery.SupportEligibleItems(
        __typename = __typename,
        supportItemsResultFragment = _supportItemsResultFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SupportEligibleItemsQuery.SupportEligibleItems) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SupportItemsResultFragmentImpl_ResponseAdapter.SupportItemsResultFragment.toJson(writer, customScalarAdapters, value.supportItemsResultFragment)
    }
  }
}
