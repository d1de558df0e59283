/*
 * Writes the mutation's single variable, inputServiceProduct, as a name followed by the object
 * that its input adapter builds.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.AddServicesForProductInBundleToCartMutation
import com.elsavia.data.models.graphql.type.adapter.InputServiceProduct_InputAdapter

object AddServicesForProductInBundleToCartMutation_VariablesAdapter {
    fun serializeVariables(writer: JsonWriter, value: AddServicesForProductInBundleToCartMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("inputServiceProduct")
        // Just a name and a value are emitted, so the caller's writer must already be inside an
        // open JSON object.
        InputServiceProduct_InputAdapter.obj().toJson(writer, customScalarAdapters, value.inputServiceProduct)
    }
}
