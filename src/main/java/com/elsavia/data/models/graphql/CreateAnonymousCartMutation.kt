/*
 * Describes a GraphQL mutation that takes no variables and creates an anonymous cart. The cart's
 * userId and cartId are read back through AnonymousCartFragment. The Apollo runtime reads the id,
 * document and name, writes no variables, and parses the response with the adapter from adapter().
 * rootField() roots its selections at the schema's Mutation type.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.CreateAnonymousCartMutation_ResponseAdapter
import com.elsavia.data.models.graphql.fragment.AnonymousCartFragment
import com.elsavia.data.models.graphql.selections.CreateAnonymousCartMutationSelections

/**
 * A plain class with no properties rather than a data class, so equals and hashCode are written by
 * hand below.
 */
class CreateAnonymousCartMutation() : Mutation<CreateAnonymousCartMutation.Data> {
    /**
     * Any two instances compare equal, since the class carries no variables that could tell them
     * apart.
     */
    override fun equals(other: Any?): Boolean = other != null && this::class == other::class

    override fun hashCode(): Int = this::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    // This mutation has no variables to write.
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
    }

    /**
     * obj() wraps the Data adapter so it reads the whole response object, including the nested
     * createAnonymousCart.
     */
    override fun adapter(): Adapter<Data> = CreateAnonymousCartMutation_ResponseAdapter.Data.obj()

    /**
     * The full package name avoids a clash with the imported Apollo Mutation interface.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", com.elsavia.data.models.graphql.type.Mutation.type)
            .selections(CreateAnonymousCartMutationSelections.__root)
            .build()

    data class Data(
        val createAnonymousCart: CreateAnonymousCart,
    ) : Mutation.Data

    data class CreateAnonymousCart(
        val __typename: String,
        val anonymousCartFragment: AnonymousCartFragment,
    )

    companion object {
        /**
         * Carries the AnonymousCartFragment definition after the operation, because the server
         * receives this text alone.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation CreateAnonymousCart { createAnonymousCart { __typename ...AnonymousCartFragment } }  fragment AnonymousCartFragment on AnonymousCart { userId cartId }"

        const val OPERATION_NAME: String = "CreateAnonymousCart"

        /**
         * Must be changed together with OPERATION_DOCUMENT.
         */
        const val OPERATION_ID: String = "15c00af7344d2a11da6e58902ab2cc73a7a8d476cff58ffb9eec2f12cee4d4ff"
    }
}
