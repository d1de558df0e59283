/*
 * Describes the GraphQL mutation that sends an InputUserAddress and reads back the result. Apollo
 * takes the request text and name from document() and name(), writes the input through
 * serializeVariables, and parses the reply with adapter() into Data. The reply carries the shared
 * UpdateAccountFragment fields, errors and isSuccess, nested under UpdateUserAddress.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.UpdateUserAddressMutation_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.UpdateUserAddressMutation_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.UpdateAccountFragment
import com.elsavia.data.models.graphql.selections.UpdateUserAddressMutationSelections
import com.elsavia.data.models.graphql.type.InputUserAddress

data class UpdateUserAddressMutation(val inputUpdateUserAddress: InputUserAddress) :
    Mutation<UpdateUserAddressMutation.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<Data> = UpdateUserAddressMutation_ResponseAdapter.Data.obj()

    /**
     * The root is named "data" and typed as the schema's Mutation type, so the generated
     * selections line up with the top-level object of the response.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
            name = "data",
            type = com.elsavia.data.models.graphql.type.Mutation.type
        ).selections(UpdateUserAddressMutationSelections.__root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean) {
         // Passes this so the adapter can read inputUpdateUserAddress from the mutation.
         UpdateUserAddressMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
                withDefaultValues)
    }

    data class Data(val updateUserAddress: UpdateUserAddress) : Mutation.Data

    data class UpdateUserAddress(
        val __typename: String,
        val updateAccountFragment: UpdateAccountFragment
    )

    companion object {
        const val OPERATION_ID: String =
                "07a646cc9b4dc53d1d78aa7577545f4bc9077e3339bbbad10b01dc999b7500d7"

        /**
         * The \$ escapes stop Kotlin string templates, so the text keeps literal $ variables; the
         * fragment definition is appended because GraphQL rejects a spread of a fragment that is
         * not defined in the same document.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation UpdateUserAddress(\$inputUpdateUserAddress: InputUserAddress!) { updateUserAddress(inputUpdateUserAddress: \$inputUpdateUserAddress) { __typename ...UpdateAccountFragment } }  fragment UpdateAccountFragment on BaseUserOperation { errors isSuccess }"

        const val OPERATION_NAME: String = "UpdateUserAddress"
    }
}
