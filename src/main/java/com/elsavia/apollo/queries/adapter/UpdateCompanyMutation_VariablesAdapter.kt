/*
 * Writes the updateCompany mutation's variables as two JSON entries: companyId as a string, then
 * inputUpdateCompany through the company input adapter. The entries go into an object the caller
 * has already opened.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.UpdateCompanyMutation
import com.elsavia.apollo.queries.type.adapter.InputCompany_InputAdapter

object UpdateCompanyMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: UpdateCompanyMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("companyId")
    StringAdapter.toJson(writer, customScalarAdapters, value.companyId)
    writer.name("inputUpdateCompany")
    // obj() wraps the input adapter so the input's fields are written inside their own braces.
    InputCompany_InputAdapter.obj().toJson(writer, customScalarAdapters, value.inputUpdateCompany)
  }
}
