/*
 * Describes a GraphQL query that the Apollo client runs with a required productId string to fetch
 * one reviewable product sale. serializeVariables passes the query itself to the variables
 * adapter, which writes productId into the request. The response adapter then builds Data, whose
 * getReviewableProductSale is nullable. The sale's fields come through
 * ReviewableProductSaleFragment, which selects saleId, productId and saleItemLineNumber.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.GetReviewableProductSalesQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.GetReviewableProductSalesQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.ReviewableProductSaleFragment
import com.elsavia.data.models.graphql.selections.GetReviewableProductSalesQuerySelections

/**
 * As a data class, it takes equality and hashing from productId, so two queries for the same
 * product compare equal.
 */
data class GetReviewableProductSalesQuery(val productId: String) :
    Query<GetReviewableProductSalesQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Passes this so the adapter can read productId, and passes withDefaultValues through
        // unchanged.
        GetReviewableProductSalesQuery_VariablesAdapter.serializeVariables(
            writer,
            this,
            customScalarAdapters,
            withDefaultValues
        )
    }

    override fun adapter(): Adapter<Data> = GetReviewableProductSalesQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = com.elsavia.data.models.graphql.type.Query.type
        ).selections(GetReviewableProductSalesQuerySelections.__root).build()
    }

    /**
     * A null getReviewableProductSale stands for a response with no sale for the given productId,
     * so callers must handle it.
     */
    data class Data(
        val getReviewableProductSale: GetReviewableProductSale?
    ) : Query.Data

    data class GetReviewableProductSale(
        val __typename: String,
        val reviewableProductSaleFragment: ReviewableProductSaleFragment
    )

    companion object {
        const val OPERATION_ID: String =
            "56240cc8ef2040028e56aae3154d0d06d590c402ce6119e96a6ddf8dece8a454"

        const val OPERATION_NAME: String = "GetReviewableProductSales"

        /**
         * The $productId in the text is escaped so that Kotlin leaves it as a GraphQL variable and
         * does not interpolate it. It is declared String!, so it must be supplied.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetReviewableProductSales(\$productId: String!) { getReviewableProductSale(productId: \$productId) { __typename ...ReviewableProductSaleFragment } }  fragment ReviewableProductSaleFragment on ReviewableProductSale { saleId productId saleItemLineNumber }"
    }
}
