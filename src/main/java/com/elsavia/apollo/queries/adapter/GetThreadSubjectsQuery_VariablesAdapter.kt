/*
 * Writes the only variable of GetThreadSubjectsQuery, orderStatusCode, into the JSON variables
 * object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.GetThreadSubjectsQuery

object GetThreadSubjectsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: GetThreadSubjectsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("orderStatusCode")
    // IntAdapter writes orderStatusCode as a JSON number, so a code of 3 appears as 3, not "3".
    IntAdapter.toJson(writer, customScalarAdapters, value.orderStatusCode)
  }
}
