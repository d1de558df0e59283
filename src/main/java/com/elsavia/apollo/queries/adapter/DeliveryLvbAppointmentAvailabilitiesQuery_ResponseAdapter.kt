/*
 * Converts the JSON response of the delivery appointment availabilities query to and from its
 * Kotlin model in two layers. Data handles the single top-level key and passes its object to
 * DeliveryLvbAppointmentAvailabilities, wrapped in obj(true) so the object is buffered before the
 * nested adapter reads it. The nested adapter takes __typename on a first pass, then rewinds so
 * the fragment adapter can parse the whole object a second time. toJson follows the same path in
 * reverse and writes keys in the order fromJson reads them.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
        "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "RedundantVisibilityModifier",
        "RedundantExplicitType", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE",
        "CanBeVal", "RedundantVisibilityModifier", "RedundantNullableReturnType",
        "JoinDeclarationAndAssignment", "UNUSED_VARIABLE", "INVISIBLE_MEMBER",
        "RedundantVisibilityModifier", "VARIABLE_WITH_REDUNDANT_INITIALIZER",
        "PROPERTY_WONT_BE_SERIALIZED", "RedundantVisibilityModifier"
        )

package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.DeliveryLvbAppointmentAvailabilitiesQuery

public object DeliveryLvbAppointmentAvailabilitiesQuery_ResponseAdapter {
    public object Data : Adapter<DeliveryLvbAppointmentAvailabilitiesQuery.Data> {
        public val RESPONSE_NAMES: List<String> = listOf("deliveryLvbAppointmentAvailabilities")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                DeliveryLvbAppointmentAvailabilitiesQuery.Data {
            // Stays null until the key is seen, so the check after the loop can tell a missing key
            // from a decoded one.
            var deliveryLvbAppointmentAvailabilities: DeliveryLvbAppointmentAvailabilitiesQuery.DeliveryLvbAppointmentAvailabilities? = null
            // Index 0 is the only entry of RESPONSE_NAMES, so any other selectName result ends the
            // loop.
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the whole object before decoding, which is what allows the
                    // nested adapter to call reader.rewind() and read it twice.
                    0 -> deliveryLvbAppointmentAvailabilities = DeliveryLvbAppointmentAvailabilities.obj(
                            true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the key never appeared, missingField throws instead of building Data, so this
            // field is required in every response.
            return DeliveryLvbAppointmentAvailabilitiesQuery.Data(
                    deliveryLvbAppointmentAvailabilities = deliveryLvbAppointmentAvailabilities ?: missingField(reader,
                    "deliveryLvbAppointmentAvailabilities")
                    )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DeliveryLvbAppointmentAvailabilitiesQuery.Data,
        ) {
            writer.name("deliveryLvbAppointmentAvailabilities")
            // Uses the same obj(true) wrapping as fromJson; obj opens and closes the JSON object
            // around the nested toJson, which writes only names and values.
            DeliveryLvbAppointmentAvailabilities.obj(true).toJson(writer, customScalarAdapters,
                value.deliveryLvbAppointmentAvailabilities)
        }
    }

    public object DeliveryLvbAppointmentAvailabilities :
            Adapter<DeliveryLvbAppointmentAvailabilitiesQuery.DeliveryLvbAppointmentAvailabilities> {
        /**
         * Only __typename is taken on this pass; the other fields of the object are left for the
         * fragment adapter after the rewind.
         */
        public val RESPONSE_NAMES: List<String> = listOf("__typename")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                DeliveryLvbAppointmentAvailabilitiesQuery.DeliveryLvbAppointmentAvailabilities {
            var __typename: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment reads the same object again from its start
            reader.rewind()
            // Parsed from the rewound reader, so it sees the object from its first key, including
            // __typename, and builds the fragment value from that object.
            val deliveryLvbAppointmentAvailabilitiesFragment = com.elsavia.apollo.queries.fragment.DeliveryLvbAppointmentAvailabilitiesFragmentImpl_ResponseAdapter.DeliveryLvbAppointmentAvailabilitiesFragment.fromJson(reader, customScalarAdapters)
            // The __typename check runs only after the fragment has been parsed, so a missing
            // __typename fails once the fragment read has finished.
            return DeliveryLvbAppointmentAvailabilitiesQuery.DeliveryLvbAppointmentAvailabilities(
                    __typename = __typename ?: missingField(reader, "__typename"),
                    deliveryLvbAppointmentAvailabilitiesFragment = deliveryLvbAppointmentAvailabilitiesFragment
                    )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DeliveryLvbAppointmentAvailabilitiesQuery.DeliveryLvbAppointmentAvailabilities,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // No new object is opened here, so the fragment adapter's output goes into the same
            // object, after __typename, rather than under a key of its own.
            com.elsavia.apollo.queries.fragment.DeliveryLvbAppointmentAvailabilitiesFragmentImpl_ResponseAdapter.DeliveryLvbAppointmentAvailabilitiesFragment.toJson(writer, customScalarAdapters,
                value.deliveryLvbAppointmentAvailabilitiesFragment)
        }
    }
}
