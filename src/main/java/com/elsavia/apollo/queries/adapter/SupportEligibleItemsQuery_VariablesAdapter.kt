/*
 * Writes the three variables of SupportEligibleItemsQuery (filter, pagination and user) in that
 * order, each as a nested JSON object produced by its input adapter wrapped with obj(). Only names
 * and values are emitted, so the writer must already be inside an open object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.SupportEligibleItemsQuery
import com.elsavia.apollo.queries.type.adapter.SupportItemsFilterInput_InputAdapter
import com.elsavia.apollo.queries.type.adapter.SupportItemsPaginationInput_InputAdapter
import com.elsavia.apollo.queries.type.adapter.SupportItemsUserInput_InputAdapter

object SupportEligibleItemsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: SupportEligibleItemsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("filter")
    SupportItemsFilterInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.filter)
    writer.name("pagination")
    SupportItemsPaginationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.pagination)
    writer.name("user")
    SupportItemsUserInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.user)
  }
}
