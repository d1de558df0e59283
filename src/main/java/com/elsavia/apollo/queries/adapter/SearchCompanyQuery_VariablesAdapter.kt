/*
 * Writes the single inputSearchCompany variable, always emitted since it has no Optional wrapper;
 * withDefaultValues is not consulted.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.SearchCompanyQuery
import com.elsavia.apollo.queries.type.adapter.InputSearchCompany_InputAdapter

object SearchCompanyQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: SearchCompanyQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("inputSearchCompany")
    // obj() places the input adapter's fields inside a nested JSON object.
    InputSearchCompany_InputAdapter.obj().toJson(writer, customScalarAdapters, value.inputSearchCompany)
  }
}
