/*
 * Defines a GraphQL query operation that fetches a header, optionally for one site, and tells the
 * Apollo Kotlin runtime how to send it and read its reply. The runtime takes the operation id,
 * document and name from the companion constants, then calls serializeVariables to write siteId.
 * It parses the JSON reply through the response adapter into Data, whose FindHeader carries the
 * __typename and a HeaderFragment. rootField describes the same selections as a compiled tree, so
 * it has to stay in step with OPERATION_DOCUMENT.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.FindHeaderQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.FindHeaderQuery_VariablesAdapter
import com.elsavia.catalog.models.graphql.fragment.HeaderFragment
import com.elsavia.catalog.models.graphql.selections.FindHeaderQuerySelections

/**
 * Being a data class, two queries with the same siteId compare equal. The default Optional.Absent
 * differs from Optional.Present(null): Absent leaves the variable unset, while Present(null)
 * passes an explicit null for the nullable String.
 */
data class FindHeaderQuery(
  val siteId: Optional<String> = Optional.Absent
) : Query<FindHeaderQuery.Data> {
  /**
   * Returns the fixed operation id. It has to identify the same operation that OPERATION_DOCUMENT
   * spells out, because the runtime can use it to name the query in place of the full text.
   */
  override fun id(): String = OPERATION_ID

  /**
   * Returns the full text, including every fragment the query spreads, so that the request is
   * self-contained.
   */
  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Returns the operation name, which matches the name declared inside OPERATION_DOCUMENT.
   */
  override fun name(): String = OPERATION_NAME

  /**
   * The runtime calls this while building a request, and the only variable to write is siteId.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // The whole query is handed over, so the variables adapter sees whether siteId is Absent or
    // Present.
    FindHeaderQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so that it reads and writes the enclosing JSON object,
   * and parsing of the reply's data member goes through it.
   */
  override fun adapter(): Adapter<Data> = FindHeaderQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root of the compiled selection tree. It is named "data" and typed as the schema's
   * Query type, and its children come from FindHeaderQuerySelections.root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.catalog.models.graphql.type.Query.type
  )
    .selections(FindHeaderQuerySelections.root)
    .build()

  /**
   * The typed result of the operation. findHeader is not nullable, so every Data value holds
   * exactly one header.
   */
  data class Data(
    val findHeader: FindHeader
  ) : Query.Data

  /**
   * Mirrors the findHeader selection, which asks for __typename and spreads HeaderFragment. The
   * fields from that spread are grouped in headerFragment instead of being copied onto this class.
   */
  data class FindHeader(
    val __typename: String,
    val headerFragment: HeaderFragment
  )

  /**
   * Compile-time constants that back id(), document() and name(), so each call returns the same
   * strings without allocating.
   */
  companion object {
    /**
     * An opaque identifier for this operation. It changes only together with the operation, so
     * editing OPERATION_DOCUMENT by hand without updating it would let the id and the text
     * disagree.
     */
    const val OPERATION_ID: String =
        "48d47f0b93ab203d0b6785e6ee3ff8b3f6748d73884b37c80b017da72a983f53"

    /**
     * The raw GraphQL document sent to the server
     */
    const val OPERATION_DOCUMENT: String =
        "query FindHeaderQuery(${'$'}siteId: String) { findHeader(siteId: ${'$'}siteId) { __typename" +
        " ...HeaderFragment } }  fragment OpeningPeriodFragment on OpeningPeriod { openTime" +
        " closeTime }  fragment OpeningDayHourFragment on OpeningDayHour { periods { __typename" +
        " ...OpeningPeriodFragment } }  fragment OpeningHoursFragment on OpeningHours { monday {" +
        " __typename ...OpeningDayHourFragment } tuesday { __typename ...OpeningDayHourFragment }" +
        " wednesday { __typename ...OpeningDayHourFragment } thursday { __typename" +
        " ...OpeningDayHourFragment } friday { __typename ...OpeningDayHourFragment } saturday {" +
        " __typename ...OpeningDayHourFragment } sunday { __typename ...OpeningDayHourFragment } }" +
        "  fragment SpecialOpeningHoursFragment on SpecialOpeningHours { startDate endDate closed" +
        " periods { __typename ...OpeningPeriodFragment } }  fragment SiteFragment on Site { siteId" +
        " type label openingDate closingDate active storeWithdrawal drive reopenDate address {" +
        " outsideInformation streetAddress postalCode addressRegion addressLocality" +
        " addressDepartment addressCountry location { lat lon distance } information { access" +
        " parking } } openingHours { __typename ...OpeningHoursFragment } specialOpeningHours {" +
        " __typename ...SpecialOpeningHoursFragment } driveOpeningHours { __typename" +
        " ...OpeningHoursFragment } driveSpecialOpeningHours { __typename" +
        " ...SpecialOpeningHoursFragment } }  fragment ProductConditionFragment on ProductCondition {" +
        " id label state description }  fragment PurchaseFragment on Purchase { id creationDate" +
        " breadcrumb { event enabled } orderStatus { code label } origin nbOfProducts deposit" +
        " amountDue amountWithTaxes amountOfDeliveryFeesWithTaxes isInProgress isCanceled isMkp" +
        " mkpVendorId mkpVendorName currency billingAddress { givenName familyName streetAddress" +
        " postalCode city country companyName companyType companyCategory } deliveryModalities {" +
        " mode { code label } isAvailable isStoreWithdrawal isPickupPoint isDelivery slot contact {" +
        " title givenName familyName phoneNumber email } destination { address { givenName" +
        " familyName phoneNumber streetAddress postalCode cityCode addressLocality addressCountry }" +
        " site { id address { streetAddress postalCode addressLocality location { lat lon } } label" +
        " openingHours { __typename ...OpeningHoursFragment } specialOpeningHours { __typename" +
        " ...SpecialOpeningHoursFragment } reopenDate driveOpeningHours { __typename" +
        " ...OpeningHoursFragment } driveSpecialOpeningHours { __typename" +
        " ...SpecialOpeningHoursFragment } driveComment parcelRetentionDuration } pickupPoint { id" +
        " network label address { streetAddress postalCode addressLocality location { lat lon } }" +
        " openingHours { __typename ...OpeningHoursFragment } parcelRetentionDuration } } packages {" +
        " id trackingUrl quantity deliveryDate } items { id product { reference commercialLabel" +
        " image condition { __typename ...ProductConditionFragment } notices } quantity status {" +
        " code label } isCanceled warrantyEndDate amountWithTaxes amountWithoutTaxes" +
        " amountOfRecyclingTaxes amountOfPrivateCopyingTaxes packages } } invoices { sequenceId pdf"+
        " } }  fragment AftersalesStatusInterventionFragment on InterventionStatus { code date"+
        " label }  fragment AftersalesInterventionFragment on Intervention { number creationDate"+
        " productCode productName customerClosedIndicator status { __typename"+
        " ...AftersalesStatusInterventionFragment } warrantyTypeOut highlighted }"+
        "  fragment BaseHeaderFragment on Header { site { __typename ...SiteFragment } orders {"+
        " __typename ...PurchaseFragment } interventions { __typename"+
        " ...AftersalesInterventionFragment } }  fragment AmountFragment on Amount { currencyCode"+
        " value }  fragment ProgramLoyaltyCheckFragment on ProgramLoyaltyCheck { id status"+
        " birthdayCheckType amount { __typename ...AmountFragment } expirationDate burnDate }"+
        "  fragment SubJackpotFragment on SubJackpot { points amount { __typename ...AmountFragment }"+
        " expirationDate }  fragment JackpotFragment on Jackpot { points missingPointsForActivation"+
        " expirationDate amount { __typename ...AmountFragment } subJackpots { __typename"+
        " ...SubJackpotFragment } }  fragment ProgramLoyaltySubscriptionFragment on"+
        " ProgramLoyaltySubscription { id program startDate endDate status birthdayCheck {"+
        " __typename ...ProgramLoyaltyCheckFragment } jackpot { __typename ...JackpotFragment }"+
        " terminable }  fragment HeaderFragment on Header { __typename ...BaseHeaderFragment"+
        " programLoyalty { __typename ...ProgramLoyaltySubscriptionFragment } }"

    /**
     * Operation name is the human-readable identifier for the query.
     */
    const val OPERATION_NAME: String = "FindHeaderQuery"
  }
}
