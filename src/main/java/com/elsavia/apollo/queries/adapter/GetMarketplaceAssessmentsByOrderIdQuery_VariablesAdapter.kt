/*
 * Writes the single variable of GetMarketplaceAssessmentsByOrderIdQuery as the JSON entry saleId
 * with a string value.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.GetMarketplaceAssessmentsByOrderIdQuery

object GetMarketplaceAssessmentsByOrderIdQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: GetMarketplaceAssessmentsByOrderIdQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Order matters here: JsonWriter pairs the value with the name written just before it.
    writer.name("saleId")
    StringAdapter.toJson(writer, customScalarAdapters, value.saleId)
  }
}
