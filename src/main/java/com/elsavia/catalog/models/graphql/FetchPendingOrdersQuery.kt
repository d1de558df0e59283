/*
 * Describes a GraphQL query for the Apollo runtime that fetches one page of pending orders from
 * the server. The object carries the page and pageSize variables, and serializeVariables passes
 * them to a variables adapter. adapter() and rootField() tell the runtime how to parse the
 * response into Data, which is a list of FindPendingOrder entries, each wrapping a
 * PurchaseFragment. The companion constants supply what id(), document() and name() return.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.FetchPendingOrdersQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.FetchPendingOrdersQuery_VariablesAdapter
import com.elsavia.catalog.models.graphql.fragment.PurchaseFragment
import com.elsavia.catalog.models.graphql.selections.FetchPendingOrdersQuerySelections

/**
 * page and pageSize feed $page and $pageSize, which the document declares as Int!, so both are
 * always sent; nothing here checks their range.
 */
data class FetchPendingOrdersQuery(
    val page: Int,
    val pageSize : Int
) : Query<FetchPendingOrdersQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * obj() wraps the generated object adapter so that the response's data object is read into
     * Data.
     */
    override fun adapter(): Adapter<Data> = FetchPendingOrdersQuery_ResponseAdapter.Data.obj()

    /**
     * The root field is named "data" and has the schema Query type; its selection tree must
     * request the same fields as OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data", type = com.elsavia.catalog.models.graphql.type.Query.type
    ).selections(selections = FetchPendingOrdersQuerySelections.root).build()

    public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes the object's page and pageSize as the request's JSON variables.
        FetchPendingOrdersQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    data class Data(
        val findPendingOrders: List<FindPendingOrder>
    ) : Query.Data

    /**
     * __typename is filled because the document requests it next to ...PurchaseFragment;
     * purchaseFragment holds the purchase fields read from that same JSON object.
     */
    data class FindPendingOrder(
        val __typename: String,
        val purchaseFragment: PurchaseFragment
    )

    companion object {
        /**
         * Returned by id() as the operation's identifier; treated as an opaque value.
         */
        const val OPERATION_ID: String = "dd8a65444e0a4439f2bd63472b25c0d21987c3bcbcbcdb9c72834822be7ea342"

        /**
         * Query text followed by every fragment it spreads. PurchaseFragment uses
         * OpeningHoursFragment, SpecialOpeningHoursFragment and ProductConditionFragment, and
         * OpeningHoursFragment in turn uses OpeningDayHourFragment and OpeningPeriodFragment.
         * Dropping a definition while its spread remains makes the document invalid.
         */
        const val OPERATION_DOCUMENT: String = "query fetchPendingOrders(\$page: Int!, \$pageSize: Int!) { findPendingOrders(page: \$page, pageSize: \$pageSize) { __typename ...PurchaseFragment } }  fragment OpeningPeriodFragment on OpeningPeriod { openTime closeTime }  fragment OpeningDayHourFragment on OpeningDayHour { periods { __typename ...OpeningPeriodFragment } }  fragment OpeningHoursFragment on OpeningHours { monday { __typename ...OpeningDayHourFragment } tuesday { __typename ...OpeningDayHourFragment } wednesday { __typename ...OpeningDayHourFragment } thursday { __typename ...OpeningDayHourFragment } friday { __typename ...OpeningDayHourFragment } saturday { __typename ...OpeningDayHourFragment } sunday { __typename ...OpeningDayHourFragment } }  fragment SpecialOpeningHoursFragment on SpecialOpeningHours { startDate endDate closed periods { __typename ...OpeningPeriodFragment } }  fragment ProductConditionFragment on ProductCondition { id label state description }  fragment PurchaseFragment on Purchase { id creationDate breadcrumb { event enabled } orderStatus { code label } origin nbOfProducts deposit amountDue amountWithTaxes amountOfDeliveryFeesWithTaxes isInProgress isCanceled isMkp mkpVendorId mkpVendorName currency billingAddress { givenName familyName streetAddress postalCode city country companyName companyType companyCategory } deliveryModalities { mode { code label } isAvailable isStoreWithdrawal isPickupPoint isDelivery slot contact { title givenName familyName phoneNumber email } destination { address { givenName familyName phoneNumber streetAddress postalCode cityCode addressLocality addressCountry } site { id address { streetAddress postalCode addressLocality location { lat lon } } label openingHours { __typename ...OpeningHoursFragment } specialOpeningHours { __typename ...SpecialOpeningHoursFragment } reopenDate driveOpeningHours { __typename ...OpeningHoursFragment } driveSpecialOpeningHours { __typename ...SpecialOpeningHoursFragment } driveComment parcelRetentionDuration } pickupPoint { id network label address { streetAddress postalCode addressLocality location { lat lon } } openingHours { __typename ...OpeningHoursFragment } parcelRetentionDuration } } packages { id trackingUrl quantity deliveryDate } items { id product { reference commercialLabel image condition { __typename ...ProductConditionFragment } notices } quantity status { code label } isCanceled warrantyEndDate amountWithTaxes amountWithoutTaxes amountOfRecyclingTaxes amountOfPrivateCopyingTaxes packages } } invoices { sequenceId pdf } }"

        /**
         * Matches the operation name written in OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "fetchPendingOrders"
    }
}
