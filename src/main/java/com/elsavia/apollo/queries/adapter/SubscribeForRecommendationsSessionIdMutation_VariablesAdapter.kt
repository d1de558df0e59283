/*
 * Serializes the one variable of SubscribeForRecommendationsSessionIdMutation,
 * sessionIdToSubscribe, into the JSON variables object as a string.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.SubscribeForRecommendationsSessionIdMutation

object SubscribeForRecommendationsSessionIdMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: SubscribeForRecommendationsSessionIdMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Key before value, because JsonWriter attaches each value to the last name written, so
    // swapping these calls would break the object.
    writer.name("sessionIdToSubscribe")
    StringAdapter.toJson(writer, customScalarAdapters, value.sessionIdToSubscribe)
  }
}
