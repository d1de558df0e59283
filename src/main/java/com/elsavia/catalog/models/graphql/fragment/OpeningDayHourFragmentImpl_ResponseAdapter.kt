/*
 * Converts the opening-day-hour fragment between JSON and its model types. The outer adapter reads
 * or writes a "periods" array and passes each element to the Period adapter through
 * obj(true).list(). Period reads the element's __typename and then rewinds the reader, so that the
 * opening-period adapter can parse that same element again. Writing follows the same order.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

// Response adapters used by OpeningDayHourFragment
object OpeningDayHourFragmentImpl_ResponseAdapter {
  object Period  :
      Adapter<com.elsavia.catalog.models.graphql.fragment.OpeningDayHourFragment.Period> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.OpeningDayHourFragment.Period {
      var __typename: String? = null
      // The loop ends once selectName finds no more matching names. Only __typename is kept here.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An element with no __typename fails with an IllegalStateException before the fragment is
      // parsed.
      check(__typename != null) {
        "__typename was not found"
      }
      // Re-read the same object to parse the embedded fragment fields
      reader.rewind()

      val openingPeriodFragment = OpeningPeriodFragmentImpl_ResponseAdapter.OpeningPeriodFragment.fromJson(reader,
          customScalarAdapters)

      return com.elsavia.catalog.models.graphql.fragment.OpeningDayHourFragment.Period(
        __typename = __typename,
        openingPeriodFragment = openingPeriodFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.OpeningDayHourFragment.Period
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object, after __typename, so reading them back
      // needs that rewind.
      OpeningPeriodFragmentImpl_ResponseAdapter.OpeningPeriodFragment.toJson(writer, customScalarAdapters, value.openingPeriodFragment)
    }
  }

  object OpeningDayHourFragment  :
      Adapter<com.elsavia.catalog.models.graphql.fragment.OpeningDayHourFragment> {
    val RESPONSE_NAMES: List<String> = listOf("periods")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.OpeningDayHourFragment {
      var periods: List<com.elsavia.catalog.models.graphql.fragment.OpeningDayHourFragment.Period>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true passed to obj buffers each element so that Period.fromJson can rewind it.
          0 -> periods =
              Period.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response with no "periods" field fails here with a NullPointerException.
      return com.elsavia.catalog.models.graphql.fragment.OpeningDayHourFragment(
        periods = periods!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.OpeningDayHourFragment
    ) {
      writer.name("periods")
      Period.obj(true).list().toJson(writer, customScalarAdapters, value.periods)
    }
  }
}
