/*
 * Describes a GraphQL query that looks up sites matching a SiteFilterGraphql, for Apollo's
 * runtime. Apollo gets the id, text and name from the companion values, writes siteFilter through
 * the variables adapter, and parses "data" through the response adapter into Data. Data is a list
 * of FindSitesByGeo entries, each holding a __typename and a SiteFragment. rootField links the
 * same selections to the root Query type.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.FindSiteByGeoQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.FindSiteByGeoQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.SiteFragment
import com.elsavia.data.models.graphql.selections.FindSiteByGeoQuerySelections
import com.elsavia.data.models.graphql.type.SiteFilterGraphql

// Generated apollo query
data class FindSiteByGeoQuery(
    val siteFilter: SiteFilterGraphql
) : Query<FindSiteByGeoQuery.Data> {
    /**
     * Fixed for every instance; siteFilter plays no part in it.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Given this query object, the adapter writes siteFilter under the $siteFilter variable
        // that the document declares as non-null SiteFilterGraphql!.
        FindSiteByGeoQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * obj() makes the adapter read the "data" JSON object into a Data.
     */
    override fun adapter(): Adapter<Data> = FindSiteByGeoQuery_ResponseAdapter.Data.obj()

    /**
     * Mirrors the query text as a "data" field on the root Query type, with child selections from
     * FindSiteByGeoQuerySelections.__root, for Apollo's normalized cache.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.elsavia.data.models.graphql.type.Query.type
    )
        .selections(FindSiteByGeoQuerySelections.__root)
        .build()

    /**
     * The document selects __typename alongside ...SiteFragment, so each element keeps both, and
     * the site fields stay inside the nested SiteFragment.
     */
    data class FindSitesByGeo(
        val __typename: String,
        val siteFragment: SiteFragment
    )

    /**
     * The property follows the response field name findSitesByGeo, not the singular operation name
     * FindSiteByGeo. Its type allows no null list or elements, but an empty list is allowed.
     */
    data class Data(
        val findSitesByGeo: List<FindSitesByGeo>
    ) : Query.Data

    companion object {
        const val OPERATION_ID: String =
                "7ad63f5fe832ad198d38c23227b80149effed89ea5374ab608407ebecc6b5ddc"

        /**
         * Besides the operation, the text defines each fragment that SiteFragment reaches.
         * OpeningHoursFragment is defined once and spread for openingHours, driveOpeningHours and
         * pickupOpeningHours. SpecialOpeningHoursFragment is spread in the same way for both
         * special-hours fields, so the seven weekday selections appear only once. The \$ escape
         * keeps $siteFilter out of Kotlin string templating.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query FindSiteByGeo(\$siteFilter: SiteFilterGraphql!) { findSitesByGeo(siteFilter: \$siteFilter) { __typename ...SiteFragment } }  fragment LocationFragment on Location { lat lon distance }  fragment AddressInformationFragment on AddressInformation { access parking }  fragment AddressFragment on Address { location { __typename ...LocationFragment } postalCode information { __typename ...AddressInformationFragment } addressLocality addressDepartment addressCountry outsideInformation streetAddress }  fragment PeriodFragment on OpeningPeriod { openTime closeTime }  fragment OpeningDayHourFragment on OpeningDayHour { periods { __typename ...PeriodFragment } }  fragment OpeningHoursFragment on OpeningHours { monday { __typename ...OpeningDayHourFragment } tuesday { __typename ...OpeningDayHourFragment } wednesday { __typename ...OpeningDayHourFragment } thursday { __typename ...OpeningDayHourFragment } friday { __typename ...OpeningDayHourFragment } saturday { __typename ...OpeningDayHourFragment } sunday { __typename ...OpeningDayHourFragment } }  fragment SpecialOpeningHoursFragment on SpecialOpeningHours { startDate endDate closed periods { __typename ...PeriodFragment } }  fragment SiteMediaFragment on Media { url instagram facebookUrl mediaMains { url } mediaSites { url } }  fragment ContactFragment on Contact { phone email faxNumber }  fragment SiteFragment on Site { siteId type label openingDate closingDate active address { __typename ...AddressFragment } openingHours { __typename ...OpeningHoursFragment } specialOpeningHours { __typename ...SpecialOpeningHoursFragment } storeWithdrawal reopenDate drive driveOpeningHours { __typename ...OpeningHoursFragment } driveSpecialOpeningHours { __typename ...SpecialOpeningHoursFragment } driveComment clickAndCollect pickup pickupOpeningHours { __typename ...OpeningHoursFragment } openingHoursComment media { __typename ...SiteMediaFragment } contacts { __typename ...ContactFragment } }"

        /**
         * Equals the operation name written after "query" in OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "FindSiteByGeo"
    }
}
