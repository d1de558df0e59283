/*
 * Writes the two required string variables of RemoveRenewalCardMutation.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.RemoveRenewalCardMutation

object RemoveRenewalCardMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: RemoveRenewalCardMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Both keys are written unconditionally with the non-null StringAdapter, so every call emits
    // exactly these two fields, idJaltaLia and then subscriptionType.
    writer.name("idJaltaLia")
    StringAdapter.toJson(writer, customScalarAdapters, value.idJaltaLia)
    writer.name("subscriptionType")
    StringAdapter.toJson(writer, customScalarAdapters, value.subscriptionType)
  }
}
