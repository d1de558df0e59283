/*
 * Converts the loyalty program query response to and from its Kotlin model. Unlike a required root
 * field, findProgramLoyalty may be absent or null, and both cases produce Data with a null field.
 * When an object is present, obj(true) buffers it, so FindProgramLoyalty can read __typename,
 * rewind, and let the subscription fragment adapter parse the same object again. toJson writes
 * __typename and then lets the fragment adapter write into the same object.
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
import com.elsavia.apollo.queries.FindProgramLoyaltyQuery

public object FindProgramLoyaltyQuery_ResponseAdapter {
    public object Data : Adapter<FindProgramLoyaltyQuery.Data> {
        public val RESPONSE_NAMES: List<String> = listOf("findProgramLoyalty")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                FindProgramLoyaltyQuery.Data {
            // Left null both when the key is absent and when its value is JSON null; Data accepts
            // either case.
            var findProgramLoyalty: FindProgramLoyaltyQuery.FindProgramLoyalty? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() turns a JSON null into a Kotlin null; a non-null object goes
                    // through obj(true), which buffers it so that the rewind below works.
                    0 -> findProgramLoyalty = FindProgramLoyalty.obj(
                            true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // There is no missingField check at this level, so a response lacking
            // findProgramLoyalty still yields Data.
            return FindProgramLoyaltyQuery.Data(
                    findProgramLoyalty = findProgramLoyalty
                    )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: FindProgramLoyaltyQuery.Data,
        ) {
            writer.name("findProgramLoyalty")
            // A null field is written as JSON null; otherwise obj(true) opens the object and
            // FindProgramLoyalty fills it.
            FindProgramLoyalty.obj(true).nullable().toJson(writer,
                customScalarAdapters, value.findProgramLoyalty)
        }
    }

    public object FindProgramLoyalty : Adapter<FindProgramLoyaltyQuery.FindProgramLoyalty> {
        /**
         * Lists only __typename; the remaining keys belong to the fragment and are read after the
         * rewind.
         */
        public val RESPONSE_NAMES: List<String> = listOf("__typename")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                FindProgramLoyaltyQuery.FindProgramLoyalty {
            var __typename: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Any selectName result other than 0 ends this first pass over the buffered
                    // object.
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment reads the same object again from its start
            reader.rewind()
            // Reads from the start of the rewound object, so the fragment value is built from the
            // same keys the first pass scanned.
            val programLoyaltySubscriptionFragment = com.elsavia.apollo.queries.fragment.ProgramLoyaltySubscriptionFragmentImpl_ResponseAdapter.ProgramLoyaltySubscriptionFragment.fromJson(reader, customScalarAdapters)
            // Unlike the outer field, __typename is required here, and missingField throws if the
            // first pass never set it.
            return FindProgramLoyaltyQuery.FindProgramLoyalty(
                    __typename = __typename ?: missingField(reader, "__typename"),
                    programLoyaltySubscriptionFragment = programLoyaltySubscriptionFragment
                    )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: FindProgramLoyaltyQuery.FindProgramLoyalty,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment adapter writes into the object already opened by obj(true), so its
            // fields appear alongside __typename.
            com.elsavia.apollo.queries.fragment.ProgramLoyaltySubscriptionFragmentImpl_ResponseAdapter.ProgramLoyaltySubscriptionFragment.toJson(writer, customScalarAdapters,
                value.programLoyaltySubscriptionFragment)
        }
    }
}
