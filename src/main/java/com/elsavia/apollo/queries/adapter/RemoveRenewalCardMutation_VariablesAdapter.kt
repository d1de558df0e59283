/*
 * Writes the two String variables of a RemoveRenewalCardMutation, "idJaltaLia" and then
 * "subscriptionType", into a JSON object the caller has opened.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.RemoveRenewalCardMutation

object RemoveRenewalCardMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: RemoveRenewalCardMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("idJaltaLia")
    // StringAdapter writes a non-null string, so this variable is always sent with a value.
    StringAdapter.toJson(writer, customScalarAdapters, value.idJaltaLia)
    writer.name("subscriptionType")
    StringAdapter.toJson(writer, customScalarAdapters, value.subscriptionType)
  }
}
