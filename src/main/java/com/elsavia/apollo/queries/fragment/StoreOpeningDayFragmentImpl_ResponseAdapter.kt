/*
 * Reads and writes the schedule-day fragment as JSON. The day adapter walks its object's keys,
 * decoding the weekday through the enum adapter and the slots as a list of buffered objects
 * handled by Slot. Slot reads __typename, rewinds to the start of that same object and hands it to
 * the slot-fragment adapter, so one JSON object feeds both values.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.type.DayOfWeek
import com.elsavia.apollo.queries.type.adapter.DayOfWeek_ResponseAdapter

object StoreOpeningDayFragmentImpl_ResponseAdapter {
  object Slot : Adapter<com.elsavia.apollo.queries.fragment.StoreOpeningDayFragment.Slot> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.StoreOpeningDayFragment.Slot {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without rewinding, the fragment adapter would start where the typename scan stopped and
      // miss any fields that came before it; rewinding relies on the buffered reader that
      // obj(true) supplies when slots are read.
      reader.rewind()
      val storeOpeningSlotFragment =
          StoreOpeningSlotFragmentImpl_ResponseAdapter.StoreOpeningSlotFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.StoreOpeningDayFragment.Slot(
        __typename = __typename ?: missingField(reader, "__typename"),
        storeOpeningSlotFragment = storeOpeningSlotFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.StoreOpeningDayFragment.Slot,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No new object is opened here, so the fragment's fields are written into the same object
      // straight after __typename.
      StoreOpeningSlotFragmentImpl_ResponseAdapter.StoreOpeningSlotFragment.toJson(writer,
          customScalarAdapters, value.storeOpeningSlotFragment)
    }
  }

  object StoreOpeningDayFragment : Adapter<com.elsavia.apollo.queries.fragment.StoreOpeningDayFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "day",
      "isClosed",
      "isExceptional",
      "slots"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.StoreOpeningDayFragment {
      var day: DayOfWeek? = null
      var isClosed: Boolean? = null
      var isExceptional: Boolean? = null
      var slots: List<com.elsavia.apollo.queries.fragment.StoreOpeningDayFragment.Slot>? = null
      while (true) {
        // Keys may arrive in any order, and a repeated key overwrites the earlier value; the loop
        // ends once selectName returns anything other than a listed position.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> day = DayOfWeek_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> isClosed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> isExceptional = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each array element so Slot can rewind inside it; list() reads a JSON
          // array, and an empty array gives an empty list rather than a missing field.
          3 -> slots =
              Slot.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is required: a payload with no "slots" key, for example, fails through
      // missingField instead of producing a default.
      return com.elsavia.apollo.queries.fragment.StoreOpeningDayFragment(
        day = day ?: missingField(reader, "day"),
        isClosed = isClosed ?: missingField(reader, "isClosed"),
        isExceptional = isExceptional ?: missingField(reader, "isExceptional"),
        slots = slots ?: missingField(reader, "slots")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.StoreOpeningDayFragment,
    ) {
      writer.name("day")
      DayOfWeek_ResponseAdapter.toJson(writer, customScalarAdapters, value.day)
      writer.name("isClosed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isClosed)
      writer.name("isExceptional")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isExceptional)
      writer.name("slots")
      // Writing uses the same buffered object-and-list wrapping as reading, so each slot becomes
      // its own JSON object inside the array.
      Slot.obj(true).list().toJson(writer,
          customScalarAdapters, value.slots)
    }
  }
}
