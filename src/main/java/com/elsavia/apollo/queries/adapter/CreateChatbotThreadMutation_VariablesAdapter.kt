/*
 * Writes the mutation's variables as a single field, input, whose value the input-type adapter
 * writes as a nested JSON object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.CreateChatbotThreadMutation
import com.elsavia.apollo.queries.type.adapter.CreateChatbotThreadInput_InputAdapter

object CreateChatbotThreadMutation_VariablesAdapter {
    fun serializeVariables(
        writer: JsonWriter,
        value: CreateChatbotThreadMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // name() needs an object that is already open, so the caller must begin it.
        writer.name("input")
        CreateChatbotThreadInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
            value.input)
    }
}
