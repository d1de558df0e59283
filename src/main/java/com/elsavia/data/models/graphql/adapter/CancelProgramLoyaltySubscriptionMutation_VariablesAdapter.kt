/*
 * Writes the variables of CancelProgramLoyaltySubscriptionMutation into the JSON request; there is
 * one variable, subscriptionId.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.CancelProgramLoyaltySubscriptionMutation

public object CancelProgramLoyaltySubscriptionMutation_VariablesAdapter {
  @Suppress("UNUSED_PARAMETER")
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: CancelProgramLoyaltySubscriptionMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The name must be written before its value.
    writer.name("subscriptionId")
    // The id goes out as a JSON string through the built-in string adapter.
    StringAdapter.toJson(writer, customScalarAdapters, value.subscriptionId)
  }
}
