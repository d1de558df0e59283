/*
 * Defines a GraphQL query that fetches the user's purchases, optionally filtered by a
 * FilterPurchase variable. The companion constants supply the id, name and document text.
 * serializeVariables delegates writing the filter to the variables adapter, and adapter() returns
 * the response adapter that turns the JSON reply into the nested Data classes. rootField()
 * describes the same selection set as a compiled "data" field built from the shared selections.
 * Each Purchase keeps its __typename plus three nullable branches, one for each "... on" type
 * condition in the document.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.GetPurchasesQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.GetPurchasesQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.CompletedPurchaseFragment
import com.elsavia.data.models.graphql.fragment.LightPendingPurchaseFragment
import com.elsavia.data.models.graphql.fragment.PendingPurchaseFragment
import com.elsavia.data.models.graphql.selections.GetPurchasesQuerySelections
import com.elsavia.data.models.graphql.type.FilterPurchase

/**
 * RG : Récupère la liste des achats effectués par l'utilisateur (terminés et en cours), avec possibilité de les filtrer
 */
data class GetPurchasesQuery(
        val filterPurchase: Optional<FilterPurchase?> = Optional.absent()
        ) : Query<GetPurchasesQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The filter is left to the variables adapter, which also receives withDefaultValues
     * unchanged. The filter defaults to Optional.absent() rather than null, which lets an omitted
     * variable be told apart from one explicitly set to null.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean) {
        GetPurchasesQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
                withDefaultValues)
    }

    /**
     * obj() wraps the Data adapter as an object adapter, so the reply is read as a JSON object
     * with named fields.
     */
    override fun adapter(): Adapter<Data> = GetPurchasesQuery_ResponseAdapter.Data.obj()

    /**
     * The root is typed as the schema's Query type and uses the root selections, so it must
     * describe the same fields as OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
            name ="data",
            type = com.elsavia.data.models.graphql.type.Query.type
        )
            .selections(GetPurchasesQuerySelections.__root)
            .build()

    /**
     * getPurchases is nullable, so a reply without that field still parses into a Data with null
     * here.
     */
    data class Data(
            val getPurchases: GetPurchases?
    ) : Query.Data

    /**
     * Both the list and its entries are nullable, so callers must handle a missing list as well as
     * null items. totalResults is read from the reply as a separate value and is never computed
     * from the list.
     */
    data class GetPurchases(
            val purchases: List<Purchase?>?,
            val totalResults: Int?
    )

    /**
     * __typename names the concrete purchase type, and the branches are the only way to reach that
     * type's fragment data.
     */
    data class Purchase(
            val __typename: String,
            val onPendingPurchase: OnPendingPurchase?,
            val onCompletedPurchase: OnCompletedPurchase?,
            val onLightPendingPurchase: OnLightPendingPurchase?
    )

    /**
     * Each branch wraps a full fragment, so the fields it exposes are defined by that fragment's
     * selection.
     */
    data class OnPendingPurchase(
            val __typename: String,
            val pendingPurchaseFragment: PendingPurchaseFragment
    )

    data class OnCompletedPurchase(
            val __typename: String,
            val completedPurchaseFragment: CompletedPurchaseFragment
    )

    data class OnLightPendingPurchase(
            val __typename: String,
            val lightPendingPurchaseFragment: LightPendingPurchaseFragment
    )

    companion object {
        /**
         * id() returns this value unchanged.
         */
        const val OPERATION_ID: String =
                "842f929affc255645bd337259ce2e75e7a915f923e5df4b3bddc3577c25374b7"
        const val OPERATION_NAME: String = "GetPurchases"
        /**
         * The escaped dollar signs keep $filterPurchase as literal text rather than a Kotlin
         * string template. The fragment definitions follow the query body in one string, and field
         * changes here must be matched in the selections and the response adapter.
         */
        val OPERATION_DOCUMENT: String = "query GetPurchases(\$filterPurchase: FilterPurchase) { getPurchases(filter: \$filterPurchase) { purchases { __typename ... on PendingPurchase { __typename ...PendingPurchaseFragment } ... on CompletedPurchase { __typename ...CompletedPurchaseFragment } ... on LightPendingPurchase { __typename ...LightPendingPurchaseFragment } } totalResults } }  fragment AmountFragment on Amount { value currencyCode }  fragment GenericPurchaseFragment on GenericPurchase { date id totalPrice { __typename ...AmountFragment } }  fragment GenericPurchaseProductFragment on GenericPurchaseProduct { id imgUrl }  fragment PurchaseProductStatusFragment on PurchaseProductStatus { code label statusType }  fragment PendingPurchaseProductFragment on PendingPurchaseProduct { __typename ...GenericPurchaseProductFragment quantity label status { __typename ...PurchaseProductStatusFragment } }  fragment PurchaseStatusFragment on PurchaseStatus { code label statusType }  fragment PendingPurchaseFragment on PendingPurchase { __typename ...GenericPurchaseFragment products { __typename ...PendingPurchaseProductFragment } isMother totalArticlesLabel promiseLabel status { __typename ...PurchaseStatusFragment } }  fragment CompletedPurchaseProductFragment on CompletedPurchaseProduct { __typename ...GenericPurchaseProductFragment label }  fragment CompletedPurchaseFragment on CompletedPurchase { __typename ...GenericPurchaseFragment products { __typename ...CompletedPurchaseProductFragment } isMother nbProductsRemaining totalArticlesLabel canReportDeliveryIssue invoiceUrls deliveryAddress }  fragment LightPendingPurchaseProductFragment on LightPendingPurchaseProduct { __typename ...GenericPurchaseProductFragment quantity label status { __typename ...PurchaseProductStatusFragment } }  fragment LightPendingPurchaseFragment on LightPendingPurchase { __typename ...GenericPurchaseFragment products { __typename ...LightPendingPurchaseProductFragment } totalArticlesLabel }"
    }
}
