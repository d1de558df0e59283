/*
 * Describes a GraphQL query that sends one id and reads back a single Boolean. Apollo writes
 * idJaltaLia through the variables adapter, then sends OPERATION_DOCUMENT or OPERATION_ID. The
 * response adapter from adapter() turns the reply into Data. rootField places the generated
 * selections under a root named data of the schema Query type.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.CheckRenewClubPlusConsentsFromWalletQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.CheckRenewClubPlusConsentsFromWalletQuery_VariablesAdapter
import com.elsavia.catalog.models.graphql.selections.CheckRenewClubPlusConsentsFromWalletQuerySelections

/**
 * idJaltaLia is the only variable; it is non-null both here and in the document.
 */
data class CheckRenewClubPlusConsentsFromWalletQuery(
    val idJaltaLia: String
) : Query<CheckRenewClubPlusConsentsFromWalletQuery.Data> {
    /**
     * The field is a non-null Boolean, so Data cannot hold a missing answer.
     */
    data class Data(
        val checkRenewClubPlusConsentsFromWallet: Boolean
    ) : Query.Data

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<Data> = CheckRenewClubPlusConsentsFromWalletQuery_ResponseAdapter.Data.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes idJaltaLia into the JSON variables object; customScalarAdapters is passed along
        // unchanged.
        CheckRenewClubPlusConsentsFromWalletQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * The root is named data and typed as the schema Query type. Its children come from the
     * generated selections object.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.elsavia.catalog.models.graphql.type.Query.type
    )
    .selections(CheckRenewClubPlusConsentsFromWalletQuerySelections.root)
    .build()

    /**
     * id() and name() both return constants, so every instance with any idJaltaLia reports the
     * same operation.
     */
    override fun id(): String = OPERATION_ID

    companion object {
        const val OPERATION_ID: String =
            "9ee0d210fdab14423bbadbce6b4e60c503bc4eaf4a1cd9540556ca978bbf1894"
        /**
         * The \$ keeps "$idJaltaLia" a literal GraphQL variable rather than a Kotlin template. It
         * is declared String!, which matches the non-null constructor parameter.
         */
        const val OPERATION_DOCUMENT: String =
            "query checkRenewClubPlusConsentsFromWallet(\$idJaltaLia: String!) { checkRenewClubPlusConsentsFromWallet(idJaltaLia: \$idJaltaLia) }"
        /**
         * The operation name matches the query name inside OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "checkRenewClubPlusConsentsFromWallet"
    }
}
