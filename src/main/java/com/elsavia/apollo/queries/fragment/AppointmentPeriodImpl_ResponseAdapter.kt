/*
 * Parses and writes the AppointmentPeriod fragment, a title plus a list of slots, where each slot
 * is a __typename merged with the AppointmentTimeSlot fields. AppointmentPeriod handles the outer
 * object and hands every list element to Slot through a buffered object wrapper. Slot reads the
 * type name, rewinds that same buffered object and lets AppointmentTimeSlotImpl_ResponseAdapter
 * read the slot fields from it. Writing mirrors this, putting each slot's __typename and its slot
 * fields into one JSON object.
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

object AppointmentPeriodImpl_ResponseAdapter {
  object AppointmentPeriod : Adapter<com.elsavia.apollo.queries.fragment.AppointmentPeriod> {
    /**
     * A name's position in this list is the branch number selectName returns in fromJson, so the
     * order here must match the when cases.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "slots",
      "title"
    )
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.AppointmentPeriod {
      var slots: List<com.elsavia.apollo.queries.fragment.AppointmentPeriod.Slot>? = null
      var title: String? = null
      // The keys may arrive in either order: for {"title":"Morning","slots":[...]}, selectName
      // yields 1 and then 0. If a key appears twice, the last value wins, because each branch
      // simply reassigns.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so that Slot.fromJson can call reader.rewind() on it,
          // and list() keeps the elements in order.
          0 -> slots = Slot.obj(true).list().fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField never returns, which is what lets the non-null constructor arguments below
      // compile through a smart cast. A response without slots therefore fails here instead of
      // yielding null, while an empty array still passes.
      if (slots == null) missingField(reader, "slots")
      if (title == null) missingField(reader, "title")
      
      return com.elsavia.apollo.queries.fragment.AppointmentPeriod(
          slots = slots,
          title = title
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.apollo.queries.fragment.AppointmentPeriod) {
      writer.name("slots")
      Slot.obj(true).list().toJson(writer, customScalarAdapters, value.slots)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  object Slot : Adapter<com.elsavia.apollo.queries.fragment.AppointmentPeriod.Slot> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.AppointmentPeriod.Slot {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Re-read the same object to parse the fragment fields
      reader.rewind()
      // This reads the same slot object a second time. __typename is not among the fragment
      // adapter's names, so it is passed over there.
      val appointmentTimeSlot =
              AppointmentTimeSlotImpl_ResponseAdapter.AppointmentTimeSlot.fromJson(reader, customScalarAdapters)
      // This check comes after the fragment parse, so a slot that lacks __typename fails only once
      // its slot fields have been read.
      if (__typename == null) missingField(reader, "__typename")
      
      return com.elsavia.apollo.queries.fragment.AppointmentPeriod.Slot(
          __typename = __typename,
          appointmentTimeSlot = appointmentTimeSlot
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.apollo.queries.fragment.AppointmentPeriod.Slot) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written here: the fragment adapter adds its own fields into the slot object
      // already open, beside __typename.
      AppointmentTimeSlotImpl_ResponseAdapter.AppointmentTimeSlot.toJson(writer, customScalarAdapters, value.appointmentTimeSlot)
    }
  }
}
