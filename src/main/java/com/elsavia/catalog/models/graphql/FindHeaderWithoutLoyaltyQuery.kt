/*
 * Describes one GraphQL query for the Apollo Kotlin client. The query fetches a header for an
 * optional site, covering site details, orders and after-sales interventions. The client writes
 * siteId through serializeVariables, sends the document text or its identifier, and parses the
 * JSON reply through adapter() into Data and FindHeader. rootField() exposes the same selection
 * tree as compiled data, which Apollo uses for its normalized cache. The query text, the
 * selections object and the response adapters must name the same fields, because each is read on
 * its own path.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.FindHeaderWithoutLoyaltyQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.FindHeaderWithoutLoyaltyQuery_VariablesAdapter
import com.elsavia.catalog.models.graphql.fragment.BaseHeaderFragment
import com.elsavia.catalog.models.graphql.selections.FindHeaderWithoutLoyaltyQuerySelections

/**
 * Being a data class, two instances with the same siteId compare equal. siteId has three states:
 * Absent (the default), Present(null), or Present with a string. The variables adapter receives
 * this whole instance, so it sees which state was chosen.
 */
data class FindHeaderWithoutLoyaltyQuery(
  val siteId: Optional<String?> = Optional.Absent
) : Query<FindHeaderWithoutLoyaltyQuery.Data> {

        /**
         * obj() wraps the generated Data adapter for a JSON object, so parsing begins at the
         * top-level "data" object of the reply.
         */
        override fun adapter(): Adapter<Data> = FindHeaderWithoutLoyaltyQuery_ResponseAdapter.Data.obj()

        override fun rootField(): CompiledField {
            // The root is named "data" and typed as the schema's Query type. Its children come
            // from the generated selections object, not from parsing OPERATION_DOCUMENT, so any
            // edit to the text must be matched there.
            return CompiledField.Builder("data", com.elsavia.catalog.models.graphql.type.Query.type).selections(FindHeaderWithoutLoyaltyQuerySelections.root).build()
            }

            override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
            // This passes the query instance itself, so the adapter reads siteId directly from
            // this object.
            FindHeaderWithoutLoyaltyQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
            }

            override fun document(): String {
            // Returns the full query text including every fragment definition, because a spread
            // such as ...BaseHeaderFragment is only valid when its fragment is sent too.
            return OPERATION_DOCUMENT
    }

        override fun id(): String {
            // This identifier is paired with OPERATION_DOCUMENT. When the text changes, the two no
            // longer describe the same operation unless the identifier is produced again.
            return OPERATION_ID
            }

            override fun name(): String {
            return OPERATION_NAME
            }

            companion object {
            const val OPERATION_ID: String = "31b27f8d61bae26be72aaa1e921bf88ae9011d99fbebfbfd14f8c990496c3579"

            /**
             * The only variable is $siteId, declared as nullable String. Every nested object
             * selects __typename next to its fragment spread, which lets the response adapters
             * confirm each fragment's type condition.
             */
            const val OPERATION_DOCUMENT: String =
            "query FindHeaderWithoutLoyaltyQuery(${'$'}siteId: String) { findHeader(siteId: ${'$'}siteId) { __typename ...BaseHeaderFragment } }  fragment OpeningPeriodFragment on OpeningPeriod { openTime closeTime }  fragment OpeningDayHourFragment on OpeningDayHour { periods { __typename ...OpeningPeriodFragment } }  fragment OpeningHoursFragment on OpeningHours { monday { __typename ...OpeningDayHourFragment } tuesday { __typename ...OpeningDayHourFragment } wednesday { __typename ...OpeningDayHourFragment } thursday { __typename ...OpeningDayHourFragment } friday { __typename ...OpeningDayHourFragment } saturday { __typename ...OpeningDayHourFragment } sunday { __typename ...OpeningDayHourFragment } }  fragment SpecialOpeningHoursFragment on SpecialOpeningHours { startDate endDate closed periods { __typename ...OpeningPeriodFragment } }  fragment SiteFragment on Site { siteId type label openingDate closingDate active storeWithdrawal drive reopenDate address { outsideInformation streetAddress postalCode addressRegion addressLocality addressDepartment addressCountry location { lat lon distance } information { access parking } } openingHours { __typename ...OpeningHoursFragment } specialOpeningHours { __typename ...SpecialOpeningHoursFragment } driveOpeningHours { __typename ...OpeningHoursFragment } driveSpecialOpeningHours { __typename ...SpecialOpeningHoursFragment } }  fragment ProductConditionFragment on ProductCondition { id label state description }  fragment PurchaseFragment on Purchase { id creationDate breadcrumb { event enabled } orderStatus { code label } origin nbOfProducts deposit amountDue amountWithTaxes amountOfDeliveryFeesWithTaxes isInProgress isCanceled isMkp mkpVendorId mkpVendorName currency billingAddress { givenName familyName streetAddress postalCode city country companyName companyType companyCategory } deliveryModalities { mode { code label } isAvailable isStoreWithdrawal isPickupPoint isDelivery slot contact { title givenName familyName phoneNumber email } destination { address { givenName familyName phoneNumber streetAddress postalCode cityCode addressLocality addressCountry } site { id address { streetAddress postalCode addressLocality location { lat lon } } label openingHours { __typename ...OpeningHoursFragment } specialOpeningHours { __typename ...SpecialOpeningHoursFragment } reopenDate driveOpeningHours { __typename ...OpeningHoursFragment } driveSpecialOpeningHours { __typename ...SpecialOpeningHoursFragment } driveComment parcelRetentionDuration } pickupPoint { id network label address { streetAddress postalCode addressLocality location { lat lon } } openingHours { __typename ...OpeningHoursFragment } parcelRetentionDuration } } packages { id trackingUrl quantity deliveryDate } items { id product { reference commercialLabel image condition { __typename ...ProductConditionFragment } notices } quantity status { code label } isCanceled warrantyEndDate amountWithTaxes amountWithoutTaxes amountOfRecyclingTaxes amountOfPrivateCopyingTaxes packages } } invoices { sequenceId pdf } }  fragment AftersalesStatusInterventionFragment on InterventionStatus { code date label }  fragment AftersalesInterventionFragment on Intervention { number creationDate productCode productName customerClosedIndicator status { __typename ...AftersalesStatusInterventionFragment } warrantyTypeOut highlighted }  fragment BaseHeaderFragment on Header { site { __typename ...SiteFragment } orders { __typename ...PurchaseFragment } interventions { __typename ...AftersalesInterventionFragment } }"

            /**
             * This must equal the operation name written in OPERATION_DOCUMENT.
             */
            const val OPERATION_NAME: String = "FindHeaderWithoutLoyaltyQuery"
            }

            /**
             * __typename and baseHeaderFragment are both filled from the same JSON object. The
             * fragment's fields sit flat beside __typename in the reply, not under a key of their
             * own.
             */
            data class FindHeader(
              val __typename: String,
              val baseHeaderFragment: BaseHeaderFragment
            )

            /**
             * findHeader is declared non-null, so this type has no way to hold a reply in which
             * findHeader is null.
             */
            data class Data(
              val findHeader: FindHeader
            ) : Query.Data
            }
