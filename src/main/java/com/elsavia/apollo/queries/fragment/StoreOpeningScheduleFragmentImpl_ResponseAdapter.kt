/*
 * Converts a store's opening schedule between JSON and StoreOpeningScheduleFragment objects. The
 * outer adapter reads the "days" array and passes each element to the Day adapter. Day reads
 * "__typename", then reads the same object again through
 * StoreOpeningDayFragmentImpl_ResponseAdapter, so each day's own fields land in a nested fragment.
 * Writing follows the same path in reverse.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object StoreOpeningScheduleFragmentImpl_ResponseAdapter {
  object StoreOpeningScheduleFragment :
      Adapter<com.elsavia.apollo.queries.fragment.StoreOpeningScheduleFragment> {
    val RESPONSE_NAMES: List<String> = listOf("days")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.StoreOpeningScheduleFragment {
      var days: List<com.elsavia.apollo.queries.fragment.StoreOpeningScheduleFragment.Day>? = null
      while (true) {
        // Reading stops once selectName returns an index outside RESPONSE_NAMES; days stays null
        // unless a "days" name was read.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each day object, which the rewind in Day.fromJson needs so it can
          // read that object a second time.
          0 -> days = Day.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A payload without "days" fails in missingField instead of producing a schedule, while an
      // empty array gives an empty list.
      return com.elsavia.apollo.queries.fragment.StoreOpeningScheduleFragment(
        days = days ?: missingField(reader, "days")
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.StoreOpeningScheduleFragment,
    ) {
      writer.name("days")
      Day.obj(true).list().toJson(writer, customScalarAdapters, value.days)
    }
  }

  object Day : Adapter<com.elsavia.apollo.queries.fragment.StoreOpeningScheduleFragment.Day> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.StoreOpeningScheduleFragment.Day {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding to the start of the object lets the day fragment adapter read the object's
      // fields from the beginning, after the loop above has already consumed __typename.
      reader.rewind()
      val storeOpeningDayFragment =
          StoreOpeningDayFragmentImpl_ResponseAdapter.StoreOpeningDayFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.StoreOpeningScheduleFragment.Day(
        __typename = __typename ?: missingField(reader, "__typename"),
        storeOpeningDayFragment = storeOpeningDayFragment
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.StoreOpeningScheduleFragment.Day,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same JSON object right after __typename, not
      // into a nested object.
      StoreOpeningDayFragmentImpl_ResponseAdapter.StoreOpeningDayFragment.toJson(writer,
          customScalarAdapters, value.storeOpeningDayFragment)
    }
  }
}
