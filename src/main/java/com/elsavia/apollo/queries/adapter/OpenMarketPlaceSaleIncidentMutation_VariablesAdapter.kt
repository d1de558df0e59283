/*
 * Writes the three required string variables of OpenMarketPlaceSaleIncidentMutation in a fixed
 * order: mkpSaleId, mkpSaleLineId, then reasonCode. There are no presence checks, so every key is
 * written on every call, and StringAdapter takes only non-null strings.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.OpenMarketPlaceSaleIncidentMutation

public object OpenMarketPlaceSaleIncidentMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: OpenMarketPlaceSaleIncidentMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("mkpSaleId")
    StringAdapter.toJson(writer, customScalarAdapters, value.mkpSaleId)
    writer.name("mkpSaleLineId")
    StringAdapter.toJson(writer, customScalarAdapters, value.mkpSaleLineId)
    writer.name("reasonCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.reasonCode)
  }
}
