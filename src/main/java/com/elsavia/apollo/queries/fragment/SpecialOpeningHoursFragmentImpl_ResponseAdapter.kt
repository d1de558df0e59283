/*
 * Converts special opening hours between JSON and SpecialOpeningHoursFragment objects, as Apollo
 * adapters. The outer adapter reads the four top-level fields in whatever order they arrive. It
 * hands dates to BLGLocalDateAdapter and each element of the periods array to the Period adapter.
 * Period reads only __typename itself, then rewinds the reader so the OpeningPeriodFragment
 * adapter parses the same JSON object again from its start. That rewind relies on the outer
 * adapter buffering each period object through obj(true), so the two adapters must stay in step if
 * either one changes.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDate
import elsavia.network.adapters.BLGLocalDateAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object SpecialOpeningHoursFragmentImpl_ResponseAdapter {
  object SpecialOpeningHoursFragment :
      Adapter<com.elsavia.apollo.queries.fragment.SpecialOpeningHoursFragment> {
    /**
     * Order matters: selectName returns the position of the matched name in this list, so index 0
     * is "closed" and index 3 is "periods", matching the branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "closed",
      "endDate",
      "startDate",
      "periods"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SpecialOpeningHoursFragment {
      // All four start as null so that, after the loop, a field that never appeared can be
      // detected and reported through missingField.
      var closed: Boolean? = null
      var endDate: BLGLocalDate? = null
      var startDate: BLGLocalDate? = null
      var periods: List<com.elsavia.apollo.queries.fragment.SpecialOpeningHoursFragment.Period>? = null
      while(true) {
        // Field order in the JSON does not matter; for example, the name "startDate" yields 2 and
        // fills startDate wherever it comes. Any result outside 0 to 3 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> closed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> endDate = BLGLocalDateAdapter.fromJson(reader, customScalarAdapters)
          2 -> startDate = BLGLocalDateAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) wraps Period with buffering, which is what lets Period.fromJson rewind
          // inside each element; list() then applies it to every array element.
          3 -> periods =
              Period.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each required field that stayed null makes missingField throw, naming that field, so a
      // half-read object is never returned.
      return com.elsavia.apollo.queries.fragment.SpecialOpeningHoursFragment(
        closed = closed ?: missingField(reader, "closed"),
        endDate = endDate ?: missingField(reader, "endDate"),
        startDate = startDate ?: missingField(reader, "startDate"),
        periods = periods ?: missingField(reader, "periods")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SpecialOpeningHoursFragment
    ) {
      // Fields are written in the same order as RESPONSE_NAMES; opening and closing the
      // surrounding object is left to the caller, since this method writes only names and values.
      writer.name("closed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.closed)
      writer.name("endDate")
      BLGLocalDateAdapter.toJson(writer, customScalarAdapters, value.endDate)
      writer.name("startDate")
      BLGLocalDateAdapter.toJson(writer, customScalarAdapters, value.startDate)
      writer.name("periods")
      // Uses the same buffered list adapter as fromJson, so each period is written inside its own
      // object.
      Period.obj(true).list().toJson(writer, customScalarAdapters,
          value.periods)
    }
  }

  object Period : Adapter<com.elsavia.apollo.queries.fragment.SpecialOpeningHoursFragment.Period> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SpecialOpeningHoursFragment.Period {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of this buffered period object, so the fragment adapter
      // below sees every field, including __typename a second time.
      reader.rewind()
      val openingPeriodFragment = OpeningPeriodFragmentImpl_ResponseAdapter.OpeningPeriodFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.SpecialOpeningHoursFragment.Period(
        __typename = __typename ?: missingField(reader, "__typename"),
        openingPeriodFragment = openingPeriodFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SpecialOpeningHoursFragment.Period
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No new object is opened, so the fragment's fields land in the same JSON object right after
      // __typename, mirroring how fromJson read them.
      OpeningPeriodFragmentImpl_ResponseAdapter.OpeningPeriodFragment.toJson(writer, customScalarAdapters,
          value.openingPeriodFragment)
    }
  }
}
