/*
 * Converts an OpeningDayHourFragment to and from JSON, where the "periods" field is a list of
 * objects. The outer adapter hands that list to the Period adapter. Period reads __typename,
 * rewinds the same object and lets PeriodFragmentImpl_ResponseAdapter read the fragment's fields
 * from it. On output each period is written as a single object holding __typename followed by the
 * fragment's fields.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object OpeningDayHourFragmentImpl_ResponseAdapter {
  object OpeningDayHourFragment:
      Adapter<com.elsavia.data.models.graphql.fragment.OpeningDayHourFragment> {
    val RESPONSE_NAMES: List<String> = listOf("periods")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.OpeningDayHourFragment {
      var _periods: List<com.elsavia.data.models.graphql.fragment.OpeningDayHourFragment.Period>? =
          null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) reads each list element from a buffered copy, which is what lets
          // Period.fromJson rewind. The missing check below fires only when the key itself is
          // absent, so an empty array yields an empty list and passes.
          0 -> _periods = Period.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      if (_periods == null) {
        missingField(reader, "periods")
      }
      return com.elsavia.data.models.graphql.fragment.OpeningDayHourFragment(
        periods = _periods
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.OpeningDayHourFragment
    ) {
      writer.name("periods")
      Period.obj(true).list().toJson(writer, customScalarAdapters, value.periods)
    }
  }

  object Period: Adapter<com.elsavia.data.models.graphql.fragment.OpeningDayHourFragment.Period> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.OpeningDayHourFragment.Period {
      var _typename: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      // After the rewind the fragment adapter starts from the beginning of the same object, so it
      // sees every key, including __typename.
      val _periodFragment = PeriodFragmentImpl_ResponseAdapter.PeriodFragment.fromJson(reader,
          customScalarAdapters)
      // The __typename check runs only after the fragment is parsed, so a failure inside the
      // fragment surfaces first.
      if (_typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.OpeningDayHourFragment.Period(
        __typename = _typename,
        periodFragment = _periodFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.OpeningDayHourFragment.Period
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written here, so the fragment's fields go into the same object as __typename
      // rather than into a nested one.
      PeriodFragmentImpl_ResponseAdapter.PeriodFragment.toJson(writer, customScalarAdapters,
          value.periodFragment)
    }
  }
}
