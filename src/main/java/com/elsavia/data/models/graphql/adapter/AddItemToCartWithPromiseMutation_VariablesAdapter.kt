/*
 * Writes the mutation's only variable, inputCartPromise, as a name followed by the object that the
 * input adapter produces.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.AddItemToCartWithPromiseMutation
import com.elsavia.data.models.graphql.type.adapter.InputCartPromise_InputAdapter

object AddItemToCartWithPromiseMutation_VariablesAdapter {
    fun serializeVariables(writer: JsonWriter, value: AddItemToCartWithPromiseMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("inputCartPromise")
        // Only a name/value pair is written, so the writer must already be inside an open JSON
        // object.
        InputCartPromise_InputAdapter.obj().toJson(writer, customScalarAdapters, value.inputCartPromise)
    }
}
