/*
 * Defines one Apollo GraphQL query that fetches a list of support cases, with an optional
 * onlyOpened flag as its only variable. The Apollo runtime reads the document, id and name to
 * build the request and calls serializeVariables to write the flag. It then parses the JSON reply
 * with the adapter() adapter into Data, which holds one GetDurabLifeSupportCase per list element.
 * rootField() pairs the Query type with the shared selection tree for that reply.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetDurabLifeSupportCasesQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.GetDurabLifeSupportCasesQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.DurabLifeSupportCaseFragment
import com.elsavia.apollo.queries.selections.GetDurabLifeSupportCasesQuerySelections
import java.io.IOException

/**
 * As a data class, two instances with the same onlyOpened are equal. Absent is the default; the
 * document declares the variable with a default of false, which the server applies when no value
 * is sent.
 */
data class GetDurabLifeSupportCasesQuery(
        val onlyOpened: Optional<Boolean> = Optional.Absent
) : Query<GetDurabLifeSupportCasesQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // withDefaultValues is passed through unchanged, so the variables adapter alone decides
        // how an Absent flag is written.
        GetDurabLifeSupportCasesQuery_VariablesAdapter.serializeVariables(writer, this,
                customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = GetDurabLifeSupportCasesQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.elsavia.apollo.queries.type.Query.type
    ).selections(GetDurabLifeSupportCasesQuerySelections.__root).build()

    /**
     * The list type is non-nullable, so a reply without this field cannot be turned into Data.
     */
    data class Data(@Deprecated(message = "not needed anymore") val getDurabLifeSupportCases: List<GetDurabLifeSupportCase>) : Query.Data

    /**
     * __typename is kept next to the fragment because the document asks for it on every element.
     */
    data class GetDurabLifeSupportCase(val __typename: String, val durabLifeSupportCaseFragment: DurabLifeSupportCaseFragment)

    companion object {
        const val OPERATION_ID: String =
            "79c2f2a2e8690ca98b1ba37007052384cd57b5f9df11bde53435d669b450eb21"

        const val OPERATION_NAME: String = "GetDurabLifeSupportCases"

        /**
         * The text carries all three fragment definitions, because the case fragment spreads the
         * status and device fragments. ${'$'} inserts a literal dollar sign into the Kotlin
         * string.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetDurabLifeSupportCases(${'$'}onlyOpened: Boolean! = false ) { getDurabLifeSupportCases(onlyOpened: ${'$'}onlyOpened) { __typename ...DurabLifeSupportCaseFragment } }  fragment SupportCaseStatusFragment on SupportCaseStatus { state label date }  fragment DurabLifeDeviceLightFragment on DurabLifeDevice { reference saleId name imgUrl brand }  fragment DurabLifeSupportCaseFragment on DurabLifeSupportCase { id folderId status { __typename ...SupportCaseStatusFragment } device { __typename ...DurabLifeDeviceLightFragment } creationDate externalFolderId }"
    }
}
