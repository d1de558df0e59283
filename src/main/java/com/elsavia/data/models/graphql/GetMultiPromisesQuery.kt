/*
 * Defines a GraphQL query that sends one required InputMultiPromise variable and reads back a list
 * of promise responses. The Apollo runtime builds the request from id(), document() and name(),
 * and writes the variable through serializeVariables. It then parses the response JSON through
 * adapter() into Data, where each GetPromise groups the fields of PromiseResponseFragment.
 * rootField() gives the selection tree that starts at the schema's Query type. All four operation
 * values come from the companion constants, so they stay in sync with each other.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.GetMultiPromisesQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.GetMultiPromisesQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.PromiseResponseFragment
import com.elsavia.data.models.graphql.selections.GetMultiPromisesQuerySelections
import com.elsavia.data.models.graphql.type.InputMultiPromise

data class GetMultiPromisesQuery(
  val inputMultiPromise: InputMultiPromise
) : Query<GetMultiPromisesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Delegates to the generated variables adapter, which writes inputMultiPromise under the name
    // declared in the document. withDefaultValues is passed through unchanged.
    GetMultiPromisesQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the generated Data adapter so that it reads and writes Data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetMultiPromisesQuery_ResponseAdapter.Data.obj()

  /**
   * The name "data" matches the top-level key of a GraphQL response body, and the type is the
   * schema's root Query type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.elsavia.data.models.graphql.type.Query.type
    ).selections(GetMultiPromisesQuerySelections.__root).build()

  /**
   * Holds one GetPromise for each element that the server returns under getPromises, in the same
   * order.
   */
  data class Data(
    val getPromises: List<GetPromise>
  ) : Query.Data

  /**
   * The fragment's fields are kept together in promiseResponseFragment instead of being copied
   * onto this class. __typename is selected next to the spread in the document.
   */
  data class GetPromise(
    val __typename: String,
    val promiseResponseFragment: PromiseResponseFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "b584e8bde5de98058dc5a463ed79fcabe7c9905ae143e4bc3964c7511c9631a9"

    /**
     * The string includes PromiseResponseFragment and each fragment it spreads, down to
     * AmountFragment, because the server must receive every fragment definition with the query.
     * ${'$'} puts a literal dollar sign into the Kotlin string.
     */
    val OPERATION_DOCUMENT: String
      get() =
        """
        query GetMultiPromises(${'$'}inputMultiPromise: InputMultiPromise!) { getPromises(inputMultiPromise: ${'$'}inputMultiPromise) { __typename ...PromiseResponseFragment } }  fragment AmountFragment on Amount { value currencyCode }  fragment HomeDeliveryFragment on HomeDelivery { availabilityStartDate availabilityEndDate shippingCost { __typename ...AmountFragment } advantage { advantageType eligibleSubscription } method }  fragment StoreDeliveryFragment on StoreDelivery { availabilityStartDate storeLabel km siteId isExpress }  fragment EmailDeliveryFragment on EmailDelivery { availabilityStartDate availabilityEndDate shippingCost { __typename ...AmountFragment } }  fragment PromiseResponseFragment on PromiseResponse { offerId homeDeliveries { __typename ...HomeDeliveryFragment } storeDeliveries { __typename ...StoreDeliveryFragment } emailDelivery { __typename ...EmailDeliveryFragment } }
        """.trimIndent()

    /**
     * Must equal the operation name written after "query" in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "GetMultiPromises"
  }
}
