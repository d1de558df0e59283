/*
 * Describes a GraphQL query that fetches one purchase by id, with its billing address, date,
 * payment methods, purchase details and summary, optionally narrowed by a mother flag and a
 * purchase status. The query's variables are held in the data class and are written to JSON by
 * GetPurchaseQuery_VariablesAdapter. The response is read by GetPurchaseQuery_ResponseAdapter into
 * the nested Data classes, and each nested class carries a fragment holding the actual fields. The
 * operation text, name and identifier are constants in the companion object and must describe the
 * same query.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.GetPurchaseQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.GetPurchaseQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.BillingAddressFragment
import com.elsavia.data.models.graphql.fragment.PaymentMethodPurchaseDetailFragment
import com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment
import com.elsavia.data.models.graphql.fragment.PurchaseSummaryFragment
import com.elsavia.data.models.graphql.selections.GetPurchaseQuerySelections
import com.elsavia.data.models.graphql.type.FilterPurchaseStatus
import org.threeten.bp.LocalDate

/**
 * The id variable is always sent. The other two variables default to Optional.Absent, so they are
 * left out of the request unless wrapped in Optional.Present. Optional.Present(null) differs from
 * Absent: it sends an explicit null.
 */
data class GetPurchaseQuery(
  val id: String,
  val isMother: Optional<Boolean?> = Optional.Absent,
  val filterPurchaseStatus: Optional<FilterPurchaseStatus?> = Optional.Absent,
) : Query<GetPurchaseQuery.Data> {
  /**
   * Returns an opaque fixed identifier, so the operation can be named without its full text.
   */
  override fun id(): String = OPERATION_ID

  /**
   * Returns the full query text, including every fragment it reaches, because GraphQL rejects a
   * document that spreads a fragment it doesn't define.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The generated variables adapter writes the variables. withDefaultValues is passed through
   * unchanged, so how Absent values and defaults are handled is decided there.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    GetPurchaseQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * obj() wraps the generated object adapter, so the whole JSON object under data is parsed into a
   * Data instance.
   */
  override fun adapter(): Adapter<Data> = GetPurchaseQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root field named "data" on the schema's Query type. Its selections come from
   * GetPurchaseQuerySelections.__root, which must list the same fields as OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.data.models.graphql.type.Query.type
  )
    .selections(GetPurchaseQuerySelections.__root)
    .build()

  /**
   * getPurchase is nullable, so a missing purchase arrives as null rather than as an error in
   * parsing.
   */
  data class Data(
    val getPurchase: GetPurchase?,
  ) : Query.Data

  /**
   * Only purchases is non-null, so code reading it need not check for null, while every other
   * field here must be checked. The response adapter must turn the date scalar into a LocalDate.
   */
  data class GetPurchase(
    val billingAddress: BillingAddress?,
    val date: LocalDate?,
    val id: String?,
    val paymentMethod: List<PaymentMethod>?,
    val purchases: List<Purchase>,
    val summary: Summary?,
  )

  /**
   * Each wrapper class pairs the __typename the document asks for with the fragment data parsed
   * from the same JSON object. Callers reach fields such as givenName through
   * billingAddressFragment.
   */
  data class BillingAddress(
    val __typename: String,
    val billingAddressFragment: BillingAddressFragment,
  )

  /**
   * One entry for each payment method; the amount and methodLabel live in the fragment.
   */
  data class PaymentMethod(
    val __typename: String,
    val paymentMethodPurchaseDetailFragment: PaymentMethodPurchaseDetailFragment,
  )

  /**
   * Each purchase holds its barcode, products, delivery details and status inside
   * purchaseDetailFragment.
   */
  data class Purchase(
    val __typename: String,
    val purchaseDetailFragment: PurchaseDetailFragment,
  )

  /**
   * The summary's detail lines and total are reached through purchaseSummaryFragment.
   */
  data class Summary(
    val __typename: String,
    val purchaseSummaryFragment: PurchaseSummaryFragment,
  )

  companion object {
    /**
     * Keep this value paired with OPERATION_DOCUMENT: it is what id() reports for this exact query
     * text.
     */
    const val OPERATION_ID: String =
        "e4f8e5009ed081eeac7f7ab274dd9b59347ebe26b229f8dba5947bdfaa3a7d59"

    /**
     * ${'$'} yields a literal dollar sign, because a bare $ would start a Kotlin string template.
     * The variable filterPurchaseStatus is passed to the server argument named status. Fragments
     * such as AmountFragment and GeolocationFragment are defined once, though several others
     * spread them.
     */
    val OPERATION_DOCUMENT: String =
        "query GetPurchase(${'$'}id: String!, ${'$'}isMother: Boolean, ${'$'}filterPurchaseStatus: FilterPurchaseStatus) { getPurchase(id: ${'$'}id, isMother: ${'$'}isMother, status: ${'$'}filterPurchaseStatus) { billingAddress { __typename ...BillingAddressFragment } date id paymentMethod { __typename ...PaymentMethodPurchaseDetailFragment } purchases { __typename ...PurchaseDetailFragment } summary { __typename ...PurchaseSummaryFragment } } }  fragment BillingAddressFragment on BillingAddress { givenName familyName streetAddress postalCode city country companyName companyType companyCategory }  fragment AmountFragment on Amount { value currencyCode }  fragment PaymentMethodPurchaseDetailFragment on PaymentMethodPurchaseDetail { amount { __typename ...AmountFragment } methodLabel }  fragment PurchaseInvoiceFragment on PurchaseInvoice { sequenceId pdf }  fragment ActionItemFragment on ActionItem { action { actionType value } icon label }  fragment DeliveryAddressFragment on DeliveryAddress { givenName familyName email phoneNumber streetAddress postalCode addressLocality }  fragment HomeDeliveryDetailFragment on HomeDeliveryDetail { address { __typename ...DeliveryAddressFragment } carrierName deliveryDate endPlanningSlot startPlanningSlot }  fragment PeriodFragment on OpeningPeriod { openTime closeTime }  fragment OpeningDayHourFragment on OpeningDayHour { periods { __typename ...PeriodFragment } }  fragment OpeningHoursFragment on OpeningHours { monday { __typename ...OpeningDayHourFragment } tuesday { __typename ...OpeningDayHourFragment } wednesday { __typename ...OpeningDayHourFragment } thursday { __typename ...OpeningDayHourFragment } friday { __typename ...OpeningDayHourFragment } saturday { __typename ...OpeningDayHourFragment } sunday { __typename ...OpeningDayHourFragment } }  fragment GeolocationFragment on Geolocation { lat lon }  fragment PickUpPointAddressFragment on PickupPointAddress { streetAddress postalCode addressLocality location { __typename ...GeolocationFragment } }  fragment PickupDeliveryDetailFragment on PickupDeliveryDetail { collectedBy label pickupOpeningHours { __typename ...OpeningHoursFragment } pickupAddress { __typename ...PickUpPointAddressFragment } }  fragment PurchaseSiteAddressFragment on PurchaseSiteAddress { streetAddress postalCode addressLocality location { __typename ...GeolocationFragment } }  fragment SpecialOpeningHoursFragment on SpecialOpeningHours { startDate endDate closed periods { __typename ...PeriodFragment } }  fragment SiteDeliveryInfoFragment on SiteDeliveryInfo { collectedBy contactPhoneNumber driveComment driveOpeningHours { __typename ...OpeningHoursFragment } label siteOpeningHours { __typename ...OpeningHoursFragment } siteAddress { __typename ...PurchaseSiteAddressFragment } specialOpeningHours { __typename ...SpecialOpeningHoursFragment } }  fragment DeliveryInfoProviderFragment on DeliveryInfoProvider { __typename ... on HomeDeliveryDetail { __typename ...HomeDeliveryDetailFragment } ... on PickupDeliveryDetail { __typename ...PickupDeliveryDetailFragment } ... on SiteDeliveryInfo { __typename ...SiteDeliveryInfoFragment } }  fragment ProductConditionFragment on ProductCondition { id label state description }  fragment PurchaseProductStatusFragment on PurchaseProductStatus { code label statusType }  fragment PurchaseDetailProductFragment on PurchaseDetailProduct { actions { __typename ...ActionItemFragment } amount { __typename ...AmountFragment } commissioning deliveryDetail { deliveryInfo { deliveryType provider { __typename ...DeliveryInfoProviderFragment } urlTracking } promise { focus promiseLabel subText } } deliveryDate id imgUrl name productCondition { __typename ...ProductConditionFragment } quantity status { __typename ...PurchaseProductStatusFragment } mkpVendor { vendorId vendorName } warrantyEndDate mkpLineId mkpOpenedIncident { openingReasonCode } }  fragment PurchaseDetailServiceFragment on PurchaseDetailService { amount { __typename ...AmountFragment } id imgUrl name }  fragment PurchaseDetailLoyaltyFragment on PurchaseDetailLoyalty { amount { __typename ...AmountFragment } id imgUrl name }  fragment AnyPurchaseProductFragment on AnyPurchaseProduct { __typename ... on PurchaseDetailProduct { __typename ...PurchaseDetailProductFragment } ... on PurchaseDetailService { __typename ...PurchaseDetailServiceFragment } ... on PurchaseDetailLoyalty { __typename ...PurchaseDetailLoyaltyFragment } }  fragment PurchaseOriginFragment on PurchaseOrigin { origin purchaseType }  fragment PurchaseDetailItemSequencerFragment on PurchaseDetailItemSequencer { isCompleted isInProgress label state }  fragment PurchaseDetailFragment on PurchaseDetail { barCode buybackPrice { __typename ...AmountFragment } date id mkpSaleId invoices { __typename ...PurchaseInvoiceFragment } products { __typename ...AnyPurchaseProductFragment } purchaseOrigin { __typename ...PurchaseOriginFragment } sequencer { __typename ...PurchaseDetailItemSequencerFragment } status totalPrice { __typename ...AmountFragment } isCancelable returnability }  fragment SummaryDetailFragment on SummaryDetail { amount { __typename ...AmountFragment } label }  fragment PurchaseSummaryFragment on PurchaseSummary { details { __typename ...SummaryDetailFragment } totalAmount { __typename ...SummaryDetailFragment } }"

    /**
     * Must match the operation name after "query" in OPERATION_DOCUMENT, which is GetPurchase.
     */
    const val OPERATION_NAME: String = "GetPurchase"
  }
}
