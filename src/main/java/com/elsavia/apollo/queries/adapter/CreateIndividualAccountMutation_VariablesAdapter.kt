/*
 * Serializes the variables for account creation as one field, individualSignupInput, written as a
 * nested object by its input adapter.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.CreateIndividualAccountMutation
import com.elsavia.apollo.queries.type.adapter.IndividualSignupInput_InputAdapter

object CreateIndividualAccountMutation_VariablesAdapter {
    fun serializeVariables(
        writer: JsonWriter,
        value: CreateIndividualAccountMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Only valid inside an object the caller has already begun, because name() writes a key
        // into the current object.
        writer.name("individualSignupInput")
        IndividualSignupInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
            value.individualSignupInput)
    }
}
