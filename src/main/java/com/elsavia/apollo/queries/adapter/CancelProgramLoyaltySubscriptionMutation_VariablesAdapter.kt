/*
 * Serializes the variables of CancelProgramLoyaltySubscriptionMutation as one JSON entry: the key
 * subscriptionId with its string value.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.CancelProgramLoyaltySubscriptionMutation

object CancelProgramLoyaltySubscriptionMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: CancelProgramLoyaltySubscriptionMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The name goes first because JsonWriter attaches the next written value to the last name
    // written.
    writer.name("subscriptionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.subscriptionId)
  }
}
