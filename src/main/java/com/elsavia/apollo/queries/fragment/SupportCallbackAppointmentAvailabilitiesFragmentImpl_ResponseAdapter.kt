/*
 * Converts the callback availabilities fragment between JSON and Kotlin objects. The outer adapter
 * reads "nextFrom" as a nullable date-time and "slots" as an array. It passes each array element
 * to the Slot adapter inside a buffered object wrapper. Slot reads "__typename", rewinds the
 * element, and lets the slot fragment adapter parse it again into its own object. toJson writes
 * the same fields in the same order and leaves the object braces to the wrapper.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGOffsetDateTime
import elsavia.network.adapters.BLGOffsetDateTimeAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

@Suppress("RemoveRedundantQualifierName", "WildcardImport")
object SupportCallbackAppointmentAvailabilitiesFragmentImpl_ResponseAdapter {
  object SupportCallbackAppointmentAvailabilitiesFragment:
      Adapter<com.elsavia.apollo.queries.fragment.SupportCallbackAppointmentAvailabilitiesFragment> {
    /**
     * selectName returns indices into this list, 0 for "nextFrom" and 1 for "slots", so reordering
     * the list means changing the when branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "nextFrom",
        "slots"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportCallbackAppointmentAvailabilitiesFragment {
      var nextFrom: BLGOffsetDateTime? = null
      var slots: List<com.elsavia.apollo.queries.fragment.SupportCallbackAppointmentAvailabilitiesFragment.Slot>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() passes a JSON null through as null. The field also stays null when the key
          // is absent, since no missingField check follows.
          0 -> nextFrom = BLGOffsetDateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> slots = Slot.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only slots is required. A response with no "slots" key raises through missingField, while
      // a missing "nextFrom" just yields nextFrom = null.
      return com.elsavia.apollo.queries.fragment.SupportCallbackAppointmentAvailabilitiesFragment(
          nextFrom = nextFrom,
          slots = slots ?: missingField(reader, "slots")
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SupportCallbackAppointmentAvailabilitiesFragment
    ) {
      writer.name("nextFrom")
      BLGOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.nextFrom)

      writer.name("slots")
      // This uses the same buffered list adapter as reading, so the written output has the shape
      // fromJson expects.
      Slot.obj(true).list().toJson(writer, customScalarAdapters, value.slots)
    }
  }

  object Slot: Adapter<com.elsavia.apollo.queries.fragment.SupportCallbackAppointmentAvailabilitiesFragment.Slot> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportCallbackAppointmentAvailabilitiesFragment.Slot {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start.
      reader.rewind()
      // This runs after the rewind, so the slot fragment parses the whole element from its first
      // field, "__typename" included.
      val supportCallbackAppointmentSlotFragment = SupportCallbackAppointmentSlotFragmentImpl_ResponseAdapter.SupportCallbackAppointmentSlotFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.SupportCallbackAppointmentAvailabilitiesFragment.Slot(
          __typename = __typename ?: missingField(reader, "__typename"),
          supportCallbackAppointmentSlotFragment = supportCallbackAppointmentSlotFragment
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SupportCallbackAppointmentAvailabilitiesFragment.Slot
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's fields without a name into the same object that already holds
      // "__typename".
      SupportCallbackAppointmentSlotFragmentImpl_ResponseAdapter.SupportCallbackAppointmentSlotFragment.toJson(writer, customScalarAdapters, value.supportCallbackAppointmentSlotFragment)
    }
  }
}
