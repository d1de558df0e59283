/*
 * Writes GetThreadSubjectsQuery's orderStatusCode variable as a JSON number.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.GetThreadSubjectsQuery

public object GetThreadSubjectsQuery_VariablesAdapter {
  @Suppress("UNUSED_PARAMETER")
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: GetThreadSubjectsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // IntAdapter writes a bare number, so a code of 3 becomes orderStatusCode: 3 without quotes;
    // the key must match the operation's variable name.
    writer.name("orderStatusCode")
    IntAdapter.toJson(writer, customScalarAdapters, value.orderStatusCode)
  }
}
