/*
 * Describes a GraphQL query that asks which stores can offer pickup for an offer, given a pickup
 * location, the offer and a user. The three constructor properties are serialized as the
 * operation's variables by the generated variables adapter. The response is parsed by the
 * generated response adapter into Data, then PromiseStoreAvailabilityOptions, then a list of
 * StoreAvailability entries. Each entry's fields come from a nested fragment tree.
 * OPERATION_DOCUMENT, the compiled selections and these classes all describe the same shape, so a
 * change to one needs the others regenerated to match.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.PromiseStoreAvailabilityOptionsQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.PromiseStoreAvailabilityOptionsQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.PromiseStoreAvailabilityFragment
import com.elsavia.apollo.queries.selections.PromiseStoreAvailabilityOptionsQuerySelections
import com.elsavia.apollo.queries.type.PromiseOfferInput
import com.elsavia.apollo.queries.type.PromiseStorePickupLocationInput
import com.elsavia.apollo.queries.type.PromiseUserInput

/**
 * Each property maps to one non-null variable ($location, $offer, $user). Being a data class, two
 * queries with equal inputs compare equal and hash alike.
 */
data class PromiseStoreAvailabilityOptionsQuery(
  val location: PromiseStorePickupLocationInput,
  val offer: PromiseOfferInput,
  val user: PromiseUserInput
) : Query<PromiseStoreAvailabilityOptionsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Passes this query so the adapter can read all three properties. withDefaultValues is
    // forwarded unchanged.
    PromiseStoreAvailabilityOptionsQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the generated Data adapter so the whole data payload is read and written as one
   * JSON object.
   */
  override fun adapter(): Adapter<Data> = PromiseStoreAvailabilityOptionsQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root field named "data" on the schema's Query type. Its selections must list the
   * same fields as OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Query.type
  )
  .selections(selections = PromiseStoreAvailabilityOptionsQuerySelections.__root)
  .build()

  data class Data(
    val promiseStoreAvailabilityOptions: PromiseStoreAvailabilityOptions
  ) : Query.Data

  data class PromiseStoreAvailabilityOptions(
    val storeAvailabilities: List<StoreAvailability>
  )

  /**
   * __typename is requested next to the fragment spread, so every entry carries its concrete
   * GraphQL type name alongside the fragment's fields.
   */
  data class StoreAvailability(
    val __typename: String,
    val promiseStoreAvailabilityFragment: PromiseStoreAvailabilityFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "d2bd144c444599c5c5f4e9432f03f370318fc24e64d99b6506b2b43165ecdca9"

    /**
     * Holds the query followed by every fragment it spreads, directly or through other fragments,
     * nine in all. ${'$'} emits a literal dollar sign, since a bare $ would start a Kotlin string
     * template. trimIndent removes the shared leading indentation.
     */
    val OPERATION_DOCUMENT: String = """
    query PromiseStoreAvailabilityOptions(${'$'}location: PromiseStorePickupLocationInput!, ${'$'}offer: PromiseOfferInput!, ${'$'}user: PromiseUserInput!) { promiseStoreAvailabilityOptions(location: ${'$'}location, offer: ${'$'}offer, user: ${'$'}user) { storeAvailabilities { __typename ...PromiseStoreAvailabilityFragment } } }  fragment PromiseMetadataFragment on PromiseMetadata { deliveryMethodCode modeCode shippingMethodCode }  fragment PromiseStorePickupOptionFragment on PromiseStorePickupOption { availableFrom metadata { __typename ...PromiseMetadataFragment } method readiness }  fragment StoreAddressFragment on StoreAddress { departmentName placeName postalCode street }  fragment StoreCoordinatesFragment on StoreCoordinates { latitude longitude }  fragment StoreOpeningSlotFragment on StoreOpeningSlot { from to }  fragment StoreOpeningDayFragment on StoreOpeningDay { day isClosed isExceptional slots { __typename ...StoreOpeningSlotFragment } }  fragment StoreOpeningScheduleFragment on StoreOpeningSchedule { days { __typename ...StoreOpeningDayFragment } }  fragment PromiseStoreInfoFragment on PromiseStoreInfo { address { __typename ...StoreAddressFragment } coordinates { __typename ...StoreCoordinatesFragment } distanceKm id name openingSchedule { __typename ...StoreOpeningScheduleFragment } }  fragment PromiseStoreAvailabilityFragment on PromiseStoreAvailability { promise { __typename ...PromiseStorePickupOptionFragment } storeInfo { __typename ...PromiseStoreInfoFragment } }
    """.trimIndent()

    /**
     * Must equal the operation name written in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "PromiseStoreAvailabilityOptions"
  }
}
