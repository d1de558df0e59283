/*
 * Defines a GraphQL query that fetches one site by siteId with its full details through
 * SiteFragment. The flow matches the light variant: serializeVariables writes siteId, adapter()
 * parses the reply into Data, and rootField supplies the selection tree from
 * FindSiteByIDQuerySelections. The result keeps __typename beside a parsed SiteFragment instead of
 * flat fields, so callers reach the address, opening hours, media and contacts through
 * siteFragment.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.FindSiteByIDQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.FindSiteByIDQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.SiteFragment
import com.elsavia.data.models.graphql.selections.FindSiteByIDQuerySelections

data class FindSiteByIDQuery(val siteId: String) :
    Query<FindSiteByIDQuery.Data> {

    companion object {
        /**
         * This value is paired with OPERATION_DOCUMENT and returned by id(), so editing the
         * document text without replacing this value leaves the two out of step.
         */
        const val OPERATION_ID: String = "7ec6812698aaa9b269ec2e0e99159f7c2493589fa5b0b6e7ab7e0053772649b9"
        const val OPERATION_NAME: String = "FindSiteByID"
        /**
         * Every fragment that SiteFragment uses, directly or through nested fragments, is appended
         * to the query, because a GraphQL server rejects a document that spreads an undefined
         * fragment. Each spread sits beside __typename, as in FindSiteById below.
         */
        val OPERATION_DOCUMENT: String
            get() = "query FindSiteByID(\$siteId: String!) { findSiteById(siteId: \$siteId) { __typename ...SiteFragment } }  fragment LocationFragment on Location { lat lon distance }  fragment AddressInformationFragment on AddressInformation { access parking }  fragment AddressFragment on Address { location { __typename ...LocationFragment } postalCode information { __typename ...AddressInformationFragment } addressLocality addressDepartment addressCountry outsideInformation streetAddress }  fragment PeriodFragment on OpeningPeriod { openTime closeTime }  fragment OpeningDayHourFragment on OpeningDayHour { periods { __typename ...PeriodFragment } }  fragment OpeningHoursFragment on OpeningHours { monday { __typename ...OpeningDayHourFragment } tuesday { __typename ...OpeningDayHourFragment } wednesday { __typename ...OpeningDayHourFragment } thursday { __typename ...OpeningDayHourFragment } friday { __typename ...OpeningDayHourFragment } saturday { __typename ...OpeningDayHourFragment } sunday { __typename ...OpeningDayHourFragment } }  fragment SpecialOpeningHoursFragment on SpecialOpeningHours { startDate endDate closed periods { __typename ...PeriodFragment } }  fragment SiteMediaFragment on Media { url instagram facebookUrl mediaMains { url } mediaSites { url } }  fragment ContactFragment on Contact { phone email faxNumber }  fragment SiteFragment on Site { siteId type label openingDate closingDate active address { __typename ...AddressFragment } openingHours { __typename ...OpeningHoursFragment } specialOpeningHours { __typename ...SpecialOpeningHoursFragment } storeWithdrawal reopenDate drive driveOpeningHours { __typename ...OpeningHoursFragment } driveSpecialOpeningHours { __typename ...SpecialOpeningHoursFragment } driveComment clickAndCollect pickup pickupOpeningHours { __typename ...OpeningHoursFragment } openingHoursComment media { __typename ...SiteMediaFragment } contacts { __typename ...ContactFragment } }"
    }

    override fun id(): String  = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ): Unit = FindSiteByIDQuery_VariablesAdapter.serializeVariables(
        writer,
        this,
        customScalarAdapters,
        withDefaultValues,
    )

    /**
     * Parses the JSON reply into Data, and obj() wraps the adapter so that it reads a JSON object.
     */
    override fun adapter(): Adapter<Data> = FindSiteByIDQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = com.elsavia.data.models.graphql.type.Query.type,
        )
        .selections(FindSiteByIDQuerySelections.__root)
        .build()}

    /**
     * __typename is read from the reply and siteFragment is built from the same object, so both
     * describe one site.
     */
    data class FindSiteById(
        val __typename: String,
        val siteFragment: SiteFragment,
    )

    /**
     * findSiteById is null when no site matches siteId, and otherwise it holds the fragment
     * wrapper.
     */
    data class Data(
        val findSiteById: FindSiteById?,
    ) : Query.Data
}
