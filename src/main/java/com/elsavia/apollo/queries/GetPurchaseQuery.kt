/*
 * Describes the GraphQL GetPurchase operation for the Apollo Kotlin client: fetching one purchase
 * by id, optionally narrowed by isMother and status. Apollo reads the query text, name and id from
 * this class, writes the variables through GetPurchaseQuery_VariablesAdapter, and turns the JSON
 * reply into Data through GetPurchaseQuery_ResponseAdapter. The reply's fields are reached through
 * PurchaseDetailResponseFragment, not copied onto this class. rootField ties the same selections
 * to the schema's Query type so that field-by-field consumers see the same shape as the document
 * text.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetPurchaseQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.GetPurchaseQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.PurchaseDetailResponseFragment
import com.elsavia.apollo.queries.selections.GetPurchaseQuerySelections
import com.elsavia.apollo.queries.type.FilterPurchaseStatus

/**
 * Only id is required; isMother and status default to Optional.Absent, which is a different value
 * from Optional.Present(null), so a caller can leave a variable out or send an explicit null.
 * Being a data class, two queries with equal arguments compare equal.
 */
data class GetPurchaseQuery(
    val id: String,
    val isMother: Optional<Boolean?> = Optional.Absent,
    val status: Optional<FilterPurchaseStatus?> = Optional.Absent,
) : Query<GetPurchaseQuery.Data> {
  /**
   * getPurchase is nullable, so a null result for the requested id reaches the caller as null
   * here, not as an exception from this class.
   */
  data class Data(
      val getPurchase: GetPurchase?,
  ) : Query.Data

  /**
   * All purchase fields sit inside purchaseDetailResponseFragment; __typename is kept alongside
   * because the document asks for it next to the fragment spread.
   */
  data class GetPurchase(
      val __typename: String,
      val purchaseDetailResponseFragment: PurchaseDetailResponseFragment,
  )

  companion object {
    /**
     * Returned by id(); it is a fixed identifier for this operation, so it has to stay paired with
     * the document text below.
     */
    const val OPERATION_ID: String =
        "72dea741332c67814c39a42c671bfa575f2b5cf767f9f5a554ddaf9d41f8aad6"

    /**
     * Must match the operation name written after the word query in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "GetPurchase"

    /**
     * A getter, not a const, so the string is rebuilt on each read. Each ${'$'} puts a literal
     * dollar sign into the text, because a bare dollar would start a Kotlin string template. The
     * text holds the query and the fragment definitions it pulls in: a spread such as
     * ...AmountFragment only resolves if its definition is in this same string, so adding a spread
     * anywhere needs its definition here too.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetPurchase(${'$'}id: String!, ${'$'}isMother: Boolean, ${'$'}status: FilterPurchaseStatus) { getPurchase(id: ${'$'}id, isMother: ${'$'}isMother, status: ${'$'}status) { __typename ...PurchaseDetailResponseFragment } }  fragment BillingAddressFragment on BillingAddress { city companyCategory companyName companyType country familyName givenName postalCode streetAddress }  fragment AmountFragment on Amount { value currencyCode }  fragment PaymentMethodPurchaseDetailFragment on PaymentMethodPurchaseDetail { amount { __typename ...AmountFragment } methodLabel }  fragment PurchaseInvoiceFragment on PurchaseInvoice { pdf sequenceId }  fragment PurchaseDetailLoyaltyFragment on PurchaseDetailLoyalty { amount { __typename ...AmountFragment } id imgUrl name }  fragment ActionFragment on Action { actionType value }  fragment ActionItemFragment on ActionItem { action { __typename ...ActionFragment } icon label }  fragment DeliveryAddressFragment on DeliveryAddress { addressCountry addressLocality cityCode email familyName givenName phoneNumber postalCode streetAddress }  fragment HomeDeliveryDetailFragment on HomeDeliveryDetail { address { __typename ...DeliveryAddressFragment } carrierName deliveryDate endPlanningSlot startPlanningSlot }  fragment GeolocationFragment on Geolocation { lat lon }  fragment PickupPointAddressFragment on PickupPointAddress { addressLocality location { __typename ...GeolocationFragment } postalCode streetAddress }  fragment OpeningPeriodFragment on OpeningPeriod { closeTime openTime }  fragment OpeningDayHourFragment on OpeningDayHour { periods { __typename ...OpeningPeriodFragment } }  fragment OpeningHoursFragment on OpeningHours { friday { __typename ...OpeningDayHourFragment } monday { __typename ...OpeningDayHourFragment } saturday { __typename ...OpeningDayHourFragment } sunday { __typename ...OpeningDayHourFragment } thursday { __typename ...OpeningDayHourFragment } tuesday { __typename ...OpeningDayHourFragment } wednesday { __typename ...OpeningDayHourFragment } }  fragment PickupDeliveryDetailFragment on PickupDeliveryDetail { collectedBy label pickupAddress { __typename ...PickupPointAddressFragment } pickupOpeningHours { __typename ...OpeningHoursFragment } }  fragment PurchaseSiteAddressFragment on PurchaseSiteAddress { addressLocality location { __typename ...GeolocationFragment } postalCode streetAddress }  fragment SpecialOpeningHoursFragment on SpecialOpeningHours { closed endDate startDate periods { __typename ...OpeningPeriodFragment } }  fragment SiteDeliveryInfoFragment on SiteDeliveryInfo { collectedBy contactPhoneNumber driveComment driveOpeningHours { __typename ...OpeningHoursFragment } label siteAddress { __typename ...PurchaseSiteAddressFragment } siteOpeningHours { __typename ...OpeningHoursFragment } siteOpeningHours { __typename ...OpeningHoursFragment } specialOpeningHours { __typename ...SpecialOpeningHoursFragment } }  fragment DeliveryInfoProviderFragment on DeliveryInfoProvider { __typename ...HomeDeliveryDetailFragment ...PickupDeliveryDetailFragment ...SiteDeliveryInfoFragment }  fragment DeliveryInfoProductPurchaseFragment on DeliveryInfoProductPurchase { deliveryType provider { __typename ...DeliveryInfoProviderFragment } urlTracking }  fragment DeliveryDetailPromiseProductFragment on DeliveryDetailPromiseProduct { focus promiseLabel subText }  fragment DeliveryDetailProductFragment on DeliveryDetailProduct { deliveryInfo { __typename ...DeliveryInfoProductPurchaseFragment } promise { __typename ...DeliveryDetailPromiseProductFragment } }  fragment PurchaseDetailMkpIncidentFragment on PurchaseDetailMkpIncident { openingReasonCode }  fragment ProductVendorFragment on ProductVendor { vendorId vendorName }  fragment ProductConditionFragment on ProductCondition { description id label state }  fragment PurchaseProductStatusFragment on PurchaseProductStatus { code label statusType }  fragment PurchaseTaxFragment on PurchaseTax { amount { __typename ...AmountFragment } taxType }  fragment PurchaseDetailProductFragment on PurchaseDetailProduct { amount { __typename ...AmountFragment } brand actions { __typename ...ActionItemFragment } commissioning deliveryDate deliveryDetail { __typename ...DeliveryDetailProductFragment } id imgUrl mkpLineId mkpOpenedIncident { __typename ...PurchaseDetailMkpIncidentFragment } mkpVendor { __typename ...ProductVendorFragment } name productCondition { __typename ...ProductConditionFragment } quantity status { __typename ...PurchaseProductStatusFragment } taxes { __typename ...PurchaseTaxFragment } warrantyEndDate isPublished }  fragment PurchaseDetailServiceFragment on PurchaseDetailService { amount { __typename ...AmountFragment } id imgUrl name }  fragment PurchaseOriginFragment on PurchaseOrigin { origin purchaseType }  fragment PurchaseDetailItemSequencerFragment on PurchaseDetailItemSequencer { isCompleted isInProgress label state }  fragment PurchaseDetailFragment on PurchaseDetail { barCode buybackPrice { __typename ...AmountFragment } date id invoices { __typename ...PurchaseInvoiceFragment } isCancelable isLvbAppointmentUpdatable mkpSaleId products { __typename ...PurchaseDetailLoyaltyFragment ...PurchaseDetailProductFragment ...PurchaseDetailServiceFragment } purchaseOrigin { __typename ...PurchaseOriginFragment } returnability sequencer { __typename ...PurchaseDetailItemSequencerFragment } status totalPrice { __typename ...AmountFragment } vendorAlreadyEvaluated }  fragment SummaryDetailFragment on SummaryDetail { amount { __typename ...AmountFragment } label }  fragment PurchaseSummaryFragment on PurchaseSummary { details { __typename ...SummaryDetailFragment } totalAmount { __typename ...SummaryDetailFragment } }  fragment PurchaseDetailResponseFragment on PurchaseDetailResponse { billingAddress { __typename ...BillingAddressFragment } date id paymentMethod { __typename ...PaymentMethodPurchaseDetailFragment } purchases { __typename ...PurchaseDetailFragment } summary { __typename ...PurchaseSummaryFragment } }"
  }

  /**
   * Apollo reads the identifier from here, so a change to OPERATION_ID takes effect through this
   * method.
   */
  override fun id(): String = OPERATION_ID

  /**
   * Hands Apollo the full query text, fragment definitions included.
   */
  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Used by Apollo as the operation name when it builds a request.
   */
  override fun name(): String = OPERATION_NAME

  /**
   * Called by Apollo while it writes a request; the writer is expected to be positioned where the
   * variables belong.
   */
  override fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean,
  ) {
    // Passes this whole query, so the adapter reads id, isMother and status straight from its
    // properties; withDefaultValues is handed on unchanged for the adapter to act on.
    GetPurchaseQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * obj() wraps the Data adapter so it reads and writes Data as a JSON object; this adapter is
   * used to parse each reply into Data.
   */
  override fun adapter(): Adapter<Data> =
      GetPurchaseQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the reply as a tree of fields for consumers that walk it field by field. The root is
   * named data and typed with the schema's Query type, matching the top-level key that adapter()
   * reads.
   */
  override fun rootField(): CompiledField {
    // The selections come from GetPurchaseQuerySelections.__root, so they have to list the same
    // fields as OPERATION_DOCUMENT; otherwise this tree and the parsed reply describe different
    // data.
    return CompiledField.Builder(name = "data", type = com.elsavia.apollo.queries.type.Query.type)
        .selections(selections = GetPurchaseQuerySelections.__root)
        .build()
  }
}
