/*
 * Describes the GraphQL mutation that replaces a user's consents with a list of InputUserConsent
 * values. Apollo builds the request from document() and name(), writes the list through
 * serializeVariables, and parses the reply with adapter() into Data. The mutation selects no
 * sub-fields, so the reply is a single Boolean.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.UpdateUserConsentsMutation_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.UpdateUserConsentsMutation_VariablesAdapter
import com.elsavia.data.models.graphql.selections.UpdateUserConsentsMutationSelections
import com.elsavia.data.models.graphql.type.InputUserConsent

data class UpdateUserConsentsMutation(val inputUserConsents: List<InputUserConsent>) :
    Mutation<UpdateUserConsentsMutation.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<Data> = UpdateUserConsentsMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
            name = "data",
            type = com.elsavia.data.models.graphql.type.Mutation.type
        ).selections(UpdateUserConsentsMutationSelections.__root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean) {
         // Passes this so the adapter can read inputUserConsents from the mutation.
         UpdateUserConsentsMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
                withDefaultValues)
    }

    /**
     * The field is a scalar with no selection set, so there is no nested type and no __typename.
     */
    data class Data(val updateUserConsents: Boolean) : Mutation.Data

    companion object {
        const val OPERATION_ID: String =
                "a42b522c6284d28a825697735ed3354bed0a4ce61fff6d6559ac31141636b0c0"

        /**
         * The variable type [InputUserConsent!]! rejects a null list and null elements but accepts
         * an empty list. The server argument is named inputConsents, while the variable is
         * $inputUserConsents.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation UpdateUserConsents(\$inputUserConsents: [InputUserConsent!]!) { updateUserConsents(inputConsents: \$inputUserConsents) }"

        const val OPERATION_NAME: String = "UpdateUserConsents"
    }
}
