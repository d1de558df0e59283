/*
 * Describes the GraphQL mutation that sends an InputUser to update account data. Apollo builds the
 * request from document() and name(), writes the input through serializeVariables, and parses the
 * reply with adapter() into Data. The reply has the same shape as the address update, reusing
 * UpdateAccountFragment for errors and isSuccess under UpdateUser.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.UpdateUserMutation_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.UpdateUserMutation_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.UpdateAccountFragment
import com.elsavia.data.models.graphql.selections.UpdateUserMutationSelections
import com.elsavia.data.models.graphql.type.InputUser

data class UpdateUserMutation(val inputUpdateUser: InputUser) : Mutation<UpdateUserMutation.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<Data> = UpdateUserMutation_ResponseAdapter.Data.obj()

    /**
     * Ties the response parsing to the schema's Mutation type and the selections generated for
     * this operation.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
            name = "data",
            type = com.elsavia.data.models.graphql.type.Mutation.type
        ).selections(UpdateUserMutationSelections.__root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean) {
         UpdateUserMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
                withDefaultValues)
    }

    data class Data(val updateUser: UpdateUser) : Mutation.Data

    /**
     * __typename is read because the document requests it beside the fragment spread. The spread's
     * fields are kept together in updateAccountFragment rather than flattened into this class.
     */
    data class UpdateUser(
        val __typename: String,
        val updateAccountFragment: UpdateAccountFragment
    )

    companion object {
        const val OPERATION_ID: String =
                "5a8bc76acc95e144ed755efea07ace95fbaaa332a87e17d63a851b5b187dbf6d"

        /**
         * The \$ escapes keep $inputUpdateUser literal instead of a Kotlin template. The fragment
         * text must accompany the spread for the server to accept the document.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation UpdateUser(\$inputUpdateUser: InputUser!) { updateUser(inputUpdateUser: \$inputUpdateUser) { __typename ...UpdateAccountFragment } }  fragment UpdateAccountFragment on BaseUserOperation { errors isSuccess }"

        const val OPERATION_NAME: String = "UpdateUser"
    }
}
