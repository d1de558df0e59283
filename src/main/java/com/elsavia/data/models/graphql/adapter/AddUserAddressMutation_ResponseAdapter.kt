/*
 * Converts the add-user-address mutation response between JSON and Kotlin objects. Data reads the
 * addUserAddress key and decodes its object with AddUserAddress, wrapped by obj(true) so that the
 * object is buffered. AddUserAddress takes __typename, rewinds, and lets the account-update
 * fragment adapter read the same object again. Writing puts __typename and the fragment's fields
 * side by side in one object.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.AddUserAddressMutation
import com.elsavia.data.models.graphql.fragment.UpdateAccountFragmentImpl_ResponseAdapter

object AddUserAddressMutation_ResponseAdapter {
    // Class Type: Data
    object Data : Adapter<AddUserAddressMutation.Data> {
        /**
         * selectName returns the index of a matched key in this list, so 0 stands for
         * addUserAddress.
         */
        val RESPONSE_NAMES = listOf("addUserAddress")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddUserAddressMutation.Data {
            var _addUserAddress: AddUserAddressMutation.AddUserAddress? = null
            while(true) {
                // Any result other than 0 ends the loop.
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _addUserAddress = AddUserAddress.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // When the key is absent, missingField throws rather than returning a Data without an
            // address result.
            return AddUserAddressMutation.Data(
                addUserAddress = _addUserAddress ?: missingField(reader, "addUserAddress")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddUserAddressMutation.Data) {
            writer.name("addUserAddress")
            AddUserAddress.obj(true).toJson(writer, customScalarAdapters, value.addUserAddress)
        }
    }

    // Class Type: AddUserAddress
    object AddUserAddress : Adapter<AddUserAddressMutation.AddUserAddress> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddUserAddressMutation.AddUserAddress {
            var __typename: String? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The keys have already been consumed by the loop. Rewinding, possible because Data
            // buffers this object with obj(true), lets the fragment start from the beginning.
            reader.rewind()
            // The account fields are read from the same object as __typename, not from a nested
            // key.
            val updateAccountFragment = UpdateAccountFragmentImpl_ResponseAdapter.UpdateAccountFragment.fromJson(reader, customScalarAdapters)
            return AddUserAddressMutation.AddUserAddress(
                __typename = __typename ?: missingField(reader, "__typename"),
                updateAccountFragment = updateAccountFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddUserAddressMutation.AddUserAddress) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // The fragment's fields are written into this object after __typename with no name of
            // their own, matching fromJson.
            UpdateAccountFragmentImpl_ResponseAdapter.UpdateAccountFragment.toJson(writer, customScalarAdapters, value.updateAccountFragment)
        }
    }
}
