/*
 * Serializes the mutation's three variables, mkpSaleId, mkpSaleLineId and reasonCode, each as a
 * JSON string under its property's name, into an object the caller has already opened.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.CloseMarketPlaceSaleIncidentMutation

object CloseMarketPlaceSaleIncidentMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: CloseMarketPlaceSaleIncidentMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("mkpSaleId")
    StringAdapter.toJson(writer, customScalarAdapters, value.mkpSaleId)
    writer.name("mkpSaleLineId")
    StringAdapter.toJson(writer, customScalarAdapters, value.mkpSaleLineId)
    // All three names are written on every call; none is skipped or given a default.
    writer.name("reasonCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.reasonCode)
  }

}
