/*
 * Defines a GraphQL query for delivery promises, built on Apollo Kotlin. The query takes one
 * optional `params` variable, which `serializeVariables` writes through the variables adapter.
 * `adapter()` parses the JSON response into the nested `Data` classes. Those classes mirror the
 * selection set: a nullable `getOutOfStorePromises` result holds `home` and `pickupPoints` lists
 * and a nullable `email`. Each entry wraps a fragment parsed from the same JSON object.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetOutOfStoreDeliveryPromisesQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.GetOutOfStoreDeliveryPromisesQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.EmailDeliveryFragment
import com.elsavia.apollo.queries.fragment.HomeDeliveryFragment
import com.elsavia.apollo.queries.fragment.PickUpPointDeliveryFragment
import com.elsavia.apollo.queries.selections.GetOutOfStoreDeliveryPromisesQuerySelections
import com.elsavia.apollo.queries.type.GetOutOfStorePromisesParams

/**
 * With the default `Optional.Absent`, the variable is omitted from the request;
 * `Optional.Present(null)` sends an explicit null instead.
 */
data class GetOutOfStoreDeliveryPromisesQuery(
  val params: Optional<GetOutOfStorePromisesParams?> = Optional.Absent,
) : Query<GetOutOfStoreDeliveryPromisesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writing is delegated to the variables adapter, which reads `params` from this instance. The
    // `withDefaultValues` flag is passed through unchanged.
    GetOutOfStoreDeliveryPromisesQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * `obj()` wraps the generated object adapter so it reads the response's `data` object into
   * `Data`.
   */
  override fun adapter(): Adapter<Data> = GetOutOfStoreDeliveryPromisesQuery_ResponseAdapter.Data.obj()

  /**
   * The fully qualified name is needed because `Query` here already refers to Apollo's operation
   * interface, not the schema type. The root field is named `data` to match the response key.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.elsavia.apollo.queries.type.Query.type)
    .selections(GetOutOfStoreDeliveryPromisesQuerySelections.__root)
    .build()

  data class Data(
    val getOutOfStorePromises: GetOutOfStorePromises?,
  ) : Query.Data

  /**
   * The two lists are non-null, so the response must supply them, while `email` may be null.
   */
  data class GetOutOfStorePromises(
    val home: List<Home>,
    val pickupPoints: List<PickupPoint>,
    val email: Email?,
  )

  /**
   * `__typename` is selected next to the fragment spread, as in `home { __typename
   * ...HomeDeliveryFragment }` in the document.
   */
  data class Home(
    /**
     * Automatically generated type name
     */
    val __typename: String,
    val homeDeliveryFragment: HomeDeliveryFragment,
  )

  data class PickupPoint(
    /**
     * Automatically generated type name
     */
    val __typename: String,
    val pickUpPointDeliveryFragment: PickUpPointDeliveryFragment,
  )

  data class Email(
    /**
     * Automatically generated type name
     */
    val __typename: String,
    val emailDeliveryFragment: EmailDeliveryFragment,
  )

  companion object {
    /**
     * `id()` returns this value as the operation identifier, paired with `OPERATION_DOCUMENT`.
     */
    const val OPERATION_ID: String =
        "9d5d3a4586af6b21f93177890554934e5c98108c5fcb662e21122a8626166cd4"

    /**
     * `${'$'}` emits a literal dollar sign so Kotlin does not treat `$params` as a string
     * template. The fragment definitions follow the query in one string.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetOutOfStoreDeliveryPromises(${'$'}params: GetOutOfStorePromisesParams) { getOutOfStorePromises(params: ${'$'}params) { home { __typename ...HomeDeliveryFragment } pickupPoints { __typename ...PickUpPointDeliveryFragment } email { __typename ...EmailDeliveryFragment } } }  fragment AmountFragment on Amount { value currencyCode }  fragment DeliveryAdvantageFragment on AdvantageDelivery { advantageType eligibleSubscription }  fragment HomeDeliveryFragment on HomeDelivery { method availabilityStartDate availabilityEndDate shippingCost { __typename ...AmountFragment } isExpress advantage { __typename ...DeliveryAdvantageFragment } }  fragment PickUpPointDeliveryFragment on PickupPointDelivery { method availabilityStartDate availabilityEndDate shippingCost { __typename ...AmountFragment } advantage { __typename ...DeliveryAdvantageFragment } }  fragment EmailDeliveryFragment on EmailDelivery { availabilityStartDate availabilityEndDate shippingCost { __typename ...AmountFragment } }"

    /**
     * This must match the operation name declared in `OPERATION_DOCUMENT`.
     */
    const val OPERATION_NAME: String = "GetOutOfStoreDeliveryPromises"
  }
}
