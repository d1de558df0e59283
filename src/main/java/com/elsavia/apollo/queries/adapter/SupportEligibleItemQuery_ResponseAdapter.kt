/*
 * Converts the SupportEligibleItemQuery response between JSON and model objects. Data holds one
 * required supportEligibleItem object and reads it through SupportEligibleItem inside a buffered
 * wrapper. SupportEligibleItem reads __typename, rewinds, and hands the whole object to the
 * SupportItemFragment adapter. As a result, the typename and the fragment both come from the same
 * JSON object. Writing follows the same order and nesting.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.SupportEligibleItemQuery
import com.elsavia.apollo.queries.fragment.SupportItemFragmentImpl_ResponseAdapter

object SupportEligibleItemQuery_ResponseAdapter {
  object Data : Adapter<SupportEligibleItemQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    SupportEligibleItemQuery.Data {
      var supportEligibleItem: SupportEligibleItemQuery.SupportEligibleItem? = null
      // Reads field names until selectName stops returning a listed index; index 0,
      // supportEligibleItem, is the only one.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> supportEligibleItem = SupportEligibleItem.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      if (supportEligibleItem == null) {
        // A missing supportEligibleItem makes missingField throw, and a present one leaves the
        // variable non-null for the constructor.
        missingField(reader, "supportEligibleItem")
      }
      return SupportEligibleItemQuery.Data(
        supportEligibleItem = supportEligibleItem
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SupportEligibleItemQuery.Data
    ): Unit {
      // Only a name and a value are written here, so the caller must already have opened the
      // enclosing object.
      writer.name("supportEligibleItem")
      SupportEligibleItem.obj(true).toJson(writer, customScalarAdapters,
          value.supportEligibleItem)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "supportEligibleItem"
    )
  }

  object SupportEligibleItem : Adapter<SupportEligibleItemQuery.SupportEligibleItem> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    SupportEligibleItemQuery.SupportEligibleItem {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding relies on the buffered copy made by obj(true) in Data. It lets the fragment
      // adapter read this object again from its first field.
      reader.rewind()
      val supportItemFragment =
          SupportItemFragmentImpl_ResponseAdapter.SupportItemFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return SupportEligibleItemQuery.SupportEligibleItem(
        __typename = __typename,
        supportItemFragment = supportItemFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SupportEligibleItemQuery.SupportEligibleItem
    ): Unit {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SupportItemFragmentImpl_ResponseAdapter.SupportItemFragment.toJson(writer,
          customScalarAdapters, value.supportItemFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }
}
