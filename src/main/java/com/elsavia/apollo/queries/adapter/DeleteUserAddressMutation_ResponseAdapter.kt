/*
 * Reads and writes the address deletion response, which carries one boolean, deleteUserAddress.
 * BooleanAdapter converts it in both directions, and the caller owns the surrounding object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.DeleteUserAddressMutation

object DeleteUserAddressMutation_ResponseAdapter {
    object Data : Adapter<DeleteUserAddressMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf(
            "deleteUserAddress"
        )
    
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                DeleteUserAddressMutation.Data {
            // Remains null only if the key is absent. A present false is stored as false.
            var deleteUserAddress: Boolean? = null
            // Reading stops at the first selectName result other than 0. Duplicates overwrite
            // earlier values.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> deleteUserAddress = BooleanAdapter.fromJson(reader,
                        customScalarAdapters)
                    else -> break@loop
                }
            }

            // missingField throws if deleteUserAddress never appeared. For example,
            // {"deleteUserAddress": true} yields true, and {} throws.
            return DeleteUserAddressMutation.Data(
                deleteUserAddress = deleteUserAddress ?: missingField(reader, "deleteUserAddress")
            )
        }
    
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DeleteUserAddressMutation.Data,
        ) {
            writer.name("deleteUserAddress")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteUserAddress)
        }
    }
}
