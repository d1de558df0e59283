/*
 * Writes the three variables of SupportEligibleItemQuery as named JSON fields, in the order
 * saleId, saleLine, user.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.SupportEligibleItemQuery
import com.elsavia.apollo.queries.type.adapter.SupportItemsUserInput_InputAdapter

object SupportEligibleItemQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: SupportEligibleItemQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: kotlin.Boolean
  ): Unit {
    writer.name("saleId")
    StringAdapter.toJson(writer, customScalarAdapters, value.saleId)
    writer.name("saleLine")
    StringAdapter.toJson(writer, customScalarAdapters, value.saleLine)
    writer.name("user")
    // user is an input object, so obj() wraps its adapter to open and close a nested JSON object
    // around its fields.
    SupportItemsUserInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.user)
  }
}
