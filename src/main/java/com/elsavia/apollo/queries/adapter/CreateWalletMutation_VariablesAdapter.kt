/*
 * Serializes the wallet creation variables as one field, walletCreationInput, whose input adapter
 * writes it as a nested JSON object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.CreateWalletMutation
import com.elsavia.apollo.queries.type.adapter.WalletCreationInput_InputAdapter

object CreateWalletMutation_VariablesAdapter {
    fun serializeVariables(
        writer: JsonWriter,
        value: CreateWalletMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The caller must have begun the enclosing object before this key is written.
        writer.name("walletCreationInput")
        WalletCreationInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
            value.walletCreationInput)
    }
}
