/*
 * Converts a pick-up point between its JSON response form and the PickUpPointFragment model, in
 * both directions. The outer adapter reads and writes the six top-level fields by name. Address
 * and OpeningHours handle the two nested objects: each one reads only __typename itself, then
 * hands the same JSON object to another fragment's adapter. Nested objects are read through
 * obj(true), which buffers them so that rewind can be called inside.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PickUpPointFragmentImpl_ResponseAdapter {
    object PickUpPointFragment : Adapter<com.elsavia.data.models.graphql.fragment.PickUpPointFragment> {
        /**
         * Order matters here: fromJson maps the position returned by selectName to a field, so
         * reordering this list without changing the when branches would assign values to the wrong
         * properties.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "id",
            "network",
            "label",
            "address",
            "openingHours",
            "parcelRetentionDuration"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            com.elsavia.data.models.graphql.fragment.PickUpPointFragment {
            var id: String? = null
            var network: String? = null
            var label: String? = null
            var address: com.elsavia.data.models.graphql.fragment.PickUpPointFragment.Address? = null
            var openingHours: com.elsavia.data.models.graphql.fragment.PickUpPointFragment.OpeningHours? = null
            var parcelRetentionDuration: Int? = null

            // Fields may arrive in any order, and the loop keeps matching names until selectName
            // no longer returns an index in RESPONSE_NAMES, which ends the object.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> network = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the nested object so Address.fromJson can rewind it, and
                    // nullable() turns a JSON null into a null address instead of a failure.
                    3 -> address = Address.obj(
                        true).nullable().fromJson(reader, customScalarAdapters)
                    4 -> openingHours = OpeningHours.obj(
                        true).nullable().fromJson(reader, customScalarAdapters)
                    5 -> parcelRetentionDuration = NullableIntAdapter.fromJson(reader,
                        customScalarAdapters)
                    else -> break
                }
            }

            // id, network and label are required: if any of them was never seen, missingField
            // raises an error naming that field, while address, openingHours and
            // parcelRetentionDuration simply stay null when absent.
            return com.elsavia.data.models.graphql.fragment.PickUpPointFragment(
                id = id ?: missingField(reader, "id"),
                network = network ?: missingField(reader, "network"),
                label = label ?: missingField(reader, "label"),
                address = address,
                openingHours = openingHours,
                parcelRetentionDuration = parcelRetentionDuration
            )
        }

        /**
         * Writes only the name/value pairs, in the same order as RESPONSE_NAMES, and does not open
         * or close an enclosing object itself.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.elsavia.data.models.graphql.fragment.PickUpPointFragment,
        ) {

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("network")
            StringAdapter.toJson(writer, customScalarAdapters, value.network)
            writer.name("label")
            StringAdapter.toJson(writer, customScalarAdapters, value.label)
            writer.name("address")
            // A null address is written as JSON null; otherwise obj wraps the Address adapter's
            // output in its own JSON object.
            Address.obj(
                true).nullable().toJson(writer, customScalarAdapters, value.address)
            writer.name("openingHours")
            OpeningHours.obj(
                true).nullable().toJson(writer, customScalarAdapters, value.openingHours)
            writer.name("parcelRetentionDuration")
            NullableIntAdapter.toJson(writer, customScalarAdapters,
                value.parcelRetentionDuration)
        }
    }

    /**
     * Reads and writes the nested address object, whose fields come from
     * PickUpPointAddressFragment while this adapter keeps only __typename.
     */
    object Address : Adapter<com.elsavia.data.models.graphql.fragment.PickUpPointFragment.Address> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            com.elsavia.data.models.graphql.fragment.PickUpPointFragment.Address {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Re-read the same object so the fragment adapter sees all of its fields
            reader.rewind()
            val pickUpPointAddressFragment =
                PickUpPointAddressFragmentImpl_ResponseAdapter.PickUpPointAddressFragment.fromJson(reader,
                    customScalarAdapters)
            // __typename is required, so an object without it fails here even after the fragment
            // adapter has parsed successfully.
            return com.elsavia.data.models.graphql.fragment.PickUpPointFragment.Address(
                __typename = __typename ?: missingField(reader, "__typename"),
                pickUpPointAddressFragment = pickUpPointAddressFragment
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.elsavia.data.models.graphql.fragment.PickUpPointFragment.Address,
        ) {

            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields go into the same JSON object right after __typename, so the
            // written address is flat rather than nested under a pickUpPointAddressFragment key.
            PickUpPointAddressFragmentImpl_ResponseAdapter.PickUpPointAddressFragment
                .toJson(writer, customScalarAdapters, value.pickUpPointAddressFragment)
        }
    }

    /**
     * Mirrors Address for the opening-hours object and delegates every field except __typename to
     * OpeningHoursFragment.
     */
    object OpeningHours : Adapter<com.elsavia.data.models.graphql.fragment.PickUpPointFragment.OpeningHours> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            com.elsavia.data.models.graphql.fragment.PickUpPointFragment.OpeningHours {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Re-read the same object so the fragment adapter sees all of its fields
            reader.rewind()
            // After the rewind, the fragment adapter reads the buffered object from its start,
            // independent of what the first pass consumed.
            val openingHoursFragment =
                OpeningHoursFragmentImpl_ResponseAdapter.OpeningHoursFragment.fromJson(reader,
                    customScalarAdapters)
            return com.elsavia.data.models.graphql.fragment.PickUpPointFragment.OpeningHours(
                __typename = __typename ?: missingField(reader, "__typename"),
                openingHoursFragment = openingHoursFragment
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.elsavia.data.models.graphql.fragment.PickUpPointFragment.OpeningHours,
        ) {

            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // As with the address, the OpeningHoursFragment fields are written flat beside
            // __typename, matching the shape fromJson reads back.
            OpeningHoursFragmentImpl_ResponseAdapter.OpeningHoursFragment
                .toJson(writer, customScalarAdapters, value.openingHoursFragment)
        }
    }
}
