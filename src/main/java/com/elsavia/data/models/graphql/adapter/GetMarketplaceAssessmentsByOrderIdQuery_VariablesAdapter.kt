/*
 * Writes the variables of GetMarketplaceAssessmentsByOrderIdQuery into the JSON request; there is
 * one variable, saleId.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.GetMarketplaceAssessmentsByOrderIdQuery

public object GetMarketplaceAssessmentsByOrderIdQuery_VariablesAdapter {
  @Suppress("UNUSED_PARAMETER")
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: GetMarketplaceAssessmentsByOrderIdQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The name must be written before its value.
    writer.name("saleId")
    // The sale id goes out as a JSON string through the built-in string adapter.
    StringAdapter.toJson(writer, customScalarAdapters, value.saleId)
  }
}
