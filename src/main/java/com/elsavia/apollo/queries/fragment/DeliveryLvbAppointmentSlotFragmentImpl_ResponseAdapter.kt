/*
 * Converts a single appointment slot between JSON and its fragment class. toJson writes the five
 * fields in a fixed order, while fromJson collects them in whatever order they arrive before it
 * builds the object. Every field is required, so if any one never appears, missingField throws and
 * no partly filled slot is returned. The availabilities adapter calls both directions for each
 * entry of its slots array.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import elsavia.network.adapters.BLGOffsetDateTime
import elsavia.network.adapters.BLGOffsetDateTimeAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.DeliveryLvbAppointmentSlotType
import com.elsavia.apollo.queries.type.adapter.DeliveryLvbAppointmentSlotType_ResponseAdapter

object DeliveryLvbAppointmentSlotFragmentImpl_ResponseAdapter {

    // region ROOT PARSING
    object DeliveryLvbAppointmentSlotFragment : Adapter<com.elsavia.apollo.queries.fragment.DeliveryLvbAppointmentSlotFragment> {

        /**
         * Writes bare name/value pairs with no object braces, which lets the Slot adapter merge
         * these fields with its __typename into one object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.DeliveryLvbAppointmentSlotFragment) {
            writer.name("end")
            BLGOffsetDateTimeAdapter.toJson(writer, customScalarAdapters, value.end)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("isAvailable")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
            writer.name("start")
            BLGOffsetDateTimeAdapter.toJson(writer, customScalarAdapters, value.start)
            writer.name("type")
            // The type value is encoded by DeliveryLvbAppointmentSlotType_ResponseAdapter, so its
            // JSON form is decided there.
            `com`.`elsavia`.`apollo`.`queries`.`type`.`adapter`.DeliveryLvbAppointmentSlotType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
        }

        /**
         * The position of each name is its branch number in fromJson below; for example,
         * "isAvailable" matches as 2.
         */
        val RESPONSE_NAMES = listOf("end", "id", "isAvailable", "start", "type")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.DeliveryLvbAppointmentSlotFragment {
            var end: BLGOffsetDateTime? = null
            var id: String? = null
            var isAvailable: Boolean? = null
            var start: BLGOffsetDateTime? = null
            var type: DeliveryLvbAppointmentSlotType? = null
            // Reads until selectName returns something other than 0 to 4; a name that appears
            // twice overwrites the earlier value.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> end = BLGOffsetDateTimeAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> isAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> start = BLGOffsetDateTimeAdapter.fromJson(reader, customScalarAdapters)
                    4 -> type = DeliveryLvbAppointmentSlotType_ResponseAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )
                    else -> break@loop
                }
            }
            // A null here means the field never arrived; for example, slot JSON with only id and
            // start fails on end, the first check.
            return com.elsavia.apollo.queries.fragment.DeliveryLvbAppointmentSlotFragment(
                end = end ?: missingField(reader, "end"),
                id = id ?: missingField(reader, "id"),
                isAvailable = isAvailable ?: missingField(reader, "isAvailable"),
                start = start ?: missingField(reader, "start"),
                type = type ?: missingField(reader, "type"),
            )
        }

    }
    // endregion ROOT PARSING
}
