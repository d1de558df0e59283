/*
 * Defines a GraphQL query that looks up one site by siteId and asks only for its id, type, label
 * and closing date. Apollo writes the single siteId variable through serializeVariables, sends the
 * document or its id, and parses the reply with adapter() into Data. rootField describes the same
 * selections as a tree, so the response can be walked field by field.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.FindSiteByIDLightQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.FindSiteByIDLightQuery_VariablesAdapter
import com.elsavia.data.models.graphql.selections.FindSiteByIDLightQuerySelections
import org.threeten.bp.LocalDate

data class FindSiteByIDLightQuery(val siteId: String) :
    Query<FindSiteByIDLightQuery.Data> {

    companion object {
        const val OPERATION_ID: String = "177b0122f450ec626ee21c022976c4333c74a0e6a193ad3c2000e3022c975e2a"
        const val OPERATION_NAME: String = "FindSiteByIDLight"
        /**
         * The dollar signs are escaped so that Kotlin keeps $siteId as a GraphQL variable instead
         * of interpolating the siteId property.
         */
        val OPERATION_DOCUMENT: String
            get() = "query FindSiteByIDLight(\$siteId: String!) { findSiteById(siteId: \$siteId) { siteId type label closingDate } }"
    }

    override fun id(): String  = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ): Unit = FindSiteByIDLightQuery_VariablesAdapter.serializeVariables(
        writer,
        this,
        customScalarAdapters,
        withDefaultValues,
    )

    override fun adapter(): Adapter<Data> = FindSiteByIDLightQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = com.elsavia.data.models.graphql.type.Query.type,
        )
        .selections(FindSiteByIDLightQuerySelections.__root)
        .build()}

    data class FindSiteById(
        val siteId: String,
        val type: String,
        val label: String,
        val closingDate: LocalDate?,
    )

    /**
     * findSiteById is null when the server returns no site for the given id.
     */
    data class Data(
        val findSiteById: FindSiteById?,
    ) : Query.Data
}
