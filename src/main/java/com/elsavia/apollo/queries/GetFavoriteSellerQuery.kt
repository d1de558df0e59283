/*
 * Defines an Apollo GraphQL query that looks up one employee by staffId. The runtime sends the
 * document and writes staffId through the variables adapter. It then reads the reply with the
 * adapter() adapter into Data. The employee's fields come from EmployeeFragment, wrapped in
 * GetFavoriteSeller with its __typename.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetFavoriteSellerQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.GetFavoriteSellerQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.EmployeeFragment
import com.elsavia.apollo.queries.selections.GetFavoriteSellerQuerySelections
import java.io.IOException

/**
 * staffId is non-nullable, matching the String! declaration in the document, so a query cannot be
 * built without it.
 */
data class GetFavoriteSellerQuery(
        val staffId: String
) : Query<GetFavoriteSellerQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // withDefaultValues is passed through unchanged to the variables adapter that writes
        // staffId.
        GetFavoriteSellerQuery_VariablesAdapter.serializeVariables(writer, this,
                customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = GetFavoriteSellerQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.elsavia.apollo.queries.type.Query.type
    ).selections(GetFavoriteSellerQuerySelections.__root).build()

    /**
     * Nullable, so a reply where getFavoriteSeller is null still yields Data, with null here.
     */
    data class Data(val getFavoriteSeller: GetFavoriteSeller?) : Query.Data

    data class GetFavoriteSeller(val __typename: String, val employeeFragment: EmployeeFragment)

    companion object {
        const val OPERATION_ID: String =
            "f9f51ff4b38edada1591cd9892d9d8b1e4bab75ffe6e9353683dc54a3e8ea48e"

        const val OPERATION_NAME: String = "GetFavoriteSeller"

        /**
         * The fragment definition travels in the same text because the query body spreads
         * EmployeeFragment.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetFavoriteSeller(${'$'}staffId: String!) { getFavoriteSeller(staffId: ${'$'}staffId) { __typename ...EmployeeFragment } }  fragment EmployeeFragment on Employee { firstName lastName siteId siteLabel staffId }"
    }
}
