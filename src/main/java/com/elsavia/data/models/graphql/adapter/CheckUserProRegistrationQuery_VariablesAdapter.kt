/*
 * Writes the variables of CheckUserProRegistrationQuery as JSON, emitting a single "input" entry
 * whose object body comes from InputUserPro_InputAdapter.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.CheckUserProRegistrationQuery
import com.elsavia.data.models.graphql.type.adapter.InputUserPro_InputAdapter

object CheckUserProRegistrationQuery_VariablesAdapter {
    fun serializeVariables(
        writer: JsonWriter,
        value: CheckUserProRegistrationQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // name() needs an object the caller has already opened; obj() then wraps the input
        // adapter's fields in their own braces.
        writer.name("input")
        InputUserPro_InputAdapter.obj()
            .toJson(writer, customScalarAdapters, value.input)
    }
}
