/*
 * Writes the variables of MarketPlaceSaleIncidentReasonsQuery as JSON fields. Each of its two
 * optional IDs is written only when it is Optional.Present, so an Absent value leaves its key out
 * of the request entirely.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.MarketPlaceSaleIncidentReasonsQuery

public object MarketPlaceSaleIncidentReasonsQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: MarketPlaceSaleIncidentReasonsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // A Present value that wraps null still writes the key, with a JSON null, because the nullable
    // adapter accepts null.
    if (value.mkpSaleId is Optional.Present) {
      writer.name("mkpSaleId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.mkpSaleId)
    }
    if (value.mkpSaleLineId is Optional.Present) {
      writer.name("mkpSaleLineId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.mkpSaleLineId)
    }
  }
}
