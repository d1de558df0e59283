// THIS FILE IS GENERATED FROM A GRAPHQL SCHEMA - DO NOT EDIT.
@file:Suppress("warnings")

package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.UpdateCompanyMutation
import com.elsavia.data.models.graphql.type.adapter.InputCompany_InputAdapter

object UpdateCompanyMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: UpdateCompanyMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("companyId")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.companyId)
    writer.name("inputUpdateCompany")
    InputCompany_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.inputUpdateCompany)
  }
}
