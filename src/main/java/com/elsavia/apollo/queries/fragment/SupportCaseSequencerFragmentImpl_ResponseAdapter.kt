/*
 * Converts SupportCaseSequencerFragment to and from JSON for the Apollo runtime. The outer adapter
 * reads label, period and state by name. It hands period to the nested Period adapter and state to
 * the status enum adapter. The Period adapter reads __typename, then rewinds the buffered object
 * so the date-slot fragment adapter parses the same fields again. Writing mirrors this order into
 * a single object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.type.StatusType
import com.elsavia.apollo.queries.type.adapter.StatusType_ResponseAdapter

object SupportCaseSequencerFragmentImpl_ResponseAdapter {
  object SupportCaseSequencerFragment :
      Adapter<com.elsavia.apollo.queries.fragment.SupportCaseSequencerFragment> {
    /**
     * selectName returns a position in this list, and the when branches below rely on label,
     * period and state being at 0, 1 and 2.
     */
    val RESPONSE_NAMES: List<String> = listOf("label", "period", "state")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportCaseSequencerFragment {
      var label: String? = null
      var period: com.elsavia.apollo.queries.fragment.SupportCaseSequencerFragment.Period? = null
      var state: StatusType? = null
      // Fields may arrive in any order, and each selected name stores its value; any result
      // outside 0–2 ends the object.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the period object, which the Period adapter needs because it rewinds
          // to read it a second time; nullable() turns a JSON null into a null Period.
          1 -> period = Period.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> state = StatusType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // label is required, so a response without it fails through missingField, while period and
      // state stay null when absent, e.g. {"label":"A"} gives period = null and state = null.
      return com.elsavia.apollo.queries.fragment.SupportCaseSequencerFragment(
        label = label ?: missingField(reader, "label"),
        period = period,
        state = state
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SupportCaseSequencerFragment
    ) {
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("period")
      // A null period is written as null; otherwise the obj wrapper opens and closes the object
      // around the Period adapter's fields.
      Period.obj(true).nullable().toJson(writer, customScalarAdapters, value.period)
      writer.name("state")
      StatusType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.state)
    }
  }

  object Period : Adapter<com.elsavia.apollo.queries.fragment.SupportCaseSequencerFragment.Period> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportCaseSequencerFragment.Period {
      var __typename: String? = null
      // Only __typename is selected here, and the loop stops once selectName gives anything but 0.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // Rewind so the fragment adapter reads the same object from the start.
      reader.rewind()
      // Parses the same object a second time as the date-slot fragment; __typename must have been
      // seen before this, or missingField fails below.
      val dateSlotFragment = DateSlotFragmentImpl_ResponseAdapter.DateSlotFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.SupportCaseSequencerFragment.Period(
        __typename = __typename ?: missingField(reader, "__typename"),
        dateSlotFragment = dateSlotFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SupportCaseSequencerFragment.Period
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No new object begins here, so the fragment adapter writes its fields into the same object
      // as __typename.
      DateSlotFragmentImpl_ResponseAdapter.DateSlotFragment.toJson(writer, customScalarAdapters, value.dateSlotFragment)
    }
  }
}
