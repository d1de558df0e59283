/*
 * Writes the one operation variable, inputSearchCompany, as a named JSON object whose fields come
 * from InputSearchCompany_InputAdapter.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.SearchCompanyQuery
import com.elsavia.data.models.graphql.type.adapter.InputSearchCompany_InputAdapter

object SearchCompanyQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: SearchCompanyQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The name has to come before its value. obj() opens and closes the object around the input
    // adapter's fields.
    writer.name("inputSearchCompany")
    InputSearchCompany_InputAdapter.obj().toJson(writer,
        customScalarAdapters,
        value.inputSearchCompany)
  }
}
