/*
 * Writes the two required variables, offerId and then amount, into a JSON object the caller has
 * already opened.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.GetPaymentInstallmentsSimulationsQuery
import com.elsavia.data.models.graphql.type.adapter.InputAmount_InputAdapter

object GetPaymentInstallmentsSimulationsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: GetPaymentInstallmentsSimulationsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("offerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.offerId)
    writer.name("amount")
    // amount is an input object, so obj() wraps it in its own nested object; unlike optional
    // variables, both keys are written every time.
    InputAmount_InputAdapter.obj().toJson(writer, customScalarAdapters, value.amount)
  }
}
