/*
 * Writes the query's variables as name and value pairs into a JSON object that the caller has
 * already opened, with saleId first and from second. Each value goes through its scalar adapter:
 * the built-in string adapter for saleId and BLGOffsetDateTimeAdapter for from.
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

import elsavia.network.adapters.BLGOffsetDateTimeAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.DeliveryLvbAppointmentAvailabilitiesQuery

public object DeliveryLvbAppointmentAvailabilitiesQuery_VariablesAdapter {
    public fun serializeVariables(
        writer: JsonWriter,
        `value`: DeliveryLvbAppointmentAvailabilitiesQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Key names must match the variable names declared in the query, because GraphQL binds
        // variables by name.
        writer.name("saleId")
        StringAdapter.toJson(writer, customScalarAdapters, value.saleId)
        writer.name("from")
        // from is a custom scalar, so its JSON form is whatever BLGOffsetDateTimeAdapter.toJson
        // writes.
        BLGOffsetDateTimeAdapter.toJson(writer, customScalarAdapters, value.from)
    }
}
