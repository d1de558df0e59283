/*
 * Describes a GraphQL query that sends a list of purchase ids and gets back, for each returned
 * sale, whether the user has reviewed it. Apollo calls serializeVariables to write the variables
 * and sends the document or its id. It then parses the reply with adapter() into Data, and
 * rootField anchors the generated selections at the data root.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.CheckMkpRatingsQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.CheckMkpRatingsQuery_VariablesAdapter
import com.elsavia.catalog.models.graphql.selections.CheckMkpRatingsQuerySelections

/**
 * purchaseIds fills $purchaseIds, which the document passes as the saleIds argument; its
 * [String!]! type allows no null list or entry, matching List<String>.
 */
data class CheckMkpRatingsQuery(
    val purchaseIds: List<String>
) : Query<CheckMkpRatingsQuery.Data> {
    data class Data(
        val checkUserhasReviewedBySaleIds: List<CheckUserhasReviewedBySaleId>
    ) : Query.Data

    /**
     * One reply entry per sale: saleId names the sale and userHasReviewed is its non-null flag.
     */
    data class CheckUserhasReviewedBySaleId(
        val saleId: String,
        val userHasReviewed: Boolean
    )

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<Data> = CheckMkpRatingsQuery_ResponseAdapter.Data.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The variables adapter writes this instance's purchaseIds under the $purchaseIds name.
        CheckMkpRatingsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.elsavia.catalog.models.graphql.type.Query.type
    )
    .selections(CheckMkpRatingsQuerySelections.root)
    .build()

    override fun id(): String = OPERATION_ID

    companion object {
        /**
         * Returned by id(), so the operation can be named by this hash instead of its full text.
         */
        const val OPERATION_ID: String =
            "323b2de42e5af89df2bda4f0b08b83899054a94623af247be4d6b0e951f2146d"
        const val OPERATION_DOCUMENT: String =
            "query checkMkpRatings(\$purchaseIds: [String!]!) { checkUserhasReviewedBySaleIds(saleIds: \$purchaseIds) { saleId userHasReviewed } }"
        const val OPERATION_NAME: String = "checkMkpRatings"
    }
}
