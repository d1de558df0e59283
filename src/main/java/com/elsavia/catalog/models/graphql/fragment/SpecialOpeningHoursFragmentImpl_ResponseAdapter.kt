/*
 * Converts special-opening-hours JSON to and from the fragment classes. The outer adapter reads
 * fields by name, in any order, into nullable locals and then builds the fragment, requiring all
 * four. Dates go through the LocalDate custom scalar adapter looked up in CustomScalarAdapters.
 * Each period is read through a buffered object adapter, so the period adapter can read
 * __typename, rewind and hand the same object to the opening-period fragment adapter. Writing
 * emits the fields in a fixed order, and each period's fragment fields go into the same JSON
 * object as its __typename.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import org.threeten.bp.LocalDate
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter

object SpecialOpeningHoursFragmentImpl_ResponseAdapter {
  object SpecialOpeningHoursFragment : Adapter<com.elsavia.catalog.models.graphql.fragment.SpecialOpeningHoursFragment> {
    /**
     * A name's position in this list is the index selectName returns, so the when branches in
     * fromJson must match this order; for example "closed" yields 2 and is read by BooleanAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("startDate", "endDate", "closed", "periods")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.SpecialOpeningHoursFragment {
      var _startDate: LocalDate? = null
      var _endDate: LocalDate? = null
      var _closed: Boolean? = null
      var _periods: List<com.elsavia.catalog.models.graphql.fragment.SpecialOpeningHoursFragment.Period>? = null
      // Fields may arrive in any order; a selectName result that matches no branch ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _startDate = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).fromJson(reader, customScalarAdapters)
          1 -> _endDate = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).fromJson(reader, customScalarAdapters)
          2 -> _closed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each period object, which the rewind in Period.fromJson relies on;
          // list() reads the JSON array one element at a time.
          3 -> _periods = Period.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws if its field never appeared, so a response lacking, say, endDate fails here
      // instead of yielding a partial fragment.
      return com.elsavia.catalog.models.graphql.fragment.SpecialOpeningHoursFragment(
        startDate = _startDate!!,
        endDate = _endDate!!,
        closed = _closed!!,
        periods = _periods!!
      )
    }

    /**
     * Writes only names and values; the surrounding JSON object is opened and closed by the
     * caller, such as the obj wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.SpecialOpeningHoursFragment
    ) {
      writer.name("startDate")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).toJson(writer, customScalarAdapters, value.endDate)
      writer.name("closed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.closed)
      writer.name("periods")
      Period.obj(true).list().toJson(writer, customScalarAdapters, value.periods)
    }
  }

  object Period : Adapter<com.elsavia.catalog.models.graphql.fragment.SpecialOpeningHoursFragment.Period> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.SpecialOpeningHoursFragment.Period {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException with this message when the period object carries no
      // __typename.
      checkNotNull(__typename) { "__typename was not found" }
      // Moves the reader back to the start of the buffered period object, so the fragment adapter
      // sees every field, including any the loop above passed over.
      reader.rewind()
      val openingPeriodFragment = OpeningPeriodFragmentImpl_ResponseAdapter.OpeningPeriodFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.catalog.models.graphql.fragment.SpecialOpeningHoursFragment.Period(__typename, openingPeriodFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.SpecialOpeningHoursFragment.Period
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No new object is opened here, so the opening-period fields are written into the same JSON
      // object, right after __typename.
      OpeningPeriodFragmentImpl_ResponseAdapter.OpeningPeriodFragment.toJson(writer, customScalarAdapters, value.openingPeriodFragment)
    }
  }
}
