/*
 * Writes the two thread-details variables as named strings, merchantSaleId and then threadId,
 * taking both from the query instance. Only the names and values are written here, with no object
 * braces around them.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.GetThreadDetailsQuery

object GetThreadDetailsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetThreadDetailsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("merchantSaleId")
    StringAdapter.toJson(writer, customScalarAdapters, value.merchantSaleId)

    writer.name("threadId")
    StringAdapter.toJson(writer, customScalarAdapters, value.threadId)
  }
}
