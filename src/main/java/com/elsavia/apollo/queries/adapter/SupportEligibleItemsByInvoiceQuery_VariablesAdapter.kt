/*
 * Writes the three variables of SupportEligibleItemsByInvoiceQuery as name/value pairs: invoiceId
 * and lastname as strings, then user as a nested object built by its input adapter through obj().
 * Only names and values are emitted, so the writer must already be inside an open JSON object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.SupportEligibleItemsByInvoiceQuery
import com.elsavia.apollo.queries.type.adapter.SupportItemsUserInput_InputAdapter

object SupportEligibleItemsByInvoiceQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: SupportEligibleItemsByInvoiceQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("invoiceId")
    StringAdapter.toJson(writer, customScalarAdapters, value.invoiceId)
    writer.name("lastname")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastname)
    writer.name("user")
    SupportItemsUserInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.user)
  }
}
