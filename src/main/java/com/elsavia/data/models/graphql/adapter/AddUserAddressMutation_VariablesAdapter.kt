/*
 * Writes the mutation's single variable, inputUserAddress, as a name followed by the object that
 * the input adapter produces.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.AddUserAddressMutation
import com.elsavia.data.models.graphql.type.adapter.InputUserAddress_InputAdapter

object AddUserAddressMutation_VariablesAdapter {
    fun serializeVariables(writer: JsonWriter, value: AddUserAddressMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("inputUserAddress")
        // Only a name/value pair is written, so the writer must already be inside an open JSON
        // object.
        InputUserAddress_InputAdapter.obj().toJson(writer, customScalarAdapters, value.inputUserAddress)
    }
}
