/*
 * Defines the Apollo mutation that cancels a loyalty program subscription identified by a String
 * subscriptionId. The reply holds only a Boolean, so Data has a single scalar field and the
 * document selects nothing beneath it.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.CancelProgramLoyaltySubscriptionMutation_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.CancelProgramLoyaltySubscriptionMutation_VariablesAdapter
import com.elsavia.data.models.graphql.selections.CancelProgramLoyaltySubscriptionMutationSelections

data class CancelProgramLoyaltySubscriptionMutation(
  val subscriptionId: String
) : Mutation<CancelProgramLoyaltySubscriptionMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // The generated variables adapter writes subscriptionId, the operation's only variable.
    CancelProgramLoyaltySubscriptionMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * The generated adapter reads the Boolean result into Data.
   */
  override fun adapter(): Adapter<Data> =
      CancelProgramLoyaltySubscriptionMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.data.models.graphql.type.Mutation.type
  ).selections(CancelProgramLoyaltySubscriptionMutationSelections.__root).build()

  /**
   * The field is a non-null Boolean, matching the mutation field, which is selected without
   * sub-fields.
   */
  data class Data(
    val cancelProgramLoyaltySubscription: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "fbbb081d231468aa1b1227c6ab5d050efa2ad6eba0a78368812a86806e01e2cb"

    /**
     * ${'$'} keeps the dollar sign of $subscriptionId literal inside the Kotlin string, and no
     * fragments are appended because the result is scalar.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation CancelProgramLoyaltySubscription(${'$'}subscriptionId: String!) { cancelProgramLoyaltySubscription(subscriptionId: ${'$'}subscriptionId) }"

    const val OPERATION_NAME: String = "CancelProgramLoyaltySubscription"
  }
}
