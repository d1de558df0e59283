/*
 * Describes to the Apollo client a query with no variables that fetches pending purchases, each
 * one read through PendingPurchaseFragment. The client takes the operation text, name and id from
 * the companion constants and writes no variables. It then parses the response through the
 * response adapter into Data, guided by the selections on the root field. The query holds no
 * state, so equals and hashCode treat every instance as the same.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.GetPendingPurchasesOverviewQuery_ResponseAdapter
import com.elsavia.data.models.graphql.fragment.PendingPurchaseFragment
import com.elsavia.data.models.graphql.selections.GetPendingPurchasesOverviewQuerySelections

class GetPendingPurchasesOverviewQuery : Query<GetPendingPurchasesOverviewQuery.Data> {
    /**
     * Compares only the runtime class, so any two instances of this exact class are equal, and
     * null or any other class is never equal.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class == this::class
    }

    /**
     * Derived from the class alone, so instances that are equal also share a hash code, as equals
     * requires.
     */
    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME
    /**
     * Writes nothing, because the document declares no variables; the writer, the
     * customScalarAdapters and withDefaultValues all go unused.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // This operation has no variables to serialize
    }

    override fun adapter(): Adapter<Data> =
        GetPendingPurchasesOverviewQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.elsavia.data.models.graphql.type.Query.type
    ).selections(
        selections = GetPendingPurchasesOverviewQuerySelections.__root
    ).build()

    companion object {
        // Fragments nest here: PendingPurchaseFragment spreads GenericPurchaseFragment,
        // PendingPurchaseProductFragment and PurchaseStatusFragment, and these in turn spread
        // AmountFragment, GenericPurchaseProductFragment and PurchaseProductStatusFragment, so
        // every fragment must appear in this one string.
        val OPERATION_DOCUMENT: String =
            "query GetPendingPurchasesOverview { getPendingOrdersOverview { purchases { __typename ...PendingPurchaseFragment } } }  fragment AmountFragment on Amount { value currencyCode }  fragment GenericPurchaseFragment on GenericPurchase { date id totalPrice { __typename ...AmountFragment } }  fragment GenericPurchaseProductFragment on GenericPurchaseProduct { id imgUrl }  fragment PurchaseProductStatusFragment on PurchaseProductStatus { code label statusType }  fragment PendingPurchaseProductFragment on PendingPurchaseProduct { __typename ...GenericPurchaseProductFragment quantity label status { __typename ...PurchaseProductStatusFragment } }  fragment PurchaseStatusFragment on PurchaseStatus { code label statusType }  fragment PendingPurchaseFragment on PendingPurchase { __typename ...GenericPurchaseFragment products { __typename ...PendingPurchaseProductFragment } isMother totalArticlesLabel promiseLabel status { __typename ...PurchaseStatusFragment } }"

        const val OPERATION_NAME: String = "GetPendingPurchasesOverview"

        const val OPERATION_ID: String =
            "fcad80e73c88da42ec767121738afc57cfc2ab2aacf2035c1099702fbdf1c825"
    }


    /**
     * Wraps the single getPendingOrdersOverview object, which in turn holds the list of purchases.
     */
    data class Data(
        val getPendingOrdersOverview: GetPendingOrdersOverview,
    ) : Query.Data

    data class GetPendingOrdersOverview(
        val purchases: List<Purchase>,
    )

    /**
     * __typename sits beside the fragment because the document requests it at each spread; the
     * purchase fields come through PendingPurchaseFragment.
     */
    data class Purchase(
        val __typename: String,
        val pendingPurchaseFragment: PendingPurchaseFragment,
    )
}
