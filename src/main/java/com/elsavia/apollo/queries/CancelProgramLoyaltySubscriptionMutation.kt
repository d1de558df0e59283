/*
 * Describes one GraphQL mutation that cancels a loyalty subscription identified by a string ID and
 * reads back a Boolean. Apollo calls id, document and name for the operation's identity. It calls
 * serializeVariables to write subscriptionId, and it calls adapter to turn the response into Data.
 * rootField gives the selection tree used for caching. The operation text is shared through the
 * companion object, so subscriptionId is the only per-instance state.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.CancelProgramLoyaltySubscriptionMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.CancelProgramLoyaltySubscriptionMutation_VariablesAdapter
import com.elsavia.apollo.queries.selections.CancelProgramLoyaltySubscriptionMutationSelections

public data class CancelProgramLoyaltySubscriptionMutation(
  public val subscriptionId: String,
) : Mutation<CancelProgramLoyaltySubscriptionMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  @Suppress("UNCHECKED_CAST")
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit {
    // Gives this instance to the variables adapter so it can write subscriptionId as the request's
    // only variable.
    CancelProgramLoyaltySubscriptionMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> =
      CancelProgramLoyaltySubscriptionMutation_ResponseAdapter.Data.obj()

  /**
   * Built on each call, with the selections supplied by the shared __root list.
   */
  public override fun rootField(): CompiledField =
      CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Mutation.type
  ).selections(CancelProgramLoyaltySubscriptionMutationSelections.__root).build()

  /**
   * The document selects the field with no sub-fields, so its value maps straight to a non-null
   * Boolean.
   */
  public data class Data(
    public val cancelProgramLoyaltySubscription: Boolean,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "fbbb081d231468aa1b1227c6ab5d050efa2ad6eba0a78368812a86806e01e2cb"

    /**
     * The variable is declared String!, so the document requires a non-null subscriptionId,
     * matching the non-nullable constructor parameter.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation CancelProgramLoyaltySubscription(${'$'}subscriptionId: String!) { cancelProgramLoyaltySubscription(subscriptionId: ${'$'}subscriptionId) }"

    public const val OPERATION_NAME: String = "CancelProgramLoyaltySubscription"
  }
}
