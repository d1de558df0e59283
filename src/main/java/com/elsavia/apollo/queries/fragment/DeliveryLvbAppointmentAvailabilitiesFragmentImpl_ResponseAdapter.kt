/*
 * Converts appointment availability data between JSON and the fragment classes in both directions.
 * The root adapter reads nextFrom and the slots array, and hands each element to the nested Slot
 * adapter. That adapter reads __typename, then lets the slot fragment adapter read the same JSON
 * object again, which depends on slot objects being buffered.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import elsavia.network.adapters.BLGOffsetDateTime
import elsavia.network.adapters.BLGOffsetDateTimeAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DeliveryLvbAppointmentAvailabilitiesFragmentImpl_ResponseAdapter {

    // region ROOT PARSING
    object DeliveryLvbAppointmentAvailabilitiesFragment : Adapter<com.elsavia.apollo.queries.fragment.DeliveryLvbAppointmentAvailabilitiesFragment> {

        /**
         * Writes fields only; the caller opens and closes the surrounding JSON object.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.elsavia.apollo.queries.fragment.DeliveryLvbAppointmentAvailabilitiesFragment
        ) {
            writer.name("nextFrom")
            BLGOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.nextFrom)
            writer.name("slots")
            Slot.obj(true).list().toJson(
                writer,
                customScalarAdapters,
                value.slots
            )
        }

        val RESPONSE_NAMES = listOf("nextFrom", "slots")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.elsavia.apollo.queries.fragment.DeliveryLvbAppointmentAvailabilitiesFragment {
            var nextFrom: BLGOffsetDateTime? = null
            var slots: List<com.elsavia.apollo.queries.fragment.DeliveryLvbAppointmentAvailabilitiesFragment.Slot>? = null
            // Fields may arrive in any order; the loop stops at the first selectName result that
            // is not an index of RESPONSE_NAMES.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> nextFrom = BLGOffsetDateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // The true flag makes each slot object buffered, which the rewind in
                    // Slot.fromJson needs.
                    1 -> slots = Slot.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A missing or null nextFrom stays null, but a missing slots field calls missingField,
            // which throws; an empty array still gives an empty list.
            return com.elsavia.apollo.queries.fragment.DeliveryLvbAppointmentAvailabilitiesFragment(
                nextFrom = nextFrom,
                slots = slots ?: missingField(reader, "slots"),
            )
        }

    }
    // endregion ROOT PARSING

    // region NESTED PARSING
    object Slot : Adapter<com.elsavia.apollo.queries.fragment.DeliveryLvbAppointmentAvailabilitiesFragment.Slot> {

        /**
         * Puts __typename and the slot fragment's fields into one flat object, because the
         * fragment adapter also writes bare fields without its own braces.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.DeliveryLvbAppointmentAvailabilitiesFragment.Slot) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            DeliveryLvbAppointmentSlotFragmentImpl_ResponseAdapter.DeliveryLvbAppointmentSlotFragment.toJson(writer, customScalarAdapters, value.deliveryLvbAppointmentSlotFragment)
        }

        val RESPONSE_NAMES = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.DeliveryLvbAppointmentAvailabilitiesFragment.Slot {
            var _typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The first pass has already consumed part of this slot object; rewind moves back to
            // its start so the fragment adapter can read end, id and the rest, instead of starting
            // where the first pass stopped.
            reader.rewind()
            val tmpDeliveryLvbAppointmentSlotFragment =
                DeliveryLvbAppointmentSlotFragmentImpl_ResponseAdapter.DeliveryLvbAppointmentSlotFragment.fromJson(
                    reader,
                    customScalarAdapters
                )
            // The __typename check runs only after the fragment has parsed, so a slot with valid
            // fields but no __typename still ends in missingField.
            return com.elsavia.apollo.queries.fragment.DeliveryLvbAppointmentAvailabilitiesFragment.Slot(
                _typename ?: missingField(reader, "__typename"),
                deliveryLvbAppointmentSlotFragment = tmpDeliveryLvbAppointmentSlotFragment,
            )
        }

    }
    // endregion NESTED PARSING
}
