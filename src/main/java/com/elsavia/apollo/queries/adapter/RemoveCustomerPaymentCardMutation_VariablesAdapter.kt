/*
 * Writes the only variable of RemoveCustomerPaymentCardMutation as the JSON entry paymentCardId
 * holding a string.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.RemoveCustomerPaymentCardMutation

object RemoveCustomerPaymentCardMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: RemoveCustomerPaymentCardMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Name before value, since JsonWriter binds each value to the preceding name.
    writer.name("paymentCardId")
    StringAdapter.toJson(writer, customScalarAdapters, value.paymentCardId)
  }
}
