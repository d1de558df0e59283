/*
 * Writes the archived support cases query's two variables, saleId and saleLine, into the variables
 * JSON object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.SupportArchivedCasesQuery

object SupportArchivedCasesQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: SupportArchivedCasesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Both values go through StringAdapter, so each is written as a JSON string, with saleId first
    // and saleLine second.
    writer.name("saleId")
    StringAdapter.toJson(writer, customScalarAdapters, value.saleId)
    writer.name("saleLine")
    StringAdapter.toJson(writer, customScalarAdapters, value.saleLine)
  }
}
