/*
 * Describes a GraphQL query that sends one InputPromise variable and reads back an optional
 * product promise. Its id, text and name come from companion constants, variables are written by
 * the generated variables adapter, and the response is parsed into Data by the response adapter.
 * rootField roots the selection set at "data" on the schema's Query type.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.GetProductPromiseQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.GetProductPromiseQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.PromiseResponseFragment
import com.elsavia.data.models.graphql.selections.GetProductPromiseQuerySelections
import com.elsavia.data.models.graphql.type.InputPromise

data class GetProductPromiseQuery(
  val inputPromise: InputPromise
) : Query<GetProductPromiseQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes this instance to the variables adapter, which reads inputPromise from it;
   * withDefaultValues is forwarded unchanged.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = GetProductPromiseQuery_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  /**
   * obj() wraps the generated Data adapter so it reads and writes a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetProductPromiseQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.elsavia.data.models.graphql.type.Query.type
  ).selections(selections = GetProductPromiseQuerySelections.__root)
      .build()

  /**
   * getProductPromise is null whenever the server returns null for that field.
   */
  data class Data(
    val getProductPromise: GetProductPromise?
  ) : Query.Data

  /**
   * __typename is kept beside the fragment because the query selects it next to
   * ...PromiseResponseFragment.
   */
  data class GetProductPromise(
    val __typename: String,
    val promiseResponseFragment: PromiseResponseFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "33d419f2f53757edcd76c48d9a537d9a33a7bf1f4dd3831d7b9347ac528f673f"

    /**
     * ${'$'} emits a literal dollar sign so Kotlin does not treat $inputPromise as a template. The
     * text carries every fragment the query spreads, including the nested AmountFragment used by
     * home and email deliveries.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetProductPromise(${'$'}inputPromise: InputPromise!) { getProductPromise(inputPromise: ${'$'}inputPromise) { __typename ...PromiseResponseFragment } }  fragment AmountFragment on Amount { value currencyCode }  fragment HomeDeliveryFragment on HomeDelivery { availabilityStartDate availabilityEndDate shippingCost { __typename ...AmountFragment } advantage { advantageType eligibleSubscription } method }  fragment StoreDeliveryFragment on StoreDelivery { availabilityStartDate storeLabel km siteId isExpress }  fragment EmailDeliveryFragment on EmailDelivery { availabilityStartDate availabilityEndDate shippingCost { __typename ...AmountFragment } }  fragment PromiseResponseFragment on PromiseResponse { offerId homeDeliveries { __typename ...HomeDeliveryFragment } storeDeliveries { __typename ...StoreDeliveryFragment } emailDelivery { __typename ...EmailDeliveryFragment } }"

    const val OPERATION_NAME: String = "GetProductPromise"
  }
}
