/*
 * Builds a GraphQL query that asks for a cart's id and its total item quantity, with an optional
 * cartId argument. Apollo writes cartId through serializeVariables and sends the text from
 * document() or the identifier from id(). It then parses the reply with adapter() into Data,
 * following the field tree that rootField() builds on the Query type.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.FetchCartItemsCountQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.FetchCartItemsCountQuery_VariablesAdapter
import com.elsavia.catalog.models.graphql.selections.FetchCartItemsCountQuerySelections

 /**
  * cartId defaults to Optional.Absent, which Apollo treats as not given. This differs from
  * Optional.Present(null), which sends an explicit null.
  */
 data class FetchCartItemsCountQuery(
    val cartId: Optional<String?> = Optional.Absent
) : Query<FetchCartItemsCountQuery.Data> {

    data class Data(
        val getNumberItemsCart: GetNumberItemsCart
    ) : Query.Data

    data class GetNumberItemsCart(
        val id: String,
        val totalQuantity: Int,
    )

    companion object {
        /**
         * The fields selected here, id and totalQuantity, must stay in step with
         * GetNumberItemsCart and with the response adapter that fills it.
         */
        const val OPERATION_DOCUMENT : String = "query fetchCartItemsCount(\$cartId: String) { getNumberItemsCart(cartId: \$cartId) { id totalQuantity } }"
        const val OPERATION_ID : String = "e8a139abd021f38968cba934caeb9ffdfe0f41a207fd79f482104725cbf0d6a3"
        const val OPERATION_NAME : String = "fetchCartItemsCount"
    }

    override fun adapter(): Adapter<Data> {
        return FetchCartItemsCountQuery_ResponseAdapter.Data.obj()
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = com.elsavia.catalog.models.graphql.type.Query.type
        )
        .selections(selections = FetchCartItemsCountQuerySelections.root)
        .build()
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun id(): String {
        return OPERATION_ID
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // The whole query object is passed as value, so the adapter reads cartId from it.
        FetchCartItemsCountQuery_VariablesAdapter.toJson(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this
        )
    }
}
