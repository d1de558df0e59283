/*
 * Serializes the sessionIdToSubscribe variable of SubscribeForRecommendationsSessionIdMutation as
 * a single string entry.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.SubscribeForRecommendationsSessionIdMutation

public object SubscribeForRecommendationsSessionIdMutation_VariablesAdapter {
  @Suppress("UNUSED_PARAMETER")
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: SubscribeForRecommendationsSessionIdMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Only this one key is written, whatever withDefaultValues holds, and the caller must already
    // have opened the enclosing JSON object.
    writer.name("sessionIdToSubscribe")
    StringAdapter.toJson(writer, customScalarAdapters, value.sessionIdToSubscribe)
  }
}
