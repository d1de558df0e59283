/*
 * Writes both variables unconditionally and in a fixed order, offerId as a string and then amount
 * as an input object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetPaymentInstallmentsSimulationsQuery
import com.elsavia.apollo.queries.type.adapter.InputAmount_InputAdapter

object GetPaymentInstallmentsSimulationsQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: GetPaymentInstallmentsSimulationsQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("offerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.offerId)

    writer.name("amount")
    // amount has no Optional.Present check and no nullable(), so a value is required every time;
    // obj() writes it inside its own braces.
    InputAmount_InputAdapter.obj().toJson(writer, customScalarAdapters, value.amount)
  }
}
