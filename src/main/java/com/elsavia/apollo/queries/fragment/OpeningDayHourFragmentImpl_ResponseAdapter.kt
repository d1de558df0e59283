/*
 * Converts GraphQL response JSON to and from OpeningDayHourFragment values and their Period
 * entries. The outer adapter reads the "periods" array through the Period adapter. Each Period
 * first reads its __typename, then rewinds so that the OpeningPeriodFragment adapter can read the
 * same object again. On write, each Period emits __typename and then the fragment's fields into
 * one JSON object.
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

object OpeningDayHourFragmentImpl_ResponseAdapter {
  object OpeningDayHourFragment : Adapter<com.elsavia.apollo.queries.fragment.OpeningDayHourFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
        "periods"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.OpeningDayHourFragment {
      var _periods: List<com.elsavia.apollo.queries.fragment.OpeningDayHourFragment.Period>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array element goes through the Period adapter; obj(true) buffers the element's
          // object, which Period needs for rewind, and list() maps the JSON array to a List.
          0 -> _periods = Period.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField raises an error, so a response without a periods key fails instead of
      // yielding a null list.
      if (_periods == null) {
        missingField(reader, "periods")
      }
      return com.elsavia.apollo.queries.fragment.OpeningDayHourFragment(
        periods = _periods
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.OpeningDayHourFragment
    ) {
      writer.name("periods")
      Period.obj(true).list().toJson(writer, customScalarAdapters, value.periods)
    }
  }

  object Period : Adapter<com.elsavia.apollo.queries.fragment.OpeningDayHourFragment.Period> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.OpeningDayHourFragment.Period {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop above has already consumed fields; rewinding the buffered object lets the
      // fragment adapter read it again from its start.
      reader.rewind()
      val openingPeriodFragment = OpeningPeriodFragmentImpl_ResponseAdapter.OpeningPeriodFragment.fromJson(reader, customScalarAdapters)

      // This check runs after the fragment is parsed, so a missing __typename is reported only if
      // that parse succeeds.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.OpeningDayHourFragment.Period(
        __typename = __typename,
        openingPeriodFragment = openingPeriodFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.OpeningDayHourFragment.Period
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same object right after __typename, with
      // no enclosing name.
      OpeningPeriodFragmentImpl_ResponseAdapter.OpeningPeriodFragment.toJson(writer, customScalarAdapters, value.openingPeriodFragment)
    }
  }
}
