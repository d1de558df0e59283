/*
 * Reads and writes the wallet creation response, whose data holds one string field, createWallet.
 * There is no nested object or fragment, so StringAdapter reads the value directly, and no
 * buffering or rewind is needed.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.CreateWalletMutation

object CreateWalletMutation_ResponseAdapter {
    object Data : Adapter<CreateWalletMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf(
            "createWallet"
        )
    
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                CreateWalletMutation.Data {
            // Stays null unless the key is seen. A duplicate key replaces the earlier value.
            var createWallet: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> createWallet = StringAdapter.fromJson(reader,
                        customScalarAdapters)
                    else -> break@loop
                }
            }

            // missingField throws when createWallet never appeared, so a built Data always holds a
            // string.
            return CreateWalletMutation.Data(
                createWallet = createWallet ?: missingField(reader, "createWallet")
            )
        }
    
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CreateWalletMutation.Data,
        ) {
            // Writes only the key and value. The enclosing object is opened and closed by the
            // caller.
            writer.name("createWallet")
            StringAdapter.toJson(writer, customScalarAdapters, value.createWallet)
        }
    }
}
