/*
 * Converts the response of the query for all insurance contracts to and from its Kotlin model.
 * getInsuranceContracts is optional: an absent key or a JSON null both give Data a null field,
 * while an object is buffered by obj(true) and decoded by GetInsuranceContracts. That adapter
 * reads __typename, rewinds, and hands the whole object to the insurance contracts fragment
 * adapter. Encoding follows the same order, with __typename first and the fragment's output after
 * it in one object.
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
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetAllInsuranceContractsQuery

public object GetAllInsuranceContractsQuery_ResponseAdapter {
    public object Data : Adapter<GetAllInsuranceContractsQuery.Data> {
        public val RESPONSE_NAMES: List<String> = listOf("getInsuranceContracts")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetAllInsuranceContractsQuery.Data {
            // Null covers both an absent key and an explicit JSON null, since nothing after the
            // loop tells them apart.
            var getInsuranceContracts: GetAllInsuranceContractsQuery.GetInsuranceContracts? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() returns null for a JSON null; obj(true) buffers a non-null object
                    // so GetInsuranceContracts can rewind it.
                    0 -> getInsuranceContracts = GetInsuranceContracts.obj(
                            true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Built without missingField, so a response with no getInsuranceContracts key is still
            // accepted.
            return GetAllInsuranceContractsQuery.Data(
                    getInsuranceContracts = getInsuranceContracts
                    )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetAllInsuranceContractsQuery.Data,
        ) {
            writer.name("getInsuranceContracts")
            // Must mirror fromJson: nullable() writes JSON null for a null field, and obj(true)
            // wraps a value in an object.
            GetInsuranceContracts.obj(true).nullable().toJson(writer,
                customScalarAdapters, value.getInsuranceContracts)
        }
    }

    public object GetInsuranceContracts : Adapter<GetAllInsuranceContractsQuery.GetInsuranceContracts> {
        /**
         * Only __typename is read on the first pass; the other keys stay in the buffer for the
         * fragment.
         */
        public val RESPONSE_NAMES: List<String> = listOf("__typename")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetAllInsuranceContractsQuery.GetInsuranceContracts {
            var __typename: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Index 0 is the sole entry of RESPONSE_NAMES, so any other selectName result
                    // ends the pass.
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment reads the same object again from its start
            reader.rewind()
            // Parses the rewound object from its first key, so it sees the same data the first
            // pass did.
            val insuranceContractsFragment = com.elsavia.apollo.queries.fragment.InsuranceContractsFragmentImpl_ResponseAdapter.InsuranceContractsFragment.fromJson(reader, customScalarAdapters)
            // __typename is required here: if the first pass found no value, missingField throws
            // after the fragment has already been parsed.
            return GetAllInsuranceContractsQuery.GetInsuranceContracts(
                    __typename = __typename ?: missingField(reader, "__typename"),
                    insuranceContractsFragment = insuranceContractsFragment
                    )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetAllInsuranceContractsQuery.GetInsuranceContracts,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Writes into the object already opened by obj(true), so the fragment's fields follow
            // __typename at the same level.
            com.elsavia.apollo.queries.fragment.InsuranceContractsFragmentImpl_ResponseAdapter.InsuranceContractsFragment.toJson(writer, customScalarAdapters,
                value.insuranceContractsFragment)
        }
    }
}
