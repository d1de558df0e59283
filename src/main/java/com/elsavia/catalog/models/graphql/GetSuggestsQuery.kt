/*
 * Defines a GraphQL query that fetches search suggestions for one keyword. Each instance carries
 * its keyword, which serializeVariables hands to the variables adapter so that it is sent as
 * $keyword. The response adapter then builds Data as a list of GetSuggest objects, each holding a
 * list of Suggestion search terms. Because this is a data class, two queries with the same keyword
 * compare equal.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.GetSuggestsQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.GetSuggestsQuery_VariablesAdapter
import com.elsavia.catalog.models.graphql.selections.GetSuggestsQuerySelections

data class GetSuggestsQuery(
    val keyword: String
) : Query<GetSuggestsQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The document declares $keyword as String!, so keyword is non-nullable here and is written on
     * every call.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetSuggestsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = GetSuggestsQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField {
        return CompiledField.Builder(name = "data", type = com.elsavia.catalog.models.graphql.type.Query.type)
            .selections(GetSuggestsQuerySelections.root)
            .build()
    }

    /**
     * Both list levels are nested. For example, one GetSuggest holding two suggestions gives
     * getSuggests.size == 1 and getSuggests[0].suggestions.size == 2.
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
        const val OPERATION_ID: String = "c0d19faa240f2dc18c4566c79c535f00f671d1856c6b2f0ed3bf18bc2d7d4156"
        /**
         * The dollar signs are escaped so that Kotlin keeps $keyword literally rather than
         * treating it as a string template.
         */
        const val OPERATION_DOCUMENT: String = "query getSuggests(\$keyword: String!) { getSuggests(keyword: \$keyword) { suggestions { searchTerm } } }"
        const val OPERATION_NAME: String = "getSuggests"
    }
}
