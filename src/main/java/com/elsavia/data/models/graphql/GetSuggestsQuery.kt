/*
 * Defines a GraphQL query that sends one required keyword and receives lists of search-term
 * suggestions. As a data class, it compares by keyword, so two queries with the same keyword are
 * equal and share a hash. serializeVariables hands the writing of the keyword to the generated
 * variables adapter, and adapter() parses the response into Data, GetSuggest and Suggestion.
 * rootField binds the "data" field of the schema's Query type to the generated selections.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.GetSuggestsQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.GetSuggestsQuery_VariablesAdapter
import com.elsavia.data.models.graphql.selections.GetSuggestsQuerySelections

data class GetSuggestsQuery(val keyword: String) : Query<GetSuggestsQuery.Data> {
    override fun id() = OPERATION_ID

    override fun document() = OPERATION_DOCUMENT

    override fun name() = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Passing this query gives the adapter access to keyword, which the document declares as
        // String!, matching the non-null Kotlin property.
        GetSuggestsQuery_VariablesAdapter.serializeVariables(
            writer,
            this,
            customScalarAdapters,
            withDefaultValues
        )
    }

    override fun adapter(): Adapter<Data> = GetSuggestsQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.elsavia.data.models.graphql.type.Query.type
    ).selections(
        selections = GetSuggestsQuerySelections.__root
    ).build()

    /**
     * No property at any level here is nullable, unlike the suggested-subscriptions query, so
     * callers get non-null lists and terms.
     */
    data class Data(
        val getSuggests: List<GetSuggest>
    ) : Query.Data

    data class GetSuggest(
        val suggestions: List<Suggestion>
    )

    data class Suggestion(
        val searchTerm: String
    )

    companion object {
        const val OPERATION_ID: String = "da0b3a72d2701f618c097c91048faaaf31d9e0cd1ca6b3a0c2f8890992412b7d"
        const val OPERATION_NAME: String = "GetSuggests"
        /**
         * ${'$'} inserts a literal dollar sign, so the raw string carries $keyword as a GraphQL
         * variable rather than a Kotlin template.
         */
        val OPERATION_DOCUMENT: String
            get() = """
           query GetSuggests(${'$'}keyword: String!) { getSuggests(keyword: ${'$'}keyword) { suggestions { searchTerm } } }
            """.trimIndent()
    }
}
