/*
 * Converts JSON to and from the special opening hours fragment and its list of periods. The outer
 * adapter reads four required fields by name. It leaves the LocalDate values to whatever adapter
 * customScalarAdapters registers for that type, and passes each periods element to Period. Period
 * reads only __typename, then rewinds and gives the same object to
 * PeriodFragmentImpl_ResponseAdapter, so one JSON object fills both __typename and periodFragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import org.threeten.bp.LocalDate

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object SpecialOpeningHoursFragmentImpl_ResponseAdapter {
  object SpecialOpeningHoursFragment : Adapter<com.elsavia.data.models.graphql.fragment.SpecialOpeningHoursFragment> {
    /**
     * selectName returns an index into this list, and the when branches below map each index to a
     * field, so the order here must match those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("startDate", "endDate", "closed", "periods")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SpecialOpeningHoursFragment {
      var startDate: LocalDate? = null
      var endDate: LocalDate? = null
      var closed: Boolean? = null
      var periods: List<com.elsavia.data.models.graphql.fragment.SpecialOpeningHoursFragment.Period>? = null

      // Runs until selectName finds no further name from RESPONSE_NAMES, so fields may arrive in
      // any order, and a repeated key keeps its last value.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> startDate = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).fromJson(reader, customScalarAdapters)
          1 -> endDate = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).fromJson(reader, customScalarAdapters)
          2 -> closed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element so that Period.fromJson can rewind and read it a second
          // time.
          3 -> periods = Period.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any field still null after the loop makes missingField fail, so no partial object is ever
      // built.
      return com.elsavia.data.models.graphql.fragment.SpecialOpeningHoursFragment(
        startDate = startDate ?: missingField(reader, "startDate"),
        endDate = endDate ?: missingField(reader, "endDate"),
        closed = closed ?: missingField(reader, "closed"),
        periods = periods ?: missingField(reader, "periods")
      )
    }

    /**
     * Writes only name/value pairs, and the caller must open and close the surrounding object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SpecialOpeningHoursFragment) {
      writer.name("startDate")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).toJson(writer, customScalarAdapters, value.endDate)
      writer.name("closed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.closed)
      writer.name("periods")
      Period.obj(true).list().toJson(writer, customScalarAdapters, value.periods)
    }
  }

  object Period : Adapter<com.elsavia.data.models.graphql.fragment.SpecialOpeningHoursFragment.Period> {
    /**
     * Only __typename is read here, and every other key of the element is left for the fragment
     * adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SpecialOpeningHoursFragment.Period {
      var __typename: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      lateinit var periodFragment: PeriodFragment

      // Moves the reader back to the start of this object, so the fragment adapter sees all its
      // keys, including those the loop passed over; this relies on the buffering asked for by
      // obj(true).
      reader.rewind()
      periodFragment = PeriodFragmentImpl_ResponseAdapter.PeriodFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.SpecialOpeningHoursFragment.Period(
        __typename = __typename ?: missingField(reader, "__typename"),
        periodFragment = periodFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SpecialOpeningHoursFragment.Period) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Appends the fragment's fields into the same JSON object after __typename, matching how
      // fromJson reads both from one object.
      PeriodFragmentImpl_ResponseAdapter.PeriodFragment.toJson(writer, customScalarAdapters, value.periodFragment)
    }
  }
}
