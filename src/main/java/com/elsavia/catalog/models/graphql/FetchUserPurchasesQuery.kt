/*
 * Describes a paged GraphQL query for one year's purchases and maps the reply onto typed Kotlin
 * objects. Apollo writes page, pageSize and year through serializeVariables and sends the document
 * text or its id. It then parses the JSON with the adapter from adapter(), following the selection
 * tree that rootField() returns. Every list entry pairs its __typename with the purchase fields
 * read through PurchaseFragment, which in turn pulls in nested fragments for opening hours,
 * special hours and product condition.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.FetchUserPurchasesQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.FetchUserPurchasesQuery_VariablesAdapter
import com.elsavia.catalog.models.graphql.fragment.PurchaseFragment
import com.elsavia.catalog.models.graphql.selections.FetchUserPurchasesQuerySelections

/**
 * All three values are sent as required Int! variables, so none can be left out. Because this is a
 * data class, two queries with equal page, pageSize and year compare equal.
 */
data class FetchUserPurchasesQuery(
  val page: Int,
  val pageSize: Int,
  val year: Int
) : Query<FetchUserPurchasesQuery.Data> {
  override fun adapter(): Adapter<Data> = FetchUserPurchasesQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as the schema Query type. Its selections come from
   * FetchUserPurchasesQuerySelections.root, which must match the fields in OPERATION_DOCUMENT so
   * that parsing lines up with the reply.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type =
      com.elsavia.catalog.models.graphql.type.Query.type)
      .selections(FetchUserPurchasesQuerySelections.root)
      .build()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    FetchUserPurchasesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * Both the list and its entries are non-null in Kotlin, so one page of results is held as a
   * plain list of FindPurchasesByYear.
   */
  data class Data(
    val findPurchasesByYear: List<FindPurchasesByYear>
  ) : Query.Data

  data class FindPurchasesByYear(
    val __typename: String,
    val purchaseFragment: PurchaseFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "34f0644eb991c3f74da4b5d80f7e618c4f3809ef6dc9defb76881a362563f644"

    /**
     * The fragments are declared ahead of PurchaseFragment, which uses them. OpeningHoursFragment
     * repeats OpeningDayHourFragment for each weekday, and both site and pickupPoint reuse the
     * opening-hours fragments, so one reply can nest the same period structure several times.
     */
    const val OPERATION_DOCUMENT: String =
        "query fetchUserPurchases(\$page: Int!, \$pageSize: Int!, \$year: Int!) { findPurchasesByYear(page: \$page, pageSize: \$pageSize, year: \$year) { __typename ...PurchaseFragment } }  fragment OpeningPeriodFragment on OpeningPeriod { openTime closeTime }  fragment OpeningDayHourFragment on OpeningDayHour { periods { __typename ...OpeningPeriodFragment } }  fragment OpeningHoursFragment on OpeningHours { monday { __typename ...OpeningDayHourFragment } tuesday { __typename ...OpeningDayHourFragment } wednesday { __typename ...OpeningDayHourFragment } thursday { __typename ...OpeningDayHourFragment } friday { __typename ...OpeningDayHourFragment } saturday { __typename ...OpeningDayHourFragment } sunday { __typename ...OpeningDayHourFragment } }  fragment SpecialOpeningHoursFragment on SpecialOpeningHours { startDate endDate closed periods { __typename ...OpeningPeriodFragment } }  fragment ProductConditionFragment on ProductCondition { id label state description }  fragment PurchaseFragment on Purchase { id creationDate breadcrumb { event enabled } orderStatus { code label } origin nbOfProducts deposit amountDue amountWithTaxes amountOfDeliveryFeesWithTaxes isInProgress isCanceled isMkp mkpVendorId mkpVendorName currency billingAddress { givenName familyName streetAddress postalCode city country companyName companyType companyCategory } deliveryModalities { mode { code label } isAvailable isStoreWithdrawal isPickupPoint isDelivery slot contact { title givenName familyName phoneNumber email } destination { address { givenName familyName phoneNumber streetAddress postalCode cityCode addressLocality addressCountry } site { id address { streetAddress postalCode addressLocality location { lat lon } } label openingHours { __typename ...OpeningHoursFragment } specialOpeningHours { __typename ...SpecialOpeningHoursFragment } reopenDate driveOpeningHours { __typename ...OpeningHoursFragment } driveSpecialOpeningHours { __typename ...SpecialOpeningHoursFragment } driveComment parcelRetentionDuration } pickupPoint { id network label address { streetAddress postalCode addressLocality location { lat lon } } openingHours { __typename ...OpeningHoursFragment } parcelRetentionDuration } } packages { id trackingUrl quantity deliveryDate } items { id product { reference commercialLabel image condition { __typename ...ProductConditionFragment } notices } quantity status { code label } isCanceled warrantyEndDate amountWithTaxes amountWithoutTaxes amountOfRecyclingTaxes amountOfPrivateCopyingTaxes packages } } invoices { sequenceId pdf } }"

    const val OPERATION_NAME: String = "fetchUserPurchases"
  }
}
